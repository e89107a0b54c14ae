/*
 * Connects CollectionActivity's list, empty-state text and delete button to their layout views.
 * Clicks on the delete button, the title back icon and the title right text all go to the
 * activity's single onViewClicked handler, which tells them apart by view id. The constructor does
 * every lookup after the base binding has run. unbind reverses this: it nulls the activity's
 * fields, then detaches each listener through the views kept in this class.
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

public class CollectionActivity_ViewBinding<T extends CollectionActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener; the activity holds no field for the title
   * back icon.
   */
  private View viewTitleBackIv;

  private View viewTitleRightTv;

  private View viewTvDelete;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Throws at bind time if the layout has no such view or it is not a ListView, naming the field
    // in the message.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvNoCollection = Utils.findRequiredViewAsType(source, R.id.tv_no_collection, "field 'tvNoCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    viewTitleBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
    viewTitleRightTv = view;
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

    target.lvList = null;
    target.tvNoCollection = null;
    target.tvDelete = null;

    viewTitleBackIv.setOnClickListener(null);
    viewTitleBackIv = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
