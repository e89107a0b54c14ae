/*
 * Binds MessageDetailActivity's content TextView and puts a debounced click listener on the back
 * button that calls the activity's no-argument onViewClicked. unbind clears the field and detaches
 * the listener.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Holds the back button only so unbind can remove its listener.
   */
  private View view2131231254;

  @UiThread
  public MessageDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws an exception naming this field if the layout lacks the view or
    // the view is not a TextView.
    target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvShopContent = null;

    view2131231254.setOnClickListener(null);
    view2131231254 = null;
  }
}
