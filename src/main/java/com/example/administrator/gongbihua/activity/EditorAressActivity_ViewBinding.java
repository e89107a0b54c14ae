/*
 * Binds EditorAressActivity's address form: the contact, phone, zip code and real-name text
 * fields, the province, city and area pickers, the default-address icon and the confirm button.
 * Each clickable view, plus the title back icon, gets a listener that forwards to the one
 * onViewClicked method. Adding a clickable view therefore means a lookup and a listener here and a
 * matching case in the activity. unbind clears the nine activity fields, then detaches all six
 * listeners through the views stored in this class.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class EditorAressActivity_ViewBinding<T extends EditorAressActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * One field per clicked view; unbind uses each of them to detach a listener, so it must find
   * every one set, and a second unbind would throw on the fields it already nulled.
   */
  private View viewIvIsDefault;

  private View viewTitleBackIv;

  private View viewTvChoiseArea;

  private View viewTvChoiseCity;

  private View viewTvChoiseProvince;

  private View viewTvConfim;

  @UiThread
  public EditorAressActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
    // A clickable view is looked up once as a plain View, cast for the activity field, and the
    // same reference is kept for unbind; the cast throws, naming tvChoiseProvince, if the view at
    // this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_choise_province, "field 'tvChoiseProvince' and method 'onViewClicked'");
    target.tvChoiseProvince = Utils.castView(view, R.id.tv_choise_province, "field 'tvChoiseProvince'", TextView.class);
    viewTvChoiseProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choise_city, "field 'tvChoiseCity' and method 'onViewClicked'");
    target.tvChoiseCity = Utils.castView(view, R.id.tv_choise_city, "field 'tvChoiseCity'", TextView.class);
    viewTvChoiseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choise_area, "field 'tvChoiseArea' and method 'onViewClicked'");
    target.tvChoiseArea = Utils.castView(view, R.id.tv_choise_area, "field 'tvChoiseArea'", TextView.class);
    viewTvChoiseArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups run in order and the first missing view throws, so a layout lacking several of
    // these views reports only the earliest one.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_default, "field 'ivIsDefault' and method 'onViewClicked'");
    target.ivIsDefault = Utils.castView(view, R.id.iv_is_default, "field 'ivIsDefault'", ImageView.class);
    viewIvIsDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    viewTvConfim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title back icon has no activity field; only its click is bound, and the same
    // onViewClicked handles it.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    viewTitleBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the nine fields below can still be cleared on the
    // activity.
    T target = this.target;
    super.unbind();

    target.etContact = null;
    target.etPhone = null;
    target.etZipCode = null;
    target.tvChoiseProvince = null;
    target.tvChoiseCity = null;
    target.tvChoiseArea = null;
    target.etRealName = null;
    target.ivIsDefault = null;
    target.tvConfim = null;

    viewIvIsDefault.setOnClickListener(null);
    viewIvIsDefault = null;
    viewTitleBackIv.setOnClickListener(null);
    viewTitleBackIv = null;
    viewTvChoiseArea.setOnClickListener(null);
    viewTvChoiseArea = null;
    viewTvChoiseCity.setOnClickListener(null);
    viewTvChoiseCity = null;
    viewTvChoiseProvince.setOnClickListener(null);
    viewTvChoiseProvince = null;
    viewTvConfim.setOnClickListener(null);
    viewTvConfim = null;
  }
}
