/*
 * Binds ShopFragment's annotated fields to views in the given layout and wires the four clickable
 * views to onViewClicked, then undoes this in unbind. The constructor looks up every id in source;
 * findRequiredView throws when an id is missing, and its description names the field and method
 * for the message. Clickable views are also kept in fields of this class so unbind can remove
 * their listeners. unbind works once only: it clears target at the end, and a second call throws
 * IllegalStateException.
 */
package com.example.administrator.gongbihua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.util.HorizontalListView;
import com.example.administrator.gongbihua.util.InnerListView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * One field per clickable view, held only so unbind can remove its click listener.
   */
  private View view2131230948;

  private View view2131230845;

  private View view2131230974;

  private View view2131230916;

  @UiThread
  public ShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view2131230948 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, then forwards the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.tvTypeData = Utils.findRequiredViewAsType(source, R.id.tv_type_data, "field 'tvTypeData'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.ivRound1 = Utils.findRequiredViewAsType(source, R.id.iv_round1, "field 'ivRound1'", ImageView.class);
    target.ivRound2 = Utils.findRequiredViewAsType(source, R.id.iv_round2, "field 'ivRound2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_message, "field 'ivToMessage' and method 'onViewClicked'");
    target.ivToMessage = Utils.castView(view, R.id.iv_to_message, "field 'ivToMessage'", ImageView.class);
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRound3 = Utils.findRequiredViewAsType(source, R.id.iv_round3, "field 'ivRound3'", ImageView.class);
    target.llRound = Utils.findRequiredViewAsType(source, R.id.ll_round, "field 'llRound'", AutoLinearLayout.class);
    target.lvHomeData = Utils.findRequiredViewAsType(source, R.id.lv_home_data, "field 'lvHomeData'", InnerListView.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onViewClicked'");
    target.ivCar = Utils.castView(view, R.id.iv_car, "field 'ivCar'", ImageView.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    target.horList = Utils.findRequiredViewAsType(source, R.id.hor_list, "field 'horList'", HorizontalListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field leaves the fragment holding no view from this layout after unbind.
    target.ivMessage = null;
    target.etSearch = null;
    target.tvTypeData = null;
    target.banner = null;
    target.banner1 = null;
    target.ivRound1 = null;
    target.ivRound2 = null;
    target.ivToMessage = null;
    target.ivRound3 = null;
    target.llRound = null;
    target.lvHomeData = null;
    target.ivAdvertising = null;
    target.ivCar = null;
    target.ivLogin = null;
    target.horList = null;

    // Removing the listeners lets these views drop their reference to the fragment through the
    // anonymous listener classes.
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;

    // Cleared last, so the null check above fails on any later unbind call.
    this.target = null;
  }
}
