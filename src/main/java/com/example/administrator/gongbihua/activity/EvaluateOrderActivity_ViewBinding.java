/*
 * Binds EvaluateOrderActivity's list and submit button by id. It routes taps on the submit button
 * and the title back arrow to onViewClicked, and unbind clears both fields and both listeners.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class EvaluateOrderActivity_ViewBinding<T extends EvaluateOrderActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the submit listener. The field tvSubmitEvaluate is cleared
   * separately.
   */
  private View tvSubmitEvaluateView;

  private View titleBackIvView;

  @UiThread
  public EvaluateOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvList'", RecyclerView.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate' and method 'onViewClicked'");
    target.tvSubmitEvaluate = Utils.castView(view, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate'", TextView.class);
    tvSubmitEvaluateView = view;
    // The clicked view is passed on, because onViewClicked tells its two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is only wired for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.lvList = null;
    target.tvSubmitEvaluate = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    tvSubmitEvaluateView.setOnClickListener(null);
    tvSubmitEvaluateView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
