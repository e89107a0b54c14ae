/*
 * Binds BackDetailActivity's six text labels and its item list, and wires the back arrow to the
 * activity's no-argument onViewClicked; unbind clears them all and removes that listener.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.example.administrator.gongbihua.util.InnerListView;

public class BackDetailActivity_ViewBinding<T extends BackDetailActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * The back arrow is kept here because the activity has no field for it and unbind must still
   * reach it.
   */
  private View titleBackIvView;

  @UiThread
  public BackDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup throws, naming the field in its message, if the id is missing from the layout or
    // the view has another class. lv_list must be an InnerListView.
    target.tvBackStatu = Utils.findRequiredViewAsType(source, R.id.tv_back_statu, "field 'tvBackStatu'", TextView.class);
    target.tvBackWay = Utils.findRequiredViewAsType(source, R.id.tv_back_way, "field 'tvBackWay'", TextView.class);
    target.tvBackReason = Utils.findRequiredViewAsType(source, R.id.tv_back_reason, "field 'tvBackReason'", TextView.class);
    target.tvBackDesc = Utils.findRequiredViewAsType(source, R.id.tv_back_desc, "field 'tvBackDesc'", TextView.class);
    target.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    // Debounced, so a double tap on back calls finish once. onViewClicked is called with no view,
    // matching the activity's signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so its fields can be cleared afterwards; a second
    // unbind would fail on the nulled back view.
    T target = this.target;
    super.unbind();

    target.tvBackStatu = null;
    target.tvBackWay = null;
    target.tvBackReason = null;
    target.tvBackDesc = null;
    target.tvBackMoney = null;
    target.tvOrderNumber = null;
    target.lvList = null;

    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
