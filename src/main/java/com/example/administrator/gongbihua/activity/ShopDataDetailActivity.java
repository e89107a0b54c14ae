/*
 * Shows one product, named by the intent's productId extra, and lets the user favorite it, add it
 * to the cart or go to order confirmation. Each resume runs a chain of requests, each started from
 * the previous one's response: user info when logged in, then product detail, reviews,
 * recommendations and finally attributes, whose response closes the loading dialog. Layout
 * listeners record where each section starts, so scrolling highlights a tab and tapping a tab
 * scrolls. The attribute popups share specificationCountBeans, the chosen value for each SKU
 * attribute. Each change of choice looks up the matching SKU into skuBean, and the confirm buttons
 * need skuBean before they act.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.ParameterAdapter;
import com.example.administrator.gongbihua.adapter.RecommendDataAdapter;
import com.example.administrator.gongbihua.adapter.ShopDetailSpecificationsAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.CollectionBean;
import com.example.administrator.gongbihua.bean.EvaluationBean;
import com.example.administrator.gongbihua.bean.GoodsDetailBean;
import com.example.administrator.gongbihua.bean.GoodsSpecofocatiomsBean;
import com.example.administrator.gongbihua.bean.OrderIntentBean;
import com.example.administrator.gongbihua.bean.RecommendBean;
import com.example.administrator.gongbihua.bean.SkuBean;
import com.example.administrator.gongbihua.bean.SpecificationCountBean;
import com.example.administrator.gongbihua.bean.UserInfoBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.FinishEvent;
import com.example.administrator.gongbihua.event.LoadingDissmiss;
import com.example.administrator.gongbihua.util.AutoUiUtils;
import com.example.administrator.gongbihua.util.GlideImageLoader;
import com.example.administrator.gongbihua.util.LoadingCustom;
import com.example.administrator.gongbihua.util.MyScrollView;
import com.example.administrator.gongbihua.util.PopWindowUtil;
import com.example.administrator.gongbihua.util.StarBarView;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class ShopDataDetailActivity extends BaseActicvity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_icon)
    ImageView ivBackIcon;
    /**
     * Its alpha follows the scroll position, set by the MyScrollView listener in getHeightNum.
     */
    @BindView(R.id.title_navigation)
    AutoLinearLayout titleNavigation;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_collection)
    AutoLinearLayout llCollection;
    @BindView(R.id.tv_shop_buy)
    TextView tvShopBuy;
    /**
     * One of four tab titles, with tvGoods, tvEvaluation and tvRecommend; each pairs with the line
     * view of the same suffix, and changeTitle highlights one pair at a time.
     */
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Hidden when logged out or when the user's agentId is 0, shown otherwise once getUserInfo
     * answers.
     */
    @BindView(R.id.ll_vip)
    AutoLinearLayout llVip;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.line_goods)
    View lineGoods;
    @BindView(R.id.rl_goods)
    AutoRelativeLayout rlGoods;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.line_evaluation)
    View lineEvaluation;
    @BindView(R.id.rl_evaluation)
    AutoRelativeLayout rlEvaluation;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.rl_parameter)
    AutoRelativeLayout rlParameter;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.rl_specifications)
    AutoRelativeLayout rlSpecifications;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.line_recommend)
    View lineRecommend;
    @BindView(R.id.rl_recommend)
    AutoRelativeLayout rlRecommend;
    /**
     * Despite its prefix this is a layout, not text: setGoodsDetail clears it and adds one
     * ImageView per content image.
     */
    @BindView(R.id.tv_goods_detail)
    AutoLinearLayout tvGoodsDetail;
    @BindView(R.id.line_details)
    View lineDetails;
    @BindView(R.id.rl_detail)
    AutoRelativeLayout rlDetail;
    @BindView(R.id.gv_evaluation)
    GridView gvEvaluation;
    @BindView(R.id.ll_goods)
    AutoLinearLayout llGoods;
    @BindView(R.id.ll_evaluation)
    AutoLinearLayout llEvaluation;
    @BindView(R.id.ll_detail)
    AutoLinearLayout llDetail;
    @BindView(R.id.ll_recommend)
    AutoLinearLayout llRecommend;
    @BindView(R.id.gv_recommend)
    GridView gvRecommend;
    /**
     * Carries two scroll listeners from getHeightNum: one picks the highlighted tab, the other
     * fades the title bar.
     */
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.iv_menu_more)
    ImageView ivMenuMore;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.iv_user_name)
    TextView ivUserName;
    @BindView(R.id.tv_evaluatopn_num)
    TextView tvEvaluationNum;
    @BindView(R.id.iv_user_evaluation)
    TextView ivUserEvaluation;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.tv_evaluation_more)
    TextView tvEvaluationMore;
    /**
     * Every bottom popup in this screen is anchored to this layout.
     */
    @BindView(R.id.slidedetails)
    AutoRelativeLayout slidedetails;
    @BindView(R.id.star_view)
    StarBarView starBarView;
    @BindView(R.id.tv_recommend_more)
    TextView tvRecommendMore;
    @BindView(R.id.ll_pingjia)
    AutoLinearLayout llPingjia;
    /**
     * These section heights are filled in by the layout listeners in getHeightNum, which initView
     * sets up once. They stay 0 until the first layout pass.
     */
    private int llGoodsHeight;
    private int llEvaluationHeight;
    private int llDetailHeight;
    /**
     * Screen width in pixels taken in initView; each detail image is stretched to this width.
     */
    private int dmWidth;
    /**
     * Height worked out for the detail image that loaded most recently; each image callback
     * overwrites it and uses it at once.
     */
    private int imageHeight;
    /**
     * Holds only the popup shown most recently, so every dismiss call, including the one in
     * setShopCar's response, acts on whichever popup it holds at that moment.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.tv_specifications_evaluation)
    TextView tvSpecificationsEvaluation;
    /**
     * This and the four fields below point into the popup opened last and are reassigned each time
     * one opens. setSpecificationsPrice writes into ivIcon and tvSpecificationsMoney, so each
     * popup assigns them before it starts a lookup.
     */
    private TextView tvReduction;
    private TextView tvNumber;
    private TextView tvAdd;
    private ImageView ivIcon;
    private TextView tvSpecificationsMoney;
    /**
     * Only the attributes with isSku 1, in the order the attributes request returned them; built
     * in setGoodsSpecifications.
     */
    private ArrayList<GoodsSpecofocatiomsBean.DataBean> guigeList;
    /**
     * One entry per guigeList item, holding that attribute's index as position and the chosen
     * value's index, all starting at value 0. It lives until the next attributes response, so
     * choices carry over from one popup to the next.
     */
    private ArrayList<SpecificationCountBean> specificationCountBeans;
    /**
     * The SKU found for the current choices, or null after a choice changed until the new lookup
     * answers.
     */
    private SkuBean skuBean;
    /**
     * The adapter of the attribute popup opened last; the choice listener calls
     * notifyDataSetChanged on it.
     */
    private ShopDetailSpecificationsAdapter shopDetailSpecificationsAdapter;
    private GoodsSpecofocatiomsBean goodsSpecofocatiomsBean;
    /**
     * This holds the attribute and value id pairs of the last skuAttrs value built from the
     * current selection.
     */
    private String skuAttrPairs;
    //购买数量
    private int chooseNumber;
    /**
     * The SKU id that setShopCar sends. For a product with hasSKU 0 it is the first SKU's id from
     * the detail response; otherwise the confirm buttons copy it from skuBean.
     */
    private int skuId;
    /**
     * First the comma-joined SKU attribute names for the specifications row, later the chosen
     * name:value pairs.
     */
    private String specificationsText = "";
    private GoodsDetailBean goodsDetailBean;
    //是否收藏
    private boolean isCollection;
    /**
     * Used in the delete URL of deleteCollection; set from the detail response and replaced by
     * setCollection's response.
     */
    private int collectionId;
    /**
     * Every attribute, SKU or not, listed in the parameter popup.
     */
    private ArrayList<GoodsSpecofocatiomsBean.DataBean> canshuList;
    /**
     * Comma-joined names of every attribute, shown in the parameter row.
     */
    private String parameterText = "";
    //推荐商品
    private RecommendBean recommendBean;
    //用户信息
    private UserInfoBean userInfoBean;
    private EditText mBuyNumber;

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_data_detail;
    }

    @Override
    protected void initView() {
        // Width in pixels of the default display, read once when the view is set up.
        Display display = getWindowManager().getDefaultDisplay();
        dmWidth = display.getWidth();
        // Registers the layout and scroll listeners now, before the first layout pass, so the
        // section offsets are captured when that pass runs.
        getHeightNum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        starBarView.setIsIndicator(true);
        // These are reset on every resume because setGoodsSpecifications appends to both texts.
        specificationsText = "";
        parameterText = "";
        // Login state lives in the "session" preferences; a missing isLogin reads as "0", which
        // counts as logged out here and in every click handler.
        SharedPreferences sharedPreferences = getSharedPreferences("session", MODE_PRIVATE);
        String isLogin = sharedPreferences.getString("isLogin", "0");
        // Both branches reach setGoodsDetail, so the whole load chain reruns on every resume; the
        // logged-in branch first sets the VIP row's visibility in getUserInfo's response.
        if (isLogin.equals("0")) {
            llVip.setVisibility(View.GONE);
            setGoodsDetail();
        } else {
            getUserInfo();
        }

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * The three global layout listeners are never removed, so they run on every layout pass, not
     * only the first, and the offsets follow content that grows as images and lists load.
     */
    private void getHeightNum() {
        llEvaluation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // getTop is relative to the view's parent, so this is the height of everything
                // above the evaluation section within that parent.
                llGoodsHeight = llEvaluation.getTop();
            }
        });
        llDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Worked example: with llEvaluation at top 1200 and llDetail at top 1800,
                // llEvaluationHeight is 600. The subtraction uses whatever llGoodsHeight held when
                // this listener ran.
                llEvaluationHeight = llDetail.getTop() - llGoodsHeight;
            }
        });
        llRecommend.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Continuing the example, llRecommend at top 2700 gives 2700 - 1200 - 600 = 900,
                // which equals llRecommend's top minus llDetail's top.
                llDetailHeight = llRecommend.getTop() - llGoodsHeight - llEvaluationHeight;
            }
        });
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // rollheight only goes to the log. The offset is 100 design px scaled to the
                // screen height without the status bar, the same amount the tab taps subtract.
                int rollheight = scrollY + ((int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100));
                Log.e("滑动距离", rollheight + "");
                // Worked example with offsets 1200, 600 and 900 and a scaled offset of 150:
                // scrollY 1000 gives 1150, below 1200, so the goods tab; scrollY 1100 gives 1250,
                // in [1200, 1800), so tvDetails; scrollY 1700 gives 1850, in [1800, 2700), so
                // tvEvaluation; scrollY 2600 gives 2750, so tvRecommend. While all three offsets
                // are still 0, only the third test can hold, so tvRecommend is picked for any
                // scrollY of 0 or more.
                if (((int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100) + scrollY >= llGoodsHeight && ((int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100) + scrollY) < llGoodsHeight + llEvaluationHeight)) {
                    changeTitle(tvDetails, lineDetails);
                } else if (((int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100) + scrollY >= llGoodsHeight + llEvaluationHeight && ((int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100) + scrollY) < llGoodsHeight + llDetailHeight + llEvaluationHeight)) {
                    changeTitle(tvEvaluation, lineEvaluation);
                } else if (((int) AutoUiUtils.autoVerticalHeightNoStatusPx(ShopDataDetailActivity.this, 100) + scrollY >= llGoodsHeight + llDetailHeight + llEvaluationHeight)) {
                    changeTitle(tvRecommend, lineRecommend);
                } else {
                    changeTitle(tvGoods, lineGoods);
                }
            }
        });
        // MyScrollView's own listener, kept apart from the one above; it only fades the title bar.
        scrollview.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int l, int t, int oldx, int oldy) {
                // Alpha rises linearly over the first 400 px of scroll: t = 100 gives 0.25, and t
                // = 400 or more gives 1. The lower clamp covers a negative t.
                float alpha = (float) t / 400;
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                } else if (alpha < 0f) {
                    alpha = 0f;
                }
                titleNavigation.setAlpha(alpha);

            }
        });
    }

    /**
     * Resets all four tab titles to black and hides all four lines before highlighting the given
     * pair, so exactly one tab shows as selected; callers pass a title together with its own line.
     */
    private void changeTitle(TextView textView, View line) {
        tvGoods.setTextColor(getResources().getColor(R.color.black));
        tvDetails.setTextColor(getResources().getColor(R.color.black));
        tvEvaluation.setTextColor(getResources().getColor(R.color.black));
        tvRecommend.setTextColor(getResources().getColor(R.color.black));
        textView.setTextColor(getResources().getColor(R.color.main));
        lineGoods.setVisibility(View.GONE);
        lineDetails.setVisibility(View.GONE);
        lineEvaluation.setVisibility(View.GONE);
        lineRecommend.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * One switch on the view id handles every clickable control of the page. The cart, buy and
     * favorite actions check the login flag first and open LoginActivity when it is "0".
     */
    @OnClick({R.id.rl_detail, R.id.tv_shop_buy, R.id.iv_back, R.id.rl_evaluation, R.id.rl_goods, R.id.rl_parameter, R.id.rl_recommend, R.id.iv_menu_more, R.id.rl_specifications, R.id.ll_collection, R.id.tv_add_shop_car, R.id.iv_shop_car, R.id.ll_more, R.id.iv_back_icon, R.id.tv_evaluation_more, R.id.tv_specifications})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back_icon:
                finish();
                break;
            case R.id.ll_collection:
                // isCollection flips as soon as a logged-in tap is accepted; the icon changes only
                // when the server answers.
                if (isCollection) {
                    SharedPreferences sharedPreferences = getSharedPreferences("session", MODE_PRIVATE);
                    if (sharedPreferences.getString("isLogin", "0").equals("0") ) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // deleteCollection builds its URL from collectionId, which comes from the
                        // detail response or from an earlier setCollection answer.
                        isCollection = false;
                        deleteCollection();
                    }
                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences("session", MODE_PRIVATE);
                    if (sharedPreferences.getString("isLogin", "0").equals("0")) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // setCollection's response stores the new favorite's id in collectionId,
                        // so a later tap can delete it.
                        isCollection = true;
                        setCollection();
                    }
                }
                break;
            // Both menu buttons open the same menu, placed under whichever button was tapped.
            case R.id.ll_more:
                menuMore(ivMore);
                break;
            case R.id.iv_menu_more:
                menuMore(ivMenuMore);
                break;
            case R.id.iv_shop_car:
                SharedPreferences sharedPreferences = getSharedPreferences("session", MODE_PRIVATE);
                if (sharedPreferences.getString("isLogin", "0").equals("0")) {
                    Intent intent = new Intent(ShopDataDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, CarActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_goods:
                // Scrolls to the top, where the scroll listener also picks tvGoods as long as the
                // scaled offset is below llGoodsHeight.
                scrollview.scrollTo(0, 0);
                changeTitle(tvGoods, lineGoods);
                break;
            case R.id.rl_detail:
                // Scrolls so that offset plus scrollY equals llGoodsHeight exactly, the lower edge
                // of the range where the scroll listener highlights tvDetails, so tap and scroll
                // agree. With 1200 and an offset of 150, scrollY becomes 1050.
                scrollview.scrollTo(0, llGoodsHeight - ((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 100)));
                changeTitle(tvDetails, lineDetails);

                break;
            case R.id.rl_recommend:
                // Same rule for the recommend section: 2700 - 150 = 2550 in the example, where the
                // listener picks tvRecommend.
                scrollview.scrollTo(0, llGoodsHeight + llDetailHeight + llEvaluationHeight - ((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 100)));
                changeTitle(tvRecommend, lineRecommend);
                break;
            case R.id.rl_evaluation:
                // Here the target is 1800 - 150 = 1650 in the example, the start of the
                // tvEvaluation range.
                scrollview.scrollTo(0, llGoodsHeight + llEvaluationHeight - ((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 100)));
                changeTitle(tvEvaluation, lineEvaluation);
                break;
            case R.id.rl_parameter:
                // The parameter popup lists canshuList, which exists only once
                // setGoodsSpecifications has answered.
                View show = LayoutInflater.from(this).inflate(R.layout.pop_parameter, null, false);
                ListView lvParmeter = (ListView) show.findViewById(R.id.lv_parameter);
                Button btnConfirms = (Button) show.findViewById(R.id.btn_confirm);
                ParameterAdapter parameterAdapter = new ParameterAdapter(canshuList, this);
                lvParmeter.setAdapter(parameterAdapter);
                btnConfirms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // The window is stored in popupWindow before any tap can reach the confirm
                // listener above, which dismisses through that field.
                popupWindow = PopWindowUtil.getInstance().makePopupWindow(show).
                        showLocation(this, slidedetails, Gravity.BOTTOM);
                break;
            case R.id.tv_shop_buy:
                SharedPreferences preferences = getSharedPreferences("session", MODE_PRIVATE);
                if (preferences.getString("isLogin", "0").equals("0")) {
                    Intent intent = new Intent(ShopDataDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    buyShop();
                }
                break;
            case R.id.tv_add_shop_car:
                SharedPreferences preferences1 = getSharedPreferences("session", MODE_PRIVATE);
                if (preferences1.getString("isLogin", "0").equals("0")) {
                    Intent intent = new Intent(ShopDataDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    addShopCar();
                }


                break;
            case R.id.rl_specifications:
                // This popup uses pop_specification, a different layout from the
                // pop_specifications used by addShopCar and buyShop, and has separate cart and buy
                // buttons instead of one confirm button.
                View contentView = LayoutInflater.from(this).inflate(R.layout.pop_specification, null, false);
                ivIcon = ((ImageView) contentView.findViewById(R.id.iv_icon));
                tvSpecificationsMoney = (TextView) contentView.findViewById(R.id.tv_specifications_money);
                ListView lvSpecificationsList = (ListView) contentView.findViewById(R.id.lv_specifications_list);
                Button btnConfirm = (Button) contentView.findViewById(R.id.btn_add_car);
                Button btnBuy = (Button) contentView.findViewById(R.id.btn_buy);
                tvReduction = (TextView) contentView.findViewById(R.id.tv_reduction);
                tvNumber = (TextView) contentView.findViewById(R.id.tv_number);
                tvAdd = (TextView) contentView.findViewById(R.id.tv_add);
                contentView.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // The counter restarts at 1 for each popup; minus stops at 1 and plus has no upper
                // bound. The quantity sent is read from tvNumber's text, which these buttons keep
                // equal to chooseNumber.
                chooseNumber = 1;
                tvReduction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chooseNumber > 1) {
                            chooseNumber = chooseNumber - 1;
                            tvNumber.setText(chooseNumber + "");
                        }
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseNumber = chooseNumber + 1;
                        tvNumber.setText(chooseNumber + "");
                    }
                });
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences sharedPreferences = getSharedPreferences("session", MODE_PRIVATE);
                        if (sharedPreferences.getString("isLogin", "0").equals("0")) {
                            Intent intent = new Intent(ShopDataDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else if (skuBean != null) {
                            // skuBean comes from the setSpecificationsPrice response for the
                            // current choices; until it answers, the tap does nothing. The cart
                            // request below sends the skuId taken from it.
                            skuId = skuBean.getData().getId();
                            specificationsText = "";
                            // Builds name:value pairs joined by commas with none after the last
                            // one, e.g. "Color:Red,Size:L" for two attributes; an empty selection
                            // list gives an empty string.
                            for (int i = 0; i < specificationCountBeans.size(); i++) {
                                if (i == specificationCountBeans.size() - 1) {
                                    specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                                } else {
                                    specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                                }
                            }
                            tvSpecifications.setText(specificationsText);
                            // An empty quantity text stops here with a toast; any other text goes
                            // to setShopCar as it is.
                            if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                                ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                            } else {
                                // setShopCar reads the skuId assigned a few lines above.
                                setShopCar("" + tvNumber.getText().toString());
                                popupWindow.dismiss();
                            }

                        }


                    }
                });
                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences sharedPreferences = getSharedPreferences("session", MODE_PRIVATE);
                        if (sharedPreferences.getString("isLogin", "0").equals("0")) {
                            Intent intent = new Intent(ShopDataDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else if (skuBean != null) {
                            // Same steps as the cart button above, but this one opens
                            // ConfirmOrderActivity instead of sending a cart request.
                            skuId = skuBean.getData().getId();
                            specificationsText = "";
                            for (int i = 0; i < specificationCountBeans.size(); i++) {
                                if (i == specificationCountBeans.size() - 1) {
                                    specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                                } else {
                                    specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                                }
                            }
                            tvSpecifications.setText(specificationsText);
                            if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                                ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                            } else {
                                Intent intent = new Intent(ShopDataDetailActivity.this, ConfirmOrderActivity.class);
                                ArrayList<OrderIntentBean> orderIntentBeans = new ArrayList<>();
                                // The single order entry combines the looked-up SKU's id, image,
                                // name and VIP price with the product's name and id, plus the
                                // quantity text.
                                orderIntentBeans.add(new OrderIntentBean(skuBean.getData().getId(), skuBean.getData().getSkuImg(), skuBean.getData().getSkuName(), goodsDetailBean.getData().getProductName(), skuBean.getData().getVipPrice(), tvNumber.getText().toString(), goodsDetailBean.getData().getId()));
                                intent.putExtra("bean", orderIntentBeans);
                                startActivity(intent);
                                popupWindow.dismiss();
                            }

                        }


                    }
                });
                // The adapter receives the same guigeList and specificationCountBeans objects that
                // the listener below edits, and is then refreshed with notifyDataSetChanged.
                shopDetailSpecificationsAdapter = new ShopDetailSpecificationsAdapter(guigeList, this, specificationCountBeans);
                lvSpecificationsList.setAdapter(shopDetailSpecificationsAdapter);
                // attributePosition is matched against each entry's position, and valueIndex
                // becomes that entry's chosen value.
                shopDetailSpecificationsAdapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
                    @Override
                    public void onSteeringWheelChanged(int attributePosition, int valueIndex) {
                        // The SKU looked up for the previous choices no longer applies. skuBean
                        // stays null until the lookup for the new choices answers, and the confirm
                        // buttons wait for it.
                        skuBean = null;
                        // Only the entry whose position matches is replaced; the others keep their
                        // values.
                        for (int i = 0; i < specificationCountBeans.size(); i++) {
                            if (specificationCountBeans.get(i).getPosition() == attributePosition) {
                                // The new entry keeps position i, which matches the entry's
                                // index because positions were set that way in
                                // setGoodsSpecifications.
                                specificationCountBeans.set(i, new SpecificationCountBean(i, valueIndex));
                            }
                        }
                        shopDetailSpecificationsAdapter.notifyDataSetChanged();
                        // Worked trace: attribute ids 3 and 5 with chosen value ids 11 and 20 give
                        // "[3,11],[5,20],"; dropping the final comma and wrapping the rest gives
                        // the lookup argument.
                        skuAttrPairs = "";
                        for (int i = 0; i < specificationCountBeans.size(); i++) {
                            skuAttrPairs = skuAttrPairs + "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
                        }
                        // The string is empty when there are no SKU attributes. In that case no
                        // price lookup is sent.
                        if (skuAttrPairs.contains(",")) {
                            // The last character is always the comma appended by the loop, so the
                            // substring drops only that.
                            String substring = skuAttrPairs.substring(0, skuAttrPairs.length() - 1);
                            setSpecificationsPrice("[" + substring + "]");
                        }
                        // Rebuilt here so the specifications row shows the new choice at once,
                        // before the lookup answers.
                        specificationsText = "";
                        for (int i = 0; i < specificationCountBeans.size(); i++) {
                            if (i == specificationCountBeans.size() - 1) {
                                specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                            } else {
                                specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                            }
                        }
                        tvSpecifications.setText(specificationsText);
                    }
                });
                // Runs the lookup once when the popup opens, with the choices kept in
                // specificationCountBeans (value 0 of each attribute on the first opening), so the
                // price and icon fill in without a tap.
                skuAttrPairs = "";
                for (int i = 0; i < specificationCountBeans.size(); i++) {
                    skuAttrPairs = skuAttrPairs + "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
                }
                if (skuAttrPairs.contains(",")) {
                    String substring = skuAttrPairs.substring(0, skuAttrPairs.length() - 1);
                    setSpecificationsPrice("[" + substring + "]");
                }
                // The lookup's response writes into this popup's icon and price because ivIcon and
                // tvSpecificationsMoney were assigned above.
                popupWindow = PopWindowUtil.getInstance().makePopupWindow(contentView).
                        showLocation(this, slidedetails, Gravity.BOTTOM);
                break;
            case R.id.tv_evaluation_more:
                // The review screen gets the same productId extra this screen was opened with.
                Intent intent = new Intent(this, EvaluationActivity.class);
                intent.putExtra("productId", getIntent().getStringExtra("productId"));
                startActivity(intent);
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void addShopCar() {
        // Reads goodsDetailBean, set by setGoodsDetail. With hasSKU 0 the popup hides the
        // attribute list, shows the product image and sends the SKU id stored by
        // setGoodsSpecifications; any other value shows the list and waits for an SKU lookup.
        if (goodsDetailBean.getData().getHasSKU() == 0) {
            final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_specifications, null, false);
            ivIcon = ((ImageView) contentView.findViewById(R.id.iv_icon));
            // No SKU lookup runs in this branch, so the icon comes from the product's own image
            // path; the price view is written only by setSpecificationsPrice.
            Glide.with(this).load(URL.BASEURL + goodsDetailBean.getData().getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivIcon);
            tvSpecificationsMoney = (TextView) contentView.findViewById(R.id.tv_specifications_money);
            contentView.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            ListView lvSpecificationsList = (ListView) contentView.findViewById(R.id.lv_specifications_list);
            lvSpecificationsList.setVisibility(View.GONE);
            Button btnConfirm = (Button) contentView.findViewById(R.id.brn_confirm);
            tvReduction = (TextView) contentView.findViewById(R.id.tv_reduction);
            tvNumber = (TextView) contentView.findViewById(R.id.tv_number);
            tvAdd = (TextView) contentView.findViewById(R.id.tv_add);
            chooseNumber = 1;
            tvReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseNumber > 1) {
                        chooseNumber = chooseNumber - 1;
                        tvNumber.setText(chooseNumber + "");
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseNumber = chooseNumber + 1;
                    tvNumber.setText(chooseNumber + "");
                }
            });
            // Sends the counter's text as quantity with the skuId taken from the first SKU in
            // setGoodsSpecifications.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setShopCar("" + tvNumber.getText().toString());
                    popupWindow.dismiss();
                }
            });
            popupWindow = PopWindowUtil.getInstance().makePopupWindow(contentView).
                    showLocation(this, slidedetails, Gravity.BOTTOM);

        } else {
            // Same popup layout as above, but the list stays visible and the confirm button needs
            // skuBean.
            final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_specifications, null, false);
            ivIcon = ((ImageView) contentView.findViewById(R.id.iv_icon));

            tvSpecificationsMoney = (TextView) contentView.findViewById(R.id.tv_specifications_money);

            contentView.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            ListView lvSpecificationsList = (ListView) contentView.findViewById(R.id.lv_specifications_list);
            Button btnConfirm = (Button) contentView.findViewById(R.id.brn_confirm);
            tvReduction = (TextView) contentView.findViewById(R.id.tv_reduction);
            tvNumber = (TextView) contentView.findViewById(R.id.tv_number);
            tvAdd = (TextView) contentView.findViewById(R.id.tv_add);
            chooseNumber = 1;
            tvReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseNumber > 1) {
                        chooseNumber = chooseNumber - 1;
                        tvNumber.setText(chooseNumber + "");
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseNumber = chooseNumber + 1;
                    tvNumber.setText(chooseNumber + "");
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the lookup answers, or right after a choice changed, does
                    // nothing.
                    if (skuBean == null) {
                        return;
                    }
                    skuId = skuBean.getData().getId();
                    specificationsText = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (i == specificationCountBeans.size() - 1) {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                        } else {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                        }
                    }
                    tvSpecifications.setText(specificationsText);
                    if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                        ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                    } else {
                        setShopCar("" + tvNumber.getText().toString());
                        popupWindow.dismiss();
                    }
                }
            });
            // The list, the choice listener and the opening lookup below work as in the attribute
            // popup of onViewClicked.
            shopDetailSpecificationsAdapter = new ShopDetailSpecificationsAdapter(guigeList, this, specificationCountBeans);
            lvSpecificationsList.setAdapter(shopDetailSpecificationsAdapter);
            shopDetailSpecificationsAdapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
                @Override
                public void onSteeringWheelChanged(int attributePosition, int valueIndex) {
                    skuBean = null;
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (specificationCountBeans.get(i).getPosition() == attributePosition) {
                            specificationCountBeans.set(i, new SpecificationCountBean(i, valueIndex));
                        }
                    }
                    shopDetailSpecificationsAdapter.notifyDataSetChanged();
                    skuAttrPairs = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        skuAttrPairs = skuAttrPairs + "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
                    }
                    if (skuAttrPairs.contains(",")) {
                        String substring = skuAttrPairs.substring(0, skuAttrPairs.length() - 1);
                        setSpecificationsPrice("[" + substring + "]");
                    }
                    specificationsText = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (i == specificationCountBeans.size() - 1) {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                        } else {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                        }
                    }
                    tvSpecifications.setText(specificationsText);
                }
            });
            skuAttrPairs = "";
            for (int i = 0; i < specificationCountBeans.size(); i++) {
                skuAttrPairs = skuAttrPairs + "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
            }
            if (skuAttrPairs.contains(",")) {
                String substring = skuAttrPairs.substring(0, skuAttrPairs.length() - 1);
                setSpecificationsPrice("[" + substring + "]");
            }
            popupWindow = PopWindowUtil.getInstance().makePopupWindow(contentView).
                    showLocation(this, slidedetails, Gravity.BOTTOM);

        }
    }

    /**
     * 购买
     */
    private void buyShop() {
        // Mirrors addShopCar, but confirm opens ConfirmOrderActivity with one order entry instead
        // of calling setShopCar.
        if (goodsDetailBean.getData().getHasSKU() == 0) {
            final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_specifications, null, false);
            ivIcon = ((ImageView) contentView.findViewById(R.id.iv_icon));
            Glide.with(this).load(URL.BASEURL + goodsDetailBean.getData().getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivIcon);
            tvSpecificationsMoney = (TextView) contentView.findViewById(R.id.tv_specifications_money);
            contentView.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            ListView lvSpecificationsList = (ListView) contentView.findViewById(R.id.lv_specifications_list);
            lvSpecificationsList.setVisibility(View.GONE);
            Button btnConfirm = (Button) contentView.findViewById(R.id.brn_confirm);
            tvReduction = (TextView) contentView.findViewById(R.id.tv_reduction);
            tvNumber = (TextView) contentView.findViewById(R.id.tv_number);
            tvAdd = (TextView) contentView.findViewById(R.id.tv_add);
            chooseNumber = 1;
            tvReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseNumber > 1) {
                        chooseNumber = chooseNumber - 1;
                        tvNumber.setText(chooseNumber + "");
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseNumber = chooseNumber + 1;
                    tvNumber.setText(chooseNumber + "");
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShopDataDetailActivity.this, ConfirmOrderActivity.class);
                    ArrayList<OrderIntentBean> orderIntentBeans = new ArrayList<>();
                    // For a product with hasSKU 0 the entry uses the skuId from
                    // setGoodsSpecifications, the product's image path and VIP price, and an empty
                    // SKU name.
                    orderIntentBeans.add(new OrderIntentBean(skuId, goodsDetailBean.getData().getImgPath(), "", goodsDetailBean.getData().getProductName(), goodsDetailBean.getData().getVipPrice(), tvNumber.getText().toString(), goodsDetailBean.getData().getId()));
                    intent.putExtra("bean", orderIntentBeans);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            });
            popupWindow = PopWindowUtil.getInstance().makePopupWindow(contentView).
                    showLocation(this, slidedetails, Gravity.BOTTOM);

        } else {
            // SKU branch: confirm needs skuBean and sends the looked-up SKU's data.
            final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_specifications, null, false);
            ivIcon = ((ImageView) contentView.findViewById(R.id.iv_icon));
            tvSpecificationsMoney = (TextView) contentView.findViewById(R.id.tv_specifications_money);
            contentView.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            ListView lvSpecificationsList = (ListView) contentView.findViewById(R.id.lv_specifications_list);
            Button btnConfirm = (Button) contentView.findViewById(R.id.brn_confirm);
            tvReduction = (TextView) contentView.findViewById(R.id.tv_reduction);
            tvNumber = (TextView) contentView.findViewById(R.id.tv_number);
            tvAdd = (TextView) contentView.findViewById(R.id.tv_add);
            chooseNumber = 1;
            tvReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseNumber > 1) {
                        chooseNumber = chooseNumber - 1;
                        tvNumber.setText(chooseNumber + "");
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseNumber = chooseNumber + 1;
                    tvNumber.setText(chooseNumber + "");
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (skuBean == null) {
                        return;
                    }
                    skuId = skuBean.getData().getId();
                    specificationsText = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (i == specificationCountBeans.size() - 1) {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                        } else {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                        }
                    }
                    tvSpecifications.setText(specificationsText);
                    if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                        ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                    } else {
                        Intent intent = new Intent(ShopDataDetailActivity.this, ConfirmOrderActivity.class);
                        ArrayList<OrderIntentBean> orderIntentBeans = new ArrayList<>();
                        orderIntentBeans.add(new OrderIntentBean(skuBean.getData().getId(), skuBean.getData().getSkuImg(), skuBean.getData().getSkuName(), goodsDetailBean.getData().getProductName(), skuBean.getData().getVipPrice(), tvNumber.getText().toString(), goodsDetailBean.getData().getId()));
                        intent.putExtra("bean", orderIntentBeans);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                }
            });
            shopDetailSpecificationsAdapter = new ShopDetailSpecificationsAdapter(guigeList, this, specificationCountBeans);
            lvSpecificationsList.setAdapter(shopDetailSpecificationsAdapter);
            shopDetailSpecificationsAdapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
                @Override
                public void onSteeringWheelChanged(int attributePosition, int valueIndex) {
                    skuBean = null;
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (specificationCountBeans.get(i).getPosition() == attributePosition) {
                            specificationCountBeans.set(i, new SpecificationCountBean(i, valueIndex));
                        }
                    }
                    shopDetailSpecificationsAdapter.notifyDataSetChanged();
                    skuAttrPairs = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        skuAttrPairs = skuAttrPairs + "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
                    }
                    if (skuAttrPairs.contains(",")) {
                        String substring = skuAttrPairs.substring(0, skuAttrPairs.length() - 1);
                        setSpecificationsPrice("[" + substring + "]");
                    }
                    specificationsText = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (i == specificationCountBeans.size() - 1) {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                        } else {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                        }
                    }
                    tvSpecifications.setText(specificationsText);
                }
            });
            skuAttrPairs = "";
            for (int i = 0; i < specificationCountBeans.size(); i++) {
                skuAttrPairs = skuAttrPairs + "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
            }
            if (skuAttrPairs.contains(",")) {
                String substring = skuAttrPairs.substring(0, skuAttrPairs.length() - 1);
                setSpecificationsPrice("[" + substring + "]");
            }
            popupWindow = PopWindowUtil.getInstance().makePopupWindow(contentView).
                    showLocation(this, slidedetails, Gravity.BOTTOM);

        }
    }

    /**
     * 获取商品规格
     */
    private void setGoodsSpecifications() {
        // Last request of the load chain, started from setRecommend's response.
        OkHttpUtils.get().url(URL.GOODSPRODUCTSATTRIBUTES).addParams("productId", getIntent().getStringExtra("productId")).addParams("limit", "-1").addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // The loading dialog from setGoodsDetail closes here, once every earlier request
                // of the chain has answered.
                LoadingCustom.dismissprogress();
                goodsSpecofocatiomsBean = new Gson().fromJson(response, GoodsSpecofocatiomsBean.class);
                guigeList = new ArrayList<>();
                canshuList = new ArrayList<>();
                // Worked example: attributes A (isSku 1), B (isSku 0) and C (isSku 1) give
                // guigeList [A, C], canshuList [A, B, C] and specificationCountBeans [(0,0),
                // (1,0)].
                for (int i = 0; i < goodsSpecofocatiomsBean.getData().size(); i++) {
                    if (goodsSpecofocatiomsBean.getData().get(i).getIsSku() == 1) {
                        guigeList.add(goodsSpecofocatiomsBean.getData().get(i));
                    }
                    canshuList.add(goodsSpecofocatiomsBean.getData().get(i));
                }
                // New entries replace the choices from a previous load, so each resume starts
                // again at value 0 of every attribute.
                specificationCountBeans = new ArrayList<>();
                for (int i = 0; i < guigeList.size(); i++) {
                    specificationCountBeans.add(new SpecificationCountBean(i, 0));
                }
                // Reads goodsDetailBean, set earlier in the chain by setGoodsDetail. With hasSKU 0
                // the specifications row is hidden, and get(0) needs at least one SKU in the
                // detail response.
                if (goodsDetailBean.getData().getHasSKU() == 0) {
                    rlSpecifications.setVisibility(View.GONE);
                    skuId = goodsDetailBean.getData().getSkus().get(0).getId();
                } else if (goodsDetailBean.getData().getHasSKU() == 1) {
                    // Appends to specificationsText; in the example the row shows the fixed prefix
                    // followed by "A,C".
                    for (int i = 0; i < guigeList.size(); i++) {
                        if (i == guigeList.size() - 1) {
                            specificationsText = specificationsText + guigeList.get(i).getAttributeName();
                        } else {
                            specificationsText = specificationsText + guigeList.get(i).getAttributeName() + ",";
                        }
                    }
                    tvSpecifications.setText("选择" + specificationsText);
                }
                // Hides the parameter row when no attributes came back, which leaves parameterText
                // empty.
                if (canshuList.size() == 0) {
                    rlParameter.setVisibility(View.GONE);
                }
                // Same join as above over every attribute, giving "A,B,C" in the example.
                for (int i = 0; i < canshuList.size(); i++) {
                    if (i == canshuList.size() - 1) {
                        parameterText = parameterText + canshuList.get(i).getAttributeName();
                    } else {
                        parameterText = parameterText + canshuList.get(i).getAttributeName() + ",";
                    }
                }
                tvParameter.setText(parameterText);
            }
        });
    }

    /**
     * The skuAttrs parameter must already be the bracketed list built by the callers, e.g.
     * "[[3,11],[5,20]]".
     */
    private void setSpecificationsPrice(String skuAttrs) {

        // Posts productId and the chosen pairs. Every response assigns skuBean, so when several
        // lookups are in flight the field ends with whichever response arrived last.
        OkHttpUtils.post().url(URL.ATTRTOSKU).addParams("productId", getIntent().getStringExtra("productId")).addParams("skuAttrs", skuAttrs).addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // The response replaces skuBean. The confirm handlers read skuBean, and the
                // popup's icon and price show it.
                skuBean = new Gson().fromJson(response, SkuBean.class);
                // The icon and price go into the views of whichever popup was opened last.
                Glide.with(ShopDataDetailActivity.this).load(URL.BASEURL + skuBean.getData().getSkuImg()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivIcon);
                tvSpecificationsMoney.setText("￥ " + skuBean.getData().getVipPrice());
            }
        });
    }

    /**
     * Builds a three-item menu popup; each item starts its own screen, and the home item also
     * closes this one.
     */
    private void menuMore(View view) {
        final View showView = LayoutInflater.from(this).inflate(R.layout.pop_menu_more, null, false);
        AutoLinearLayout llMessage = (AutoLinearLayout) showView.findViewById(R.id.ll_message);
        AutoLinearLayout llHome = (AutoLinearLayout) showView.findViewById(R.id.ll_home);
        AutoLinearLayout llSearch = (AutoLinearLayout) showView.findViewById(R.id.ll_search);
        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopDataDetailActivity.this, MessageActivity.class);
                startActivity(intent);
            }
        });
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts FinishEvent on the default EventBus before finishing this screen.
                EventBus.getDefault().post(new FinishEvent());
                finish();
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopDataDetailActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        // The menu drops 40 design px below its button, scaled by screen height without the
        // status bar.
        popupWindow = PopWindowUtil.getInstance().makePopupWindowWrapAll(showView, this).
                showLocationWithAnimation(this, view, 0, (int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 40));
    }

    /**
     * 获取商品详情
     */
    private void setGoodsDetail() {
        // The loading dialog stays up until setGoodsSpecifications answers or a LoadingDissmiss
        // event arrives.
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.get().url(URL.GOODSPRODUCTS + "/" + getIntent().getStringExtra("productId")).addParams("limit", "-1").addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                goodsDetailBean = new Gson().fromJson(response, GoodsDetailBean.class);
                // collectionId is copied whether or not the product is a favorite;
                // deleteCollection uses it.
                collectionId = goodsDetailBean.getData().getFarvirateId();
                // Only the true branch sets the icon; the false branch leaves whatever icon the
                // layout or an earlier tap set.
                if (goodsDetailBean.getData().isFarvirate()) {
                    ivCollection.setBackgroundResource(R.mipmap.index_yishoucang);
                    isCollection = true;
                } else {
                    isCollection = false;
                }
                // The freight text is set only when getFreeShipping() is 0; otherwise the view
                // keeps its current text.
                if (goodsDetailBean.getData().getFreeShipping() == 0) {
                    tvFreight.setText("快递：免运费");
                }
                tvMoney.setText("￥ " + goodsDetailBean.getData().getSalePrice());
                tvVipMoney.setText(goodsDetailBean.getData().getVipPrice());
                tvContext.setText(goodsDetailBean.getData().getProductName());
                // The detail images of an earlier load (before this screen resumed) are replaced.
                tvGoodsDetail.removeAllViews();
                if (goodsDetailBean.getData().getContent() != null) {
                    for (int i = 0; i < goodsDetailBean.getData().getContent().size(); i++) {
                        final ImageView imageView = new ImageView(ShopDataDetailActivity.this);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Added in the content's order; each view is sized and filled when its own
                        // image has loaded.
                        tvGoodsDetail.addView(imageView);
                        // Loads through Glide with the application context, so these requests
                        // follow the application's lifecycle, not this activity's.
                        Glide.with(MyApplication.getInstance())
                                .asBitmap()
                                .load(URL.BASEURL + goodsDetailBean.getData().getContent().get(i).getPath()).apply(new RequestOptions().error(R.mipmap.jiazai))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // The view takes the screen width and the height that
                                        // keeps this image's proportions.
                                        int height = resource.getHeight();
                                        int width = resource.getWidth();
                                        // Worked example: a 750 x 1500 image on a 1080 px wide
                                        // screen gets 1500 * 1080 / 750 = 2160 px. Multiplying
                                        // before dividing keeps integer precision.
                                        imageHeight = height * dmWidth / width;
                                        imageView.setLayoutParams(new LinearLayout.LayoutParams(dmWidth, imageHeight));
                                        imageView.setImageBitmap(resource);
                                    }

                                });
                    }
                }
                // The banner list skips entries with a null path.
                List<String> bannerList = new ArrayList<>();
                for (int i = 0; i < goodsDetailBean.getData().getBanners().size(); i++) {
                    if (goodsDetailBean.getData().getBanners().get(i).getPath() != null) {
                        bannerList.add(URL.BASEURL + goodsDetailBean.getData().getBanners().get(i).getPath());
                    }

                }
                // The banner shows only entries with a non-null path. It does not wait for the
                // content images, which may be none or fail to load.
                banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
                // Next request of the chain; setEvaluation then calls setRecommend, which calls
                // setGoodsSpecifications.
                setEvaluation();
            }
        });
    }

    /**
     * 收藏商品
     */
    private void setCollection() {
        // Posts the productId to the favorites URL; the click handler has already set isCollection
        // to true.
        OkHttpUtils.post().url(URL.MEMBERSFARVIRATE).addParams("productId", getIntent().getStringExtra("productId")).addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                CollectionBean collectionBean = new Gson().fromJson(response, CollectionBean.class);
                // The response's id is a string and is parsed to an int for the delete URL.
                collectionId = Integer.parseInt(collectionBean.getData().getId());
                ToastUtils.showLong(ShopDataDetailActivity.this, "收藏成功");
                ivCollection.setBackgroundResource(R.mipmap.index_yishoucang);
            }
        });
    }

    /**
     * 取消收藏
     */
    private void deleteCollection() {
        // Deletes the favorite by appending collectionId to the favorites URL; the click handler
        // has already cleared isCollection.
        OkHttpUtils.delete().url(URL.MEMBERSFARVIRATE + "/" + collectionId).addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(ShopDataDetailActivity.this, "取消成功");
                ivCollection.setBackgroundResource(R.mipmap.index_shoucang);
            }
        });
    }

    /**
     * 获取评价
     */
    private void setEvaluation() {
        OkHttpUtils.get().url(URL.GOODSCOMMENTS).addParams("productId", getIntent().getStringExtra("productId")).addParams("limit", "-1").addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                EvaluationBean evaluationBean = new Gson().fromJson(response, EvaluationBean.class);
                // The count is the number of entries in this response, e.g. "(3)".
                tvEvaluationNum.setText("(" + evaluationBean.getData().getList().size() + ")");
                // Only the first review is shown on this page; with none, the stars are hidden and
                // the other review views keep their current content.
                if (evaluationBean.getData().getList().size() > 0) {
                    starBarView.setVisibility(View.VISIBLE);
                    Glide.with(MyApplication.getInstance()).load(URL.BASEURL + evaluationBean.getData().getList().get(0).getHeadImg()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivUserIcon);
                    ivUserName.setText(evaluationBean.getData().getList().get(0).getUsername());
                    ivUserEvaluation.setText(evaluationBean.getData().getList().get(0).getReviewContent());
                    starBarView.setStarRating(evaluationBean.getData().getList().get(0).getReviewMark());
                    // Shows the review date and the reviewed SKU's name, separated by two spaces.
                    tvSpecificationsEvaluation.setText(evaluationBean.getData().getList().get(0).getReviewDate() + "  " + evaluationBean.getData().getList().get(0).getSkuName());
                } else {
                    starBarView.setVisibility(View.GONE);
                }
                // Next request of the chain.
                setRecommend();
            }
        });
    }

    /**
     * Fetches the recommended products without a productId parameter and fills the grid.
     */
    private void setRecommend() {
        OkHttpUtils.get().url(URL.GOODSPRODUCTSREFER).addParams("limit", "-1").addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                recommendBean = new Gson().fromJson(response, RecommendBean.class);
                RecommendDataAdapter recommendDataAdapter = new RecommendDataAdapter(recommendBean.getData(), ShopDataDetailActivity.this);
                gvRecommend.setAdapter(recommendDataAdapter);
                gvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Opens a new instance of this activity for the tapped product and
                        // finishes this one, so each hop replaces the current screen.
                        Intent intent = new Intent(ShopDataDetailActivity.this, ShopDataDetailActivity.class);
                        // position indexes recommendBean.getData(), the same list the adapter
                        // shows.
                        intent.putExtra("productId", "" + recommendBean.getData().get(position).getId());
                        startActivity(intent);
                        finish();
                    }
                });
                // The attributes are fetched last, after the recommendations.
                setGoodsSpecifications();
            }
        });
    }

    /**
     * 加入购物车
     */
    private void setShopCar(String num) {
        // Sends the skuId field, not a parameter, so callers must set skuId first; num is the
        // counter text.
        OkHttpUtils.post().url(URL.MEMBERSCART).addParams("skuId", skuId + "").addParams("quantity", num).addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(ShopDataDetailActivity.this, "加入购物车成功");
                // The response also dismisses popupWindow, which the confirm handler has usually
                // closed already.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Reads the header from MyApplication's "session" preferences, the same file the other
        // requests read through this activity.
        OkHttpUtils.get().url(URL.MEMBERS).addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                // An agentId of 0 hides the VIP row; any other value shows it.
                if (userInfoBean.getData().getAgentId() == 0) {
                    llVip.setVisibility(View.GONE);
                } else {
                    llVip.setVisibility(View.VISIBLE);
                }
                // Continues the chain only after user info has answered.
                setGoodsDetail();
            }
        });
    }

    /**
     * Subscribed on the main thread; a LoadingDissmiss event closes the dialog shown in
     * setGoodsDetail, as a second way to end it besides setGoodsSpecifications' response.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadingDissmiss event) {
        LoadingCustom.dismissprogress();
    }
}
