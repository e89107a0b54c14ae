/*
 * Wires EvaluateSuccessActivity's my-order text and the title back icon to its onViewClicked
 * handler, which tells them apart by view id, and undoes both bindings in unbind.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class EvaluateSuccessActivity_ViewBinding<T extends EvaluateSuccessActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Held only for unbind, which detaches their listeners; titleBackIvView is the only reference to
   * the back icon here.
   */
  private View tvMyOrderView;
  private View titleBackIvView;

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = Utils.castView(view, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must contain the title back icon; the lookup throws if it is missing.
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
    // Captured before super.unbind() so tvMyOrder can still be cleared on the activity after the
    // base binding finishes.
    T target = this.target;
    super.unbind();

    target.tvMyOrder = null;

    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
