/*
 * Binds ErCodeActivity's annotated fields to views in the inflated layout and wires the title back
 * arrow to onViewClicked. unbind reverses this so that the activity no longer holds the views.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.othershe.library.NiceImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ErCodeActivity_ViewBinding<T extends ErCodeActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Holds the back-arrow view so that unbind can remove its click listener.
   */
  private View view2131231254;

  @UiThread
  public ErCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails if the id is absent from the layout or is not of the stated
    // type, so layout and field types must stay in step.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", NiceImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
    target.ivUserNickname = Utils.findRequiredViewAsType(source, R.id.iv_user_nickname, "field 'ivUserNickname'", TextView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", TextView.class);
    target.ivErcode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'ivErcode'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    View view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231254 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so finish is not called twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The base class unbinds its own views first. This class then clears the fields and the
    // listener it set.
    super.unbind();

    target.ivUserImage = null;
    target.llParent = null;
    target.ivUserNickname = null;
    target.ivUserLevel = null;
    target.ivErcode = null;
    target.btnShare = null;

    view2131231254.setOnClickListener(null);
    view2131231254 = null;
  }
}
