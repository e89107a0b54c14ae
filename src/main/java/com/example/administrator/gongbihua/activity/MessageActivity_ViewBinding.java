/*
 * Wires MessageActivity's views after the base binding has set up its own part. Two text views are
 * looked up and assigned into the activity. The back button and the system-message row get
 * debounced listeners, and both call the activity's onViewClicked with the clicked view. unbind
 * clears the two fields, then detaches and drops both listeners.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class MessageActivity_ViewBinding<T extends MessageActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the listener; the activity gets no field for this view or for
   * the system-message row.
   */
  private View viewTitleBackIv;

  private View viewLlSystemMessage;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_last_message, "field 'tvLastMessage'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    viewTitleBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_message, "method 'onViewClicked'");
    viewLlSystemMessage = view;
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

    target.tvLastMessage = null;
    target.tvUnread = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // captures the target and would keep the activity reachable through the view.
    viewTitleBackIv.setOnClickListener(null);
    viewTitleBackIv = null;
    viewLlSystemMessage.setOnClickListener(null);
    viewLlSystemMessage = null;
  }
}
