/*
 * Wires FriendsCircleActivity to its layout. The constructor looks up et_send and gv_list in
 * source and stores them in the activity's fields, and it routes clicks on the back and right
 * title views to onViewClicked with the tapped view. unbind undoes this by clearing the fields and
 * detaching both listeners.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.example.administrator.gongbihua.util.InnerGridView;

public class FriendsCircleActivity_ViewBinding<T extends FriendsCircleActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Holds the back view found below so unbind can remove its listener; the next field does the
   * same for the right title view.
   */
  private View view2131231254;

  private View view2131231257;

  @UiThread
  public FriendsCircleActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Required lookups: the string names the field in the error raised when the layout lacks the
    // id.
    target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", InnerGridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
    view2131231257 = view;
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

    target.etSend = null;
    target.gvList = null;

    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
  }
}
