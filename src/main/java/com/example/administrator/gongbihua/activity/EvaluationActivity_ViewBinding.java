/*
 * Connects EvaluationActivity's fields and click handler to the views of its inflated layout,
 * after the base binding has done its part. The constructor looks up each view by id, assigns it
 * to the target's field and attaches a debouncing listener that forwards clicks to onViewClicked.
 * unbind undoes the same steps. The clickable views are kept in private fields only so unbind can
 * detach their listeners.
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
import com.zhy.autolayout.AutoLinearLayout;

public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> extends BaseActicvity_ViewBinding<T> {
  private View tvTypeAllView;
  private View tvTypeImageView;
  private View titleBackView;

  @UiThread
  public EvaluationActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so the base class's views are bound before this class's own
    // fields.
    super(target, source);

    View view;
    // findRequiredView fails with this description when the id is absent, which names both the
    // field and the method involved.
    view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'tvTypeAll' and method 'onViewClicked'");
    target.tvTypeAll = Utils.castView(view, R.id.tv_type_all, "field 'tvTypeAll'", TextView.class);
    tvTypeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_image, "field 'tvTypeImage' and method 'onViewClicked'");
    target.tvTypeImage = Utils.castView(view, R.id.tv_type_image, "field 'tvTypeImage'", TextView.class);
    tvTypeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parent'", AutoLinearLayout.class);
    // The back icon has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so clearing the fields below
    // does not depend on what the base unbind leaves in this.target.
    T target = this.target;
    super.unbind();

    target.tvTypeAll = null;
    target.tvTypeImage = null;
    target.lvList = null;
    target.parent = null;

    // Detaching the listeners stops the views from keeping references to the target through the
    // click callbacks.
    tvTypeAllView.setOnClickListener(null);
    tvTypeAllView = null;
    tvTypeImageView.setOnClickListener(null);
    tvTypeImageView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
