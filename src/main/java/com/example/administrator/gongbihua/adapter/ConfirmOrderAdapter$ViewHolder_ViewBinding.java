/*
 * Fills the seven view fields of a ConfirmOrderAdapter.ViewHolder from one summary row and clears
 * them on unbind. ButterKnife.bind in the holder constructor finds this class by the holder's
 * binary class name plus _ViewBinding and runs this constructor. After unbind the target is null,
 * and a second unbind throws IllegalStateException.
 */
package com.example.administrator.gongbihua.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.othershe.library.NiceImageView;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding<T extends ConfirmOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ivDataIcon must be a NiceImageView and the rest TextViews; a missing id or another type
    // throws with the quoted field name.
    target.ivDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_data_icon, "field 'ivDataIcon'", NiceImageView.class);
    target.ivDataText = Utils.findRequiredViewAsType(source, R.id.iv_data_text, "field 'ivDataText'", TextView.class);
    target.ivDataResponse = Utils.findRequiredViewAsType(source, R.id.iv_data_response, "field 'ivDataResponse'", TextView.class);
    target.ivDataMoney = Utils.findRequiredViewAsType(source, R.id.iv_data_money, "field 'ivDataMoney'", TextView.class);
    target.ivDataNumber = Utils.findRequiredViewAsType(source, R.id.iv_data_number, "field 'ivDataNumber'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the holder outlive the row views without keeping them reachable.
    target.ivDataIcon = null;
    target.ivDataText = null;
    target.ivDataResponse = null;
    target.ivDataMoney = null;
    target.ivDataNumber = null;
    target.tvGoodsMoney = null;
    target.tvGoodsNumber = null;

    this.target = null;
  }
}
