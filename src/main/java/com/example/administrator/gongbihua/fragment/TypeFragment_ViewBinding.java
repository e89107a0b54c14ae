/*
 * Binds TypeFragment's title bar, two lists and an advertising image by id, and sends clicks on
 * the back arrow to onViewClicked. Only that arrow is clickable here, so unbind removes only its
 * listener.
 */
package com.example.administrator.gongbihua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TypeFragment_ViewBinding<T extends TypeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back arrow's listener after the fragment's own field has
   * been cleared.
   */
  private View viewTitleBackIv;

  @UiThread
  public TypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onViewClicked'");
    target.titleBackIv = Utils.castView(view, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    viewTitleBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners; a missing id throws at once, naming the quoted field.
    // gvRecommendBrand is bound as a ListView, so the view with that id in the layout must be one,
    // or the cast fails.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title_v, "field 'titleV'", AutoRelativeLayout.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
    target.gvRecommendBrand = Utils.findRequiredViewAsType(source, R.id.gv_recommend_brand, "field 'gvRecommendBrand'", ListView.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBackIv = null;
    target.titleTv = null;
    target.titleRightIv = null;
    target.titleRightTv = null;
    target.titleV = null;
    target.lvType = null;
    target.gvRecommendBrand = null;
    target.ivAdvertising = null;

    // Removing the listener drops its captured reference to the fragment, so the view no longer
    // keeps it reachable.
    viewTitleBackIv.setOnClickListener(null);
    viewTitleBackIv = null;

    this.target = null;
  }
}
