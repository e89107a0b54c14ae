/*
 * Binds BackActivity's list, refresh layout, empty-state view and parent layout by id, and sends
 * back-icon clicks to onViewClicked; unbind clears the fields and the listener again.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BackActivity_ViewBinding<T extends BackActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept so unbind can take the listener off the back icon.
   */
  private View titleBackIvView;

  @UiThread
  public BackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup fails with its description if the layout lacks the id or holds another view
    // type.
    target.rlNoneData = Utils.findRequiredViewAsType(source, R.id.rl_none_data, "field 'rlNoneData'", AutoRelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so the clearing below does not depend on what the base
    // unbind does to this.target.
    T target = this.target;
    super.unbind();

    target.rlNoneData = null;
    target.lvList = null;
    target.refreshLayout = null;
    target.llParent = null;

    // Removing the listener stops the back icon from holding the activity after unbinding.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
