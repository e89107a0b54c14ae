/*
 * Binds FriendEvaluationActivity's comment field and its back-icon click to the layout views. The
 * constructor looks up the views and attaches a debouncing listener; unbind clears the field and
 * detaches the listener.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class FriendEvaluationActivity_ViewBinding<T extends FriendEvaluationActivity> extends BaseActicvity_ViewBinding<T> {
  private View titleBackView;

  @UiThread
  public FriendEvaluationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Lookup fails with this description if the layout has no et_send view.
    target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.etSend = null;

    // Detaching the listener releases the callback's reference to the target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
