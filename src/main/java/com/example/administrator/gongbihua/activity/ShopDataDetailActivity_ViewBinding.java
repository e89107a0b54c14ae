/*
 * Connects a ShopDataDetailActivity's view fields to the views inside a given source hierarchy and
 * routes clicks on sixteen of those views to the activity's single onViewClicked method. The
 * constructor runs the base binding first, then finds each view by resource id, casts it into the
 * matching field and, for clickable views, attaches a debouncing listener while keeping the view
 * in a private field. unbind undoes this: it clears every bound field on the activity, then
 * detaches each stored listener. The two must pair up, with one unbind after one construction.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.example.administrator.gongbihua.util.MyScrollView;
import com.example.administrator.gongbihua.util.StarBarView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type parameter lets the binding serve ShopDataDetailActivity or any subclass, and passing T
 * to the base binding lets it bind the base activity's own fields on the same object.
 */
public class ShopDataDetailActivity_ViewBinding<T extends ShopDataDetailActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * Each of these private fields holds one view that received a click listener in the
     * constructor, so unbind can detach that listener without going through the activity's fields;
     * one of them (the ll_more view) has no activity field at all.
     */
    private View view2131230908;
    private View view2131231173;
    private View view2131231168;
    private View view2131231171;
    private View view2131231185;
    private View view2131231006;
    private View view2131231189;
    private View view2131231180;
    private View view2131231330;
    private View view2131231390;
    private View view2131230909;
    private View view2131230947;
    private View view2131230970;
    private View view2131231268;
    private View view2131231403;
    private View view2131231019;

    /**
     * Must run on the main thread, because it looks up views and sets listeners on them.
     */
    @UiThread
    public ShopDataDetailActivity_ViewBinding(final T target, View source) {
        // The base binding runs before any field below is set, so base-class fields are already
        // bound when this class's lookups start.
        super(target, source);

        // findRequiredViewAsType fails with an exception if the id is absent from source or the
        // view is not of the given class; the quoted text names the member in that error, so a
        // layout change that drops or retypes a view fails here instead of later.
        target.titleNavigation = Utils.findRequiredViewAsType(source, R.id.title_navigation, "field 'titleNavigation'", AutoLinearLayout.class);
        // A clickable view is looked up once into a local, then cast into the activity field and
        // also stored privately, so the field and the listener refer to the same instance.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230908 = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was clicked; since every listener here calls the same
                // method, onViewClicked has to tell the sources apart from p0 itself, for example
                // by its id.
                target.onViewClicked(p0);
            }
        });
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        // The underline views stay as plain View with no cast, so any view type in the layout is
        // accepted for them.
        target.lineGoods = Utils.findRequiredView(source, R.id.line_goods, "field 'lineGoods'");
        // The four tab containers (goods, detail, evaluation, recommend) use the same find, cast,
        // store and listen sequence, each ending in the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onViewClicked'");
        target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", AutoRelativeLayout.class);
        view2131231173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.lineDetails = Utils.findRequiredView(source, R.id.line_details, "field 'lineDetails'");
        view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onViewClicked'");
        target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", AutoRelativeLayout.class);
        view2131231168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
        target.lineEvaluation = Utils.findRequiredView(source, R.id.line_evaluation, "field 'lineEvaluation'");
        view = Utils.findRequiredView(source, R.id.rl_evaluation, "field 'rlEvaluation' and method 'onViewClicked'");
        target.rlEvaluation = Utils.castView(view, R.id.rl_evaluation, "field 'rlEvaluation'", AutoRelativeLayout.class);
        view2131231171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.lineRecommend = Utils.findRequiredView(source, R.id.line_recommend, "field 'lineRecommend'");
        view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'onViewClicked'");
        target.rlRecommend = Utils.castView(view, R.id.rl_recommend, "field 'rlRecommend'", AutoRelativeLayout.class);
        view2131231185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the lookups cover the goods page content: image banner, prices, description
        // and the collection toggle, whose container rather than its icon takes the click.
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
        target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
        target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", AutoLinearLayout.class);
        view2131231006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The specifications and parameter rows are clickable containers, while their text views
        // are bound only for display.
        target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_specifications, "field 'rlSpecifications' and method 'onViewClicked'");
        target.rlSpecifications = Utils.castView(view, R.id.rl_specifications, "field 'rlSpecifications'", AutoRelativeLayout.class);
        view2131231189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_parameter, "field 'rlParameter' and method 'onViewClicked'");
        target.rlParameter = Utils.castView(view, R.id.rl_parameter, "field 'rlParameter'", AutoRelativeLayout.class);
        view2131231180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", AutoLinearLayout.class);
        // tvGoodsDetail is cast to AutoLinearLayout, so the activity's field must be declared with
        // a type that accepts that class or the binding fails at this line.
        target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", AutoLinearLayout.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", AutoLinearLayout.class);
        // The "more" link under the evaluation section is itself the click target; the TextView
        // cast means the layout must use a TextView or subclass for it.
        view = Utils.findRequiredView(source, R.id.tv_evaluation_more, "field 'tvEvaluationMore' and method 'onViewClicked'");
        target.tvEvaluationMore = Utils.castView(view, R.id.tv_evaluation_more, "field 'tvEvaluationMore'", TextView.class);
        view2131231330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Evaluation preview views: ivUserName and ivUserEvaluation are bound as TextView despite
        // their prefixes, so only the declared class matters to the cast.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.ivUserEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_user_evaluation, "field 'ivUserEvaluation'", TextView.class);
        target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", AutoLinearLayout.class);
        target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_recommend_more, "field 'tvRecommendMore' and method 'onViewClicked'");
        target.tvRecommendMore = Utils.castView(view, R.id.tv_recommend_more, "field 'tvRecommendMore'", TextView.class);
        view2131231390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two GridViews are bound without listeners; any item clicks on them are wired outside
        // this class.
        target.gvEvaluation = Utils.findRequiredViewAsType(source, R.id.gv_evaluation, "field 'gvEvaluation'", GridView.class);
        target.gvRecommend = Utils.findRequiredViewAsType(source, R.id.gv_recommend, "field 'gvRecommend'", GridView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", AutoLinearLayout.class);
        // MyScrollView and the slidedetails container are bound as their exact classes, so
        // replacing them in the layout requires changing the cast classes here too.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
        target.slidedetails = Utils.findRequiredViewAsType(source, R.id.slidedetails, "field 'slidedetails'", AutoRelativeLayout.class);
        // A second back icon and the menu, cart, add-to-cart and buy views each get their own
        // stored listener, all routed to the same method as the others.
        view = Utils.findRequiredView(source, R.id.iv_back_icon, "field 'ivBackIcon' and method 'onViewClicked'");
        target.ivBackIcon = Utils.castView(view, R.id.iv_back_icon, "field 'ivBackIcon'", ImageView.class);
        view2131230909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu_more, "field 'ivMenuMore' and method 'onViewClicked'");
        target.ivMenuMore = Utils.castView(view, R.id.iv_menu_more, "field 'ivMenuMore'", ImageView.class);
        view2131230947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
        target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onViewClicked'");
        target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
        view2131231268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSpecificationsEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_specifications_evaluation, "field 'tvSpecificationsEvaluation'", TextView.class);
        target.tvEvaluationNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluatopn_num, "field 'tvEvaluationNum'", TextView.class);
        target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_buy, "field 'tvShopBuy' and method 'onViewClicked'");
        target.tvShopBuy = Utils.castView(view, R.id.tv_shop_buy, "field 'tvShopBuy'", TextView.class);
        view2131231403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // starBarView uses the project's StarBarView class, so the layout must declare that view
        // or a subclass.
        target.starBarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starBarView'", StarBarView.class);
        // ll_more is found only for its click; with no activity field behind it, the private view
        // field is the only reference unbind can use to detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
        view2131231019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the bindings made by the constructor; it is meant to run once, because a second call
     * would reach the already-nulled private view fields.
     */
    @Override
    public void unbind() {
        // target is copied into a local before super.unbind(), so the nulling below does not
        // depend on what the base class does with this.target.
        T target = this.target;

        // The base class clears its own bindings first, and this class then clears the fields it
        // set.
        super.unbind();

        // Nulling each view field stops the activity object from keeping the view tree reachable
        // after unbinding, and any later use of these fields fails with a NullPointerException.
        target.titleNavigation = null;
        target.ivBack = null;
        target.tvGoods = null;
        target.lineGoods = null;
        target.rlGoods = null;
        target.tvDetails = null;
        target.lineDetails = null;
        target.rlDetail = null;
        target.tvEvaluation = null;
        target.lineEvaluation = null;
        target.rlEvaluation = null;
        target.tvRecommend = null;
        target.lineRecommend = null;
        target.rlRecommend = null;
        target.ivMore = null;
        target.banner = null;
        target.tvMoney = null;
        target.tvVipMoney = null;
        target.tvContext = null;
        target.ivCollection = null;
        target.llCollection = null;
        target.tvSpecifications = null;
        target.rlSpecifications = null;
        target.tvParameter = null;
        target.rlParameter = null;
        target.llGoods = null;
        target.tvGoodsDetail = null;
        target.llDetail = null;
        target.tvEvaluationMore = null;
        target.ivUserIcon = null;
        target.ivUserName = null;
        target.tvFreight = null;
        target.ivUserEvaluation = null;
        target.llEvaluation = null;
        target.llPingjia = null;
        target.tvRecommendMore = null;
        target.gvEvaluation = null;
        target.gvRecommend = null;
        target.llRecommend = null;
        target.scrollview = null;
        target.slidedetails = null;
        target.ivBackIcon = null;
        target.ivMenuMore = null;
        target.ivShopCar = null;
        target.tvAddShopCar = null;
        target.tvSpecificationsEvaluation = null;
        target.tvEvaluationNum = null;
        target.llVip = null;
        target.tvShopBuy = null;
        target.starBarView = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // target, so the views no longer keep the activity reachable; the view field is then
        // nulled as well.
        view2131230908.setOnClickListener(null);
        view2131230908 = null;
        view2131231173.setOnClickListener(null);
        view2131231173 = null;
        view2131231168.setOnClickListener(null);
        view2131231168 = null;
        view2131231171.setOnClickListener(null);
        view2131231171 = null;
        view2131231185.setOnClickListener(null);
        view2131231185 = null;
        view2131231006.setOnClickListener(null);
        view2131231006 = null;
        view2131231189.setOnClickListener(null);
        view2131231189 = null;
        view2131231180.setOnClickListener(null);
        view2131231180 = null;
        view2131231330.setOnClickListener(null);
        view2131231330 = null;
        view2131231390.setOnClickListener(null);
        view2131231390 = null;
        view2131230909.setOnClickListener(null);
        view2131230909 = null;
        view2131230947.setOnClickListener(null);
        view2131230947 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131231268.setOnClickListener(null);
        view2131231268 = null;
        view2131231403.setOnClickListener(null);
        view2131231403 = null;
        // The ll_more listener is removed last, in the same way as the others, ending the pairing
        // with the constructor.
        view2131231019.setOnClickListener(null);
        view2131231019 = null;
    }
}
