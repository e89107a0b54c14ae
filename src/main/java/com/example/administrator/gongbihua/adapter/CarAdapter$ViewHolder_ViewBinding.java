/*
 * Looks up the nine views of one row and stores them in a CarAdapter.ViewHolder, then clears them
 * on unbind. ButterKnife.bind in the holder constructor reaches this class by the holder's binary
 * class name plus the suffix _ViewBinding. The target is kept only so its fields can be cleared;
 * after unbind it is null and a further call throws IllegalStateException.
 */
package com.example.administrator.gongbihua.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CarAdapter$ViewHolder_ViewBinding<T extends CarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw with the quoted field name, so the
    // row layout has to hold each of these views.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tv_reduction, "field 'tvReduction'", TextView.class);
    // tvNumber is bound as an EditText, so the view under tv_number must be one.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llIntent = Utils.findRequiredViewAsType(source, R.id.ll_intent, "field 'llIntent'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbCheck = null;
    target.ivGoodsIcon = null;
    target.tvGoodsTitle = null;
    target.tvGoodsMoney = null;
    target.tvReduction = null;
    target.tvNumber = null;
    target.tvGoodsDesc = null;
    target.tvAdd = null;
    target.llIntent = null;

    this.target = null;
  }
}
