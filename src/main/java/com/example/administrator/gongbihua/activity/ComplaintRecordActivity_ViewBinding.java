/*
 * Connects ComplaintRecordActivity's list view and back-button click to the layout, after the base
 * binding handles its own views. unbind later clears both, so the binding stops holding these
 * views.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class ComplaintRecordActivity_ViewBinding<T extends ComplaintRecordActivity> extends BaseActicvity_ViewBinding<T> {
  private View titleBackIv;

  @UiThread
  public ComplaintRecordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // If the layout lacks lv_list, this fails with an error that names the field.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIv = view;
    // A debouncing listener drops rapid repeat taps and forwards the remaining click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind runs, so it can still be used
    // afterward to clear lvList.
    T target = this.target;
    super.unbind();

    target.lvList = null;

    titleBackIv.setOnClickListener(null);
    titleBackIv = null;
  }
}
