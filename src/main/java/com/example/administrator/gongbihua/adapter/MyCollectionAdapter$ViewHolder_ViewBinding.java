/*
 * Connects the four view fields of a MyCollectionAdapter.ViewHolder to a row's child views by id,
 * and clears them again. The constructor fills each field and fails if a view is missing or has
 * the wrong type. unbind nulls the fields and the stored target.
 */
package com.example.administrator.gongbihua.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;

public class MyCollectionAdapter$ViewHolder_ViewBinding<T extends MyCollectionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbAllCheck = Utils.findRequiredViewAsType(source, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
    target.ivCollectionIcon = Utils.findRequiredViewAsType(source, R.id.iv_collection_icon, "field 'ivCollectionIcon'", ImageView.class);
    target.tvCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvCollectionName'", TextView.class);
    target.tvCollectionMoney = Utils.findRequiredViewAsType(source, R.id.tv_collection_money, "field 'tvCollectionMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbAllCheck = null;
    target.ivCollectionIcon = null;
    target.tvCollectionName = null;
    target.tvCollectionMoney = null;

    // Dropping the reference frees the holder and marks this binding as used up.
    this.target = null;
  }
}
