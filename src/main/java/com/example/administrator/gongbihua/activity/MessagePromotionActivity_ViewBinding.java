/*
 * Wires MessagePromotionActivity to its layout. The constructor looks up lv_list into the
 * activity's lvList and sends clicks on title_back_iv to onViewClicked through a debouncing
 * listener; unbind clears that field and that listener.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class MessagePromotionActivity_ViewBinding<T extends MessagePromotionActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Holds the back button so that unbind can remove its click listener.
   */
  private View view2131231254;

  @UiThread
  public MessagePromotionActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231254 = view;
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
    super.unbind();

    target.lvList = null;

    // Removing the listener drops the anonymous listener's hold on the target activity.
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
  }
}
