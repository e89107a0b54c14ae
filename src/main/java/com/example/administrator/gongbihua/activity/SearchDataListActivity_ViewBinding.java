/*
 * Connects SearchDataListActivity's view fields and click handling to the inflated layout through
 * ButterKnife. The constructor runs the base binding first. It then looks up each view by id under
 * source and casts it into the activity's field. For seven clickable views it also installs a
 * debouncing listener that passes the tapped view to the activity's single onViewClicked(View).
 * Those seven views are kept in private fields so unbind() can detach their listeners after
 * clearing the activity's references, which means unbind() relies on the constructor having
 * completed.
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

/**
 * Generic over T so subclasses of SearchDataListActivity reuse the same bindings; the base class
 * holds the target that unbind() reads back.
 */
public class SearchDataListActivity_ViewBinding<T extends SearchDataListActivity> extends BaseActicvity_ViewBinding<T> {

    @UiThread
    public SearchDataListActivity_ViewBinding(final T target, View source) {
        // Base bindings run first, so views shared with BaseActicvity are bound before the ones
        // specific to this screen.
        super(target, source);
        // One scratch variable is reused for each view that needs both a field and a click
        // listener; it is reassigned before every use.
        View view;
        // findRequiredView throws if the id is missing under source, and the description string
        // goes into that error, naming both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.iv_change_xml, "field 'ivChangeXml' and method 'onViewClicked'");
        target.ivChangeXml = Utils.castView(view, R.id.iv_change_xml, "field 'ivChangeXml'", TextView.class);
        // Kept privately so unbind() can still remove the listener after target.ivChangeXml has
        // been nulled.
        ivChangeXmlView = view;
        // Each clickable view gets its own listener, but all of them forward to the same
        // onViewClicked(View), so any per-view branching must happen inside the activity using the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no click handler are found and cast in one step and only need nulling in
        // unbind().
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
        // A GridView and a ListView are both bound for the shop results under different ids, so
        // the layout must contain both or binding fails.
        target.gvShopDataList = Utils.findRequiredViewAsType(source, R.id.gv_shop_data_list, "field 'gvShopDataList'", GridView.class);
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
        // The back icon and the search icon are not stored on the activity; only their listeners
        // are set, so the private fields are the only references kept for them.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // target is read into a local before super.unbind() runs, so the clearing below uses the
        // reference captured at that point.
        T target = this.target;
        super.unbind();

        // Nulling these fields drops the activity's view references; any access after unbind()
        // sees null.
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

        // Each listener is removed before its stored view is dropped, so a click after unbind() no
        // longer reaches the activity.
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

    /**
     * Views that carry a click listener, held only so unbind() can clear them; set in the
     * constructor and nulled in unbind().
     */
    private View ivChangeXmlView;
    private View llComprehensiveView;
    private View llNumberView;
    private View llPriceView;
    private View llScreenView;
    private View titleBackIvView;
    private View ivSearchView;
}
