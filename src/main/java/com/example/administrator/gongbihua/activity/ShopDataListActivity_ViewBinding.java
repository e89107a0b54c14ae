/*
 * Binds a ShopDataListActivity to the views of its inflated layout and routes their clicks back to
 * it. The constructor looks up each view by id in source, checks its type and stores it in a field
 * of the target. For each clickable view it also keeps the View in a private field, so unbind can
 * take the listener off later. All seven click listeners call the same target.onViewClicked(View),
 * which has to tell the views apart by id. unbind clears the target's fields and the listeners and
 * leaves the saved views null, so it is meant to run once per binding.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class ShopDataListActivity_ViewBinding<T extends ShopDataListActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * These private references outlive the target's own fields, which unbind clears first, so the
     * listeners can still be removed from the same views afterwards.
     */
    private View ivChangeXmlView;
    private View llComprehensiveView;
    private View llNumberView;
    private View llPriceView;
    private View llScreenView;
    private View titleBackIvView;
    private View ivSearchView;

    @UiThread
    public ShopDataListActivity_ViewBinding(final T target, View source) {
        // The base binding runs first against the same source view, before this class binds its
        // own fields.
        super(target, source);

        View view;
        // findRequiredView fails when source has no view with this id, and the description string
        // names the field and handler in that error, so a layout edit that drops an id shows up
        // here rather than later.
        view = Utils.findRequiredView(source, R.id.iv_change_xml, "field 'ivChangeXml' and method 'onViewClicked'");
        target.ivChangeXml = Utils.castView(view, R.id.iv_change_xml, "field 'ivChangeXml'", TextView.class);
        ivChangeXmlView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap reaches
        // the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the shared handler can switch on its id; the
                // same call is wired for all seven clickable views below.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and type-checked in one call; a view of a
        // different class makes the binding fail.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvComprehensiveText = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_text, "field 'tvComprehensiveText'", TextView.class);
        target.ivComprehensiveIcon = Utils.findRequiredViewAsType(source, R.id.iv_comprehensive_icon, "field 'ivComprehensiveIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_comprehensive, "field 'llComprehensive' and method 'onViewClicked'");
        target.llComprehensive = Utils.castView(view, R.id.ll_comprehensive, "field 'llComprehensive'", AutoLinearLayout.class);
        llComprehensiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number_text, "field 'tvNumberText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_number, "field 'llNumber' and method 'onViewClicked'");
        target.llNumber = Utils.castView(view, R.id.ll_number, "field 'llNumber'", AutoLinearLayout.class);
        llNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tvPriceText'", TextView.class);
        target.ivPriceIcon = Utils.findRequiredViewAsType(source, R.id.iv_price_icon, "field 'ivPriceIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", AutoLinearLayout.class);
        llPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gvShopDataList = Utils.findRequiredViewAsType(source, R.id.gv_shop_data_list, "field 'gvShopDataList'", GridView.class);
        // The layout id lv_shop_list is stored in the field lvShopDataList; it and gvShopDataList
        // both come from this layout.
        target.lvShopDataList = Utils.findRequiredViewAsType(source, R.id.lv_shop_list, "field 'lvShopDataList'", ListView.class);
        target.llOrderType = Utils.findRequiredViewAsType(source, R.id.ll_order_type, "field 'llOrderType'", AutoLinearLayout.class);
        target.tvScreenText = Utils.findRequiredViewAsType(source, R.id.tv_screen_text, "field 'tvScreenText'", TextView.class);
        target.ivScreenIcon = Utils.findRequiredViewAsType(source, R.id.iv_screen_icon, "field 'ivScreenIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
        target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", AutoLinearLayout.class);
        llScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
        // The back arrow has no field in the activity, only a click handler, so the View is kept
        // only here for unbind.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search icon is bound the same way as the back arrow: listener only, no field on the
        // target.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind runs, so the fields below are
        // cleared on that copy whatever the base class does with this.target.
        T target = this.target;
        super.unbind();
        // Nulling each bound field lets the activity drop its references to the views of the old
        // layout.
        target.ivChangeXml = null;
        target.etSearch = null;
        target.tvComprehensiveText = null;
        target.ivComprehensiveIcon = null;
        target.llComprehensive = null;
        target.tvNumberText = null;
        target.llNumber = null;
        target.tvPriceText = null;
        target.ivPriceIcon = null;
        target.llPrice = null;
        target.gvShopDataList = null;
        target.lvShopDataList = null;
        target.llOrderType = null;
        target.tvScreenText = null;
        target.ivScreenIcon = null;
        target.llScreen = null;
        target.llParent = null;
        // Each listener is an anonymous class that holds the target, so removing it breaks the
        // view-to-activity link before the saved view is dropped.
        ivChangeXmlView.setOnClickListener(null);
        ivChangeXmlView = null;
        llComprehensiveView.setOnClickListener(null);
        llComprehensiveView = null;
        llNumberView.setOnClickListener(null);
        llNumberView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
        llScreenView.setOnClickListener(null);
        llScreenView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
