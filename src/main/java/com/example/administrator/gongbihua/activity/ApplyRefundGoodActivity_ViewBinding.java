/*
 * Binds ApplyRefundGoodActivity's views by id into its fields and routes clicks on the reason
 * text, the back icon and the confirm button to onViewClicked; unbind clears those fields and
 * listeners again.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.example.administrator.gongbihua.util.InnerGridView;
import com.example.administrator.gongbihua.util.InnerListView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ApplyRefundGoodActivity_ViewBinding<T extends ApplyRefundGoodActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * The clicked views are kept so unbind can take their listeners off again.
   */
  private View tvApplyResonView;
  private View titleBackIvView;
  private View brnConfirmView;

  @UiThread
  public ApplyRefundGoodActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A missing view, or one of the wrong type, makes the lookup fail with this description
    // instead of leaving the field null.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", InnerGridView.class);
    View view;
    // tv_apply_reson is both a bound field and a click target, so one lookup serves both uses, and
    // the view is cast once.
    view = Utils.findRequiredView(source, R.id.tv_apply_reson, "field 'tvApplyReson' and method 'onViewClicked'");
    target.tvApplyReson = Utils.castView(view, R.id.tv_apply_reson, "field 'tvApplyReson'", TextView.class);
    tvApplyResonView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, and then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyMoney = Utils.findRequiredViewAsType(source, R.id.tv_apply_money, "field 'tvApplyMoney'", TextView.class);
    target.tvTopMoney = Utils.findRequiredViewAsType(source, R.id.tv_top_money, "field 'tvTopMoney'", TextView.class);
    target.etApplyDesc = Utils.findRequiredViewAsType(source, R.id.et_apply_desc, "field 'etApplyDesc'", EditText.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_confirm, "method 'onViewClicked'");
    brnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so the clearing below does not depend on what the base
    // unbind does to this.target.
    T target = this.target;
    super.unbind();

    target.lvList = null;
    target.gvList = null;
    target.tvApplyReson = null;
    target.tvApplyMoney = null;
    target.tvTopMoney = null;
    target.etApplyDesc = null;
    target.mParent = null;

    // Removing the listeners stops these views from holding the activity through the click
    // closures.
    tvApplyResonView.setOnClickListener(null);
    tvApplyResonView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    brnConfirmView.setOnClickListener(null);
    brnConfirmView = null;
  }
}
