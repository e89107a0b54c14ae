/*
 * Binds AddressManagerActivity's list and empty-message views and wires the back arrow and the add
 * button to its onViewClicked; unbind clears the fields and removes both listeners.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class AddressManagerActivity_ViewBinding<T extends AddressManagerActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * The two clickable views are kept here so unbind can remove their listeners; the activity has
   * no fields for them.
   */
  private View viewTitleBackIv;

  private View viewTvAddAddress;

  @UiThread
  public AddressManagerActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    viewTitleBackIv = view;
    // Debounced, so a quick double tap calls onViewClicked once; for the add button, the edit
    // screen starts once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    viewTvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so its fields can be cleared afterwards. unbind is
    // meant to run once, since these view fields are null after it.
    T target = this.target;
    super.unbind();

    target.lvList = null;
    target.tvNoAddress = null;

    viewTitleBackIv.setOnClickListener(null);
    viewTitleBackIv = null;
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
  }
}
