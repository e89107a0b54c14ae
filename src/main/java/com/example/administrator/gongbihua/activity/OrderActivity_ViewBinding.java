/*
 * Connects OrderActivity to its layout after the base binding runs. The bound views are five
 * clickable tab labels (all, send, receive, finish, pay), each paired with a plain view, plus an
 * empty-state layout, the list, the pull-to-refresh container, a parent layout and the back
 * button. Every click, from the tabs and the back button alike, goes through a debounced listener
 * into the single onViewClicked(View) with the clicked view. unbind clears the fourteen fields it
 * assigned, then detaches the six listeners.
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
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderActivity_ViewBinding<T extends OrderActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * One per clickable view; the tab entries are the same objects as the activity's tvAll through
   * tvPay, and titleBackIvView has no activity field.
   */
  private View tvAllView;
  private View tvSendView;
  private View tvReceiveView;
  private View tvFinishView;
  private View tvPayView;
  private View titleBackIvView;

  @UiThread
  public OrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A view that is both a field and a click target is found and cast in two steps.
    // findRequiredView throws if the id is absent, then castView throws if the view is not a
    // TextView, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so any view type with this id is accepted.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSend = Utils.findRequiredView(source, R.id.view_send, "field 'viewSend'");
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewReceive = Utils.findRequiredView(source, R.id.view_receive, "field 'viewReceive'");
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewFinish = Utils.findRequiredView(source, R.id.view_finish, "field 'viewFinish'");
    target.rlNoneData = Utils.findRequiredViewAsType(source, R.id.rl_none_data, "field 'rlNoneData'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    // The field names differ from the ids here (refreshLayout for refresh, parent for ll_parent);
    // the lookup uses the id, and the description string only names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parent'", AutoLinearLayout.class);
    // The back button is looked up last and only for its click. It shares onViewClicked with the
    // tabs, so that method receives this view too.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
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

    // Clears every field the constructor assigned, so the activity holds no views after unbind.
    target.tvAll = null;
    target.viewAll = null;
    target.tvSend = null;
    target.viewSend = null;
    target.tvReceive = null;
    target.viewReceive = null;
    target.tvFinish = null;
    target.viewFinish = null;
    target.rlNoneData = null;
    target.tvPay = null;
    target.lvList = null;
    target.viewPay = null;
    target.refreshLayout = null;
    target.parent = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the target activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
