/*
 * Connects MyTeamActivity's fields and click handler to its layout. The constructor finds each
 * required view by id, casting the two tab labels to TextView and the list to ListView. It gives
 * both tabs and the back arrow a debouncing listener that passes the clicked view to
 * onViewClicked, which tells them apart by id. unbind nulls the five fields and detaches the three
 * listeners.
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

public class MyTeamActivity_ViewBinding<T extends MyTeamActivity> extends BaseActicvity_ViewBinding<T> {
  private View view2131231319;

  private View view2131231320;

  private View view2131231254;

  @UiThread
  public MyTeamActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The label is both a bound field and a click source, so one lookup serves both, and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_department_one, "field 'tvDepartmentOne' and method 'onViewClicked'");
    target.tvDepartmentOne = Utils.castView(view, R.id.tv_department_one, "field 'tvDepartmentOne'", TextView.class);
    view2131231319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewDepartmentOne = Utils.findRequiredView(source, R.id.view_department_one, "field 'viewDepartmentOne'");
    view = Utils.findRequiredView(source, R.id.tv_department_two, "field 'tvDepartmentTwo' and method 'onViewClicked'");
    target.tvDepartmentTwo = Utils.castView(view, R.id.tv_department_two, "field 'tvDepartmentTwo'", TextView.class);
    view2131231320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewDepartmentTwo = Utils.findRequiredView(source, R.id.view_department_two, "field 'viewDepartmentTwo'");
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    // The back arrow is only a click source and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231254 = view;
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

    target.tvDepartmentOne = null;
    target.viewDepartmentOne = null;
    target.tvDepartmentTwo = null;
    target.viewDepartmentTwo = null;
    target.lvList = null;

    // Each kept view has its listener set to null before the reference is dropped, so no listener
    // still points at the activity.
    view2131231319.setOnClickListener(null);
    view2131231319 = null;
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
  }
}
