/*
 * Fills the view fields of a BackAdapter.ViewHolder from one inflated row and clears them again on
 * unbind. ButterKnife.bind in the holder constructor finds this class by the holder's binary class
 * name plus _ViewBinding and runs this constructor. After unbind the target is null, so a second
 * unbind throws.
 */
package com.example.administrator.gongbihua.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.util.InnerListView;

public class BackAdapter$ViewHolder_ViewBinding<T extends BackAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BackAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type, and the quoted
    // field name goes into that message.
    target.innerList = Utils.findRequiredViewAsType(source, R.id.inner_list, "field 'innerList'", InnerListView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    target.tvAlignLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_align_left_btn, "field 'tvAlignLeftBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.innerList = null;
    target.tvGoodsMoney = null;
    target.tvRightBtn = null;
    target.tvLeftBtn = null;
    target.tvAlignLeftBtn = null;

    this.target = null;
  }
}
