/*
 * Shows product search results as a grid or a list, loaded from the products endpoint with the
 * search text, a sort order and optional price and category filters. initView fills the search box
 * from the launching intent and runs the first load. The sort bar, the search icon and the
 * keyboard search action call setListData again with an order string, while the filter popup's
 * Confirm calls setScreenListData. Both loads share the filter state in minMoney, maxMoney and
 * categoryId, and both replace shopDataListBean, which item clicks read to open a product's
 * detail. setListData also chains setTypeList, whose category data must exist before the filter
 * popup can open.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.ShopDataGridAdapter;
import com.example.administrator.gongbihua.adapter.ShopDataListAdapter;
import com.example.administrator.gongbihua.adapter.ShopDataListTypeAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.HomeTypeBean;
import com.example.administrator.gongbihua.bean.ShopDataListBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.FinishEvent;
import com.example.administrator.gongbihua.util.KeyboardUtils;
import com.example.administrator.gongbihua.util.PopWindowUtil;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDataListActivity extends BaseActicvity {


    @BindView(R.id.iv_change_xml)
    TextView ivChangeXml;
    @BindView(R.id.tv_comprehensive_text)
    TextView tvComprehensiveText;
    @BindView(R.id.iv_comprehensive_icon)
    ImageView ivComprehensiveIcon;
    @BindView(R.id.ll_comprehensive)
    AutoLinearLayout llComprehensive;
    @BindView(R.id.tv_number_text)
    TextView tvNumberText;
    @BindView(R.id.ll_number)
    AutoLinearLayout llNumber;
    @BindView(R.id.tv_price_text)
    TextView tvPriceText;
    @BindView(R.id.iv_price_icon)
    ImageView ivPriceIcon;
    @BindView(R.id.ll_price)
    AutoLinearLayout llPrice;
    @BindView(R.id.tv_screen_text)
    TextView tvScreenText;
    @BindView(R.id.iv_screen_icon)
    ImageView ivScreenIcon;
    @BindView(R.id.ll_screen)
    AutoLinearLayout llScreen;
    @BindView(R.id.ll_order_type)
    AutoLinearLayout llOrderType;
    @BindView(R.id.lv_shop_list)
    ListView lvShopDataList;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.gv_shop_data_list)
    GridView gvShopDataList;

    /**
     * Which entry of the sort popup is checked: 0 for the default order, sent as an empty
     * orderStr, and 1 for newest first.
     */
    private int comprehensivePosition = 0;
    /**
     * Holds whichever popup was shown last, sort or filter, and each popup's listeners dismiss
     * through this field.
     */
    private PopupWindow popupWindow;
    private AutoRelativeLayout rlComprehensiveSequencing;
    private AutoRelativeLayout rlNewTime;
    private ImageView ivComprehensiveSequencing;
    private ImageView ivNewTime;
    /**
     * Direction of the next price sort. At 0 a tap sends salePrice.asc and moves to 1, and at 1 a
     * tap sends salePrice.desc and moves back to 0. Other sort choices do not reset it.
     */
    private int pricePosition = 0;
    /**
     * 0 while the grid is visible and 1 while the list is visible. Both views are filled from the
     * same data.
     */
    private int gridViewNumPosition = 0;
    private EditText etMinMoney;
    private EditText etMaxMoney;
    private GridView gvType;
    private GridView gvBrand;
    private ShopDataListTypeAdapter shopDataListTypeAdapter;
    private Button btnReset;
    private Button btnConfirm;
    /**
     * Price bounds kept across filter popups. An empty string leaves that bound out of the
     * request, and otherwise the text is sent as entered, with no numeric check.
     */
    private String minMoney = "";
    private String maxMoney = "";
    /**
     * One flag per category in homeTypeBean, at the same index. It is created only in the
     * setTypeList response, true for the category in categoryId, so the filter popup opens only
     * once a list load and its category fetch have finished. At most one entry is true, because
     * the grid click handler enforces this.
     */
    private ArrayList<Boolean> typeClickList;
    /**
     * "-1" means no category filter, and the categoryId parameter is then left out of the request.
     * ShopDataListActivity sets its category here before the first load.
     */
    String categoryId = "-1";
    /**
     * Latest product response. Both adapters and both item click handlers read its data list by
     * position.
     */
    private ShopDataListBean shopDataListBean;
    /**
     * Null until the first setTypeList response arrives, and while null the filter popup does not
     * open.
     */
    private HomeTypeBean homeTypeBean;
    private ImageView ivTypeIcon;
    private ImageView ivBrandIcon;
    private AutoRelativeLayout rlAllType;
    private AutoRelativeLayout rlAllBrand;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_data_list;
    }

    @Override
    protected void initView() {
        // The search text must be in place before the first load, because setListData reads
        // productName from this box.
        etSearch.setText(getIntent().getStringExtra("searchText"));
        setListData("");
        // The keyboard's search key reruns the load with an empty orderStr. Returning false lets
        // the default editor handling run as well.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etSearch);
                    setListData("");
                }
                return false;
            }
        });
        // The position maps straight into shopDataListBean's data because the grid's adapter was
        // built from that same list in the same response.
        gvShopDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchDataListActivity.this, ShopDataDetailActivity.class);
                intent.putExtra("productId", shopDataListBean.getData().get(position).getId() + "");
                startActivity(intent);
            }
        });
        // Same lookup for list mode, so switching modes needs no reload.
        lvShopDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchDataListActivity.this, ShopDataDetailActivity.class);
                intent.putExtra("productId", shopDataListBean.getData().get(position).getId() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("商品分类");
    }

    /**
     * Returns true so this screen takes part in EventBus and can receive FinishEvent in onEvent.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }


    /**
     * One handler for the back button, the layout toggle, the four sort bar items and the search
     * icon.
     */
    @OnClick({R.id.title_back_iv, R.id.iv_change_xml, R.id.ll_comprehensive, R.id.ll_number, R.id.ll_price, R.id.ll_screen, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_change_xml:
                // Switches between grid and list by visibility only, and no request is made.
                if (gridViewNumPosition == 0) {
                    gridViewNumPosition = 1;
                    ivChangeXml.setBackgroundResource(R.mipmap.class_hengpai);
                    lvShopDataList.setVisibility(View.VISIBLE);
                    gvShopDataList.setVisibility(View.GONE);
                } else if (gridViewNumPosition == 1) {
                    gridViewNumPosition = 0;
                    ivChangeXml.setBackgroundResource(R.mipmap.class_shupai);
                    lvShopDataList.setVisibility(View.GONE);
                    gvShopDataList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_comprehensive:
                // Changes the arrow icon while the sort popup is open, and the dismiss listener
                // below sets it back.
                ivComprehensiveIcon.setBackgroundResource(R.mipmap.class_lanshang);
                // The popup's views are inflated anew on every open, so the check mark is restored
                // from comprehensivePosition rather than kept by the views.
                View contentView = LayoutInflater.from(this).inflate(R.layout.pop_shop_data_list, null, false);
                rlComprehensiveSequencing = (AutoRelativeLayout) contentView.findViewById(R.id.rl_comprehensive_sequencing);
                ivComprehensiveSequencing = (ImageView) contentView.findViewById(R.id.iv_comprehensive_sequencing);
                rlNewTime = (AutoRelativeLayout) contentView.findViewById(R.id.rl_new_time);
                ivNewTime = (ImageView) contentView.findViewById(R.id.iv_new_time);
                if (comprehensivePosition == 0) {
                    ivComprehensiveSequencing.setVisibility(View.VISIBLE);
                } else if (comprehensivePosition == 1) {
                    ivNewTime.setVisibility(View.VISIBLE);
                }
                popupWindow = PopWindowUtil
                        .getInstance()
                        .makePopupWindow(contentView)
                        .showLocationWithAnimation(this, llOrderType);

                // Default order sends an empty orderStr and resets the other sort labels and the
                // price arrow to their idle look.
                rlComprehensiveSequencing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivComprehensiveSequencing.setVisibility(View.VISIBLE);
                        ivNewTime.setVisibility(View.GONE);
                        tvComprehensiveText.setText("综合");
                        tvComprehensiveText.setTextColor(getResources().getColor(R.color.main));
                        popupWindow.dismiss();
                        setListData("");
                        comprehensivePosition = 0;
                        tvNumberText.setTextColor(getResources().getColor(R.color.black));
                        tvPriceText.setTextColor(getResources().getColor(R.color.black));
                        ivPriceIcon.setBackgroundResource(R.mipmap.class_sanjiao_hui);
                        tvPriceText.setTextColor(getResources().getColor(R.color.black));
                        tvScreenText.setTextColor(getResources().getColor(R.color.black));
                    }
                });

                // Newest first sends addedDate.desc and stores position 1, so the check mark moves
                // on the next open.
                rlNewTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivNewTime.setVisibility(View.VISIBLE);
                        ivComprehensiveSequencing.setVisibility(View.GONE);
                        tvComprehensiveText.setText("新品");
                        tvComprehensiveText.setTextColor(getResources().getColor(R.color.main));
                        popupWindow.dismiss();
                        setListData("addedDate.desc");
                        comprehensivePosition = 1;
                        tvNumberText.setTextColor(getResources().getColor(R.color.black));
                        tvPriceText.setTextColor(getResources().getColor(R.color.black));
                        ivPriceIcon.setBackgroundResource(R.mipmap.class_sanjiao_hui);
                        tvPriceText.setTextColor(getResources().getColor(R.color.black));
                        tvScreenText.setTextColor(getResources().getColor(R.color.black));
                    }
                });


                // Restores the window alpha to 1.0 and resets the arrow whenever this popup
                // closes, including after either choice above.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams parms = getWindow().getAttributes();
                        parms.alpha = 1.0f;
                        getWindow().setAttributes(parms);
                        popupWindow.dismiss();
                        ivComprehensiveIcon.setBackgroundResource(R.mipmap.class_lanxia);

                    }
                });
                break;
            case R.id.ll_number:
                tvNumberText.setTextColor(getResources().getColor(R.color.main));
                // Sales count, descending. The sort label goes back to its default text and
                // colour, but comprehensivePosition keeps its old value.
                setListData("saleCounts.desc");
                tvComprehensiveText.setText("综合");
                tvComprehensiveText.setTextColor(getResources().getColor(R.color.black));
                ivPriceIcon.setBackgroundResource(R.mipmap.class_sanjiao_hui);
                tvPriceText.setTextColor(getResources().getColor(R.color.black));
                tvScreenText.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.ll_price:
                tvPriceText.setTextColor(getResources().getColor(R.color.main));
                // Example: the first tap from 0 sends salePrice.asc and sets 1. The second tap
                // sends salePrice.desc and sets 0 again, so taps alternate.
                if (pricePosition == 0) {
                    pricePosition = 1;
                    ivPriceIcon.setBackgroundResource(R.mipmap.class_sanjiao_two);
                    setListData("salePrice.asc");
                } else if (pricePosition == 1) {
                    pricePosition = 0;
                    ivPriceIcon.setBackgroundResource(R.mipmap.class_sanjiao_three);
                    setListData("salePrice.desc");
                }
                tvComprehensiveText.setText("综合");
                tvComprehensiveText.setTextColor(getResources().getColor(R.color.black));
                tvNumberText.setTextColor(getResources().getColor(R.color.black));
                tvPriceText.setTextColor(getResources().getColor(R.color.main));
                tvScreenText.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.ll_screen:
                // Does nothing until a setTypeList response has set homeTypeBean, since the
                // category grid and its flags come from it.
                if (homeTypeBean == null) {
                    break;
                }
                View popView = LayoutInflater.from(this).inflate(R.layout.pop_screen, null, false);
                etMinMoney = (EditText) popView.findViewById(R.id.et_min_money);
                etMaxMoney = (EditText) popView.findViewById(R.id.et_max_money);
                ivTypeIcon = (ImageView) popView.findViewById(R.id.iv_type_icon);
                rlAllType = (AutoRelativeLayout) popView.findViewById(R.id.rl_all_type);
                ivBrandIcon = (ImageView) popView.findViewById(R.id.iv_brand_icon);
                rlAllBrand = (AutoRelativeLayout) popView.findViewById(R.id.rl_all_brand);
                btnReset = (Button) popView.findViewById(R.id.btn_reset);
                btnConfirm = (Button) popView.findViewById(R.id.btn_confirm);
                gvType = (GridView) popView.findViewById(R.id.gv_type);
                gvBrand = (GridView) popView.findViewById(R.id.gv_brand);
                // Reopening shows the bounds last confirmed or reset, not edits that were left
                // without Confirm.
                etMinMoney.setText(minMoney);
                etMaxMoney.setText(maxMoney);
                // Expands or collapses the category grid. The brand grid below works the same way
                // but gets no adapter here.
                rlAllType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SearchDataListActivity.this.gvType.getVisibility() == View.GONE) {
                            gvType.setVisibility(View.VISIBLE);
                            ivTypeIcon.setBackgroundResource(R.mipmap.index_shangjiantou);
                        } else {
                            gvType.setVisibility(View.GONE);
                            ivTypeIcon.setBackgroundResource(R.mipmap.index_xiajiantou);
                        }
                    }
                });
                rlAllBrand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SearchDataListActivity.this.gvBrand.getVisibility() == View.GONE) {
                            SearchDataListActivity.this.gvBrand.setVisibility(View.VISIBLE);
                            SearchDataListActivity.this.ivBrandIcon.setBackgroundResource(R.mipmap.index_shangjiantou);
                        } else {
                            SearchDataListActivity.this.gvBrand.setVisibility(View.GONE);
                            SearchDataListActivity.this.ivBrandIcon.setBackgroundResource(R.mipmap.index_xiajiantou);
                        }
                    }
                });


                // Reset clears every category flag and both bounds, then reloads with setListData,
                // which also refetches categories and rebuilds typeClickList. The popup stays
                // open.
                btnReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loops over homeTypeBean's size, which relies on typeClickList having
                        // been built from the same category response.
                        for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                            typeClickList.set(i, false);
                        }
                        categoryId = "-1";
                        shopDataListTypeAdapter.notifyDataSetChanged();
                        etMinMoney.setText("");
                        etMaxMoney.setText("");
                        minMoney = "";
                        maxMoney = "";
                        setListData("");
                    }
                });

                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If several flags were true the last one wins. If none is true,
                        // categoryId keeps the value the grid click left, which is "-1" after a
                        // deselect.
                        for (int i = 0; i < typeClickList.size(); i++) {
                            if (typeClickList.get(i) == true) {
                                categoryId = homeTypeBean.getData().get(i).getId() + "";
                            }
                        }
                        // A blank field clears the stored bound, so that bound is left out of the
                        // request.
                        if ((etMinMoney.getText().toString() == null) || (etMinMoney.getText().toString().equals(""))) {
                            minMoney = "";
                        } else {
                            minMoney = etMinMoney.getText().toString();
                        }
                        if ((etMaxMoney.getText().toString() == null) || (etMaxMoney.getText().toString().equals(""))) {
                            maxMoney = "";
                        } else {
                            maxMoney = etMaxMoney.getText().toString();
                        }
                        // setScreenListData does not refetch categories, so typeClickList and the
                        // popup's selection stay as they are. The sort goes back to an empty
                        // orderStr and the labels show the filter as active.
                        setScreenListData("");
                        popupWindow.dismiss();
                        tvComprehensiveText.setText("综合");
                        tvComprehensiveText.setTextColor(getResources().getColor(R.color.black));
                        tvNumberText.setTextColor(getResources().getColor(R.color.black));
                        tvPriceText.setTextColor(getResources().getColor(R.color.black));
                        ivPriceIcon.setBackgroundResource(R.mipmap.class_sanjiao_hui);
                        tvScreenText.setTextColor(getResources().getColor(R.color.main));
                    }
                });
                // The adapter is given typeClickList itself, so the flag changes made by the click
                // handler show up after notifyDataSetChanged.
                shopDataListTypeAdapter = new ShopDataListTypeAdapter(homeTypeBean.getData(), this, typeClickList);
                gvType.setAdapter(shopDataListTypeAdapter);
                gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Single selection. Tapping the selected category clears it and sets
                        // categoryId to "-1", and tapping another selects it and clears the rest.
                        // Example: flags [false, true, false] and a tap on 2 give [false, false,
                        // true] with categoryId set to item 2's id, and a second tap on 2 gives
                        // all false. categoryId changes here at once, before Confirm, so any later
                        // load uses it.
                        for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                            if (position == i) {
                                if (typeClickList.get(position) == true) {
                                    typeClickList.set(position, false);
                                    categoryId = "-1";
                                } else {
                                    typeClickList.set(position, true);
                                    categoryId = homeTypeBean.getData().get(i).getId() + "";
                                }
                            } else {
                                typeClickList.set(i, false);
                            }
                        }
                        shopDataListTypeAdapter.notifyDataSetChanged();
                    }
                });
                // The filter popup is wrap-sized and shown against llParent with Gravity.RIGHT.
                popupWindow = PopWindowUtil
                        .getInstance()
                        .makePopupWindowWrap(popView)
                        .showLocation(this, llParent, Gravity.RIGHT);
                break;
            case R.id.iv_search:
                // Hides the keyboard, then reloads with the current search text and the default
                // order.
                KeyboardUtils.hideKeyboard(etSearch);
                setListData("");
                break;
        }
    }

    /**
     * Loads products with the given orderStr plus the current search text and filters, fills both
     * views from the response, then chains setTypeList. value is sent even when it is empty.
     */
    private void setListData(String value) {
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.GOODSPRODUCTS);
        getBuilder.addParams("limit", "-1");
        getBuilder.addParams("orderStr", value);
        getBuilder.addParams("productName", etSearch.getText().toString());
        // Bounds go out as salePrice[0] for the minimum and salePrice[1] for the maximum, and each
        // is left out while empty. Example: min "10" and max "" send only salePrice[0]=10.
        if (!minMoney.equals("")) {
            getBuilder.addParams("salePrice[0]", minMoney);
        }
        if (!maxMoney.equals("")) {
            getBuilder.addParams("salePrice[1]", maxMoney);
        }
        if (!categoryId.equals("-1")) {
            getBuilder.addParams("categoryId", categoryId);
        }
        // The auth header comes from the "session" preferences under key "headers". If that key is
        // missing, an empty authorization value is sent.
        SharedPreferences sp = getSharedPreferences("session", MODE_PRIVATE);
        getBuilder.addHeader("authorization", sp.getString("headers", ""));
        getBuilder.build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Both adapters are rebuilt on each response rather than refreshed.
                // shopDataListBean is replaced in the same callback, so item clicks stay in step
                // with what is shown.
                shopDataListBean = new Gson().fromJson(response, ShopDataListBean.class);
                ShopDataGridAdapter shopDataGridAdapter = new ShopDataGridAdapter(shopDataListBean.getData(), SearchDataListActivity.this);
                gvShopDataList.setAdapter(shopDataGridAdapter);
                ShopDataListAdapter shopDataListAdapter = new ShopDataListAdapter(shopDataListBean.getData(), SearchDataListActivity.this);
                lvShopDataList.setAdapter(shopDataListAdapter);
                // Refetches categories after every list load. This replaces typeClickList with a
                // new list that highlights the category still in categoryId.
                setTypeList();
            }
        });
    }

    /**
     * Same request as setListData with the parameters added in another order, but it does not call
     * setTypeList afterwards.
     */
    private void setScreenListData(String value) {
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.GOODSPRODUCTS);
        if (!minMoney.equals("")) {
            getBuilder.addParams("salePrice[0]", minMoney);
        }
        if (!maxMoney.equals("")) {
            getBuilder.addParams("salePrice[1]", maxMoney);
        }
        if (!categoryId.equals("-1")) {
            getBuilder.addParams("categoryId", categoryId);
        }
        getBuilder.addParams("limit", "-1");
        getBuilder.addParams("productName", etSearch.getText().toString());
        getBuilder.addParams("orderStr", value);
        SharedPreferences sp = getSharedPreferences("session", MODE_PRIVATE);
        getBuilder.addHeader("authorization", sp.getString("headers", ""));
        getBuilder.build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Replaces shopDataListBean and both adapters just as setListData does.
                shopDataListBean = new Gson().fromJson(response, ShopDataListBean.class);
                ShopDataGridAdapter shopDataGridAdapter = new ShopDataGridAdapter(shopDataListBean.getData(), SearchDataListActivity.this);
                gvShopDataList.setAdapter(shopDataGridAdapter);
                ShopDataListAdapter shopDataListAdapter = new ShopDataListAdapter(shopDataListBean.getData(), SearchDataListActivity.this);
                lvShopDataList.setAdapter(shopDataListAdapter);
            }
        });
    }

    /**
     * Fetches the categories used by the filter popup, with pid "0". It fills homeTypeBean and
     * rebuilds typeClickList with one entry per category, true only for the one in categoryId.
     */
    private void setTypeList() {
        // Sends pid 0 with the same limit and authorization header as the product requests.
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.GOODSCATEGORIES);
        getBuilder.addParams("limit", "-1");
        getBuilder.addParams("pid", "0");
        SharedPreferences sp = SearchDataListActivity.this.getSharedPreferences("session", MODE_PRIVATE);
        getBuilder.addHeader("authorization", sp.getString("headers", ""));
        getBuilder.build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                homeTypeBean = new Gson().fromJson(response, HomeTypeBean.class);
                // A new list object is made here, so an adapter built before this response keeps
                // the old list until the filter popup is opened again.
                typeClickList = new ArrayList<>();
                for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                    // Ids are compared as strings, matching how categoryId is stored. Example:
                    // categoryId "12" and ids 5, 12 and 30 give [false, true, false].
                    typeClickList.add((homeTypeBean.getData().get(i).getId() + "").equals(categoryId));
                }
            }
        });
    }

    /**
     * Closes this screen whenever a FinishEvent is posted, with delivery on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent e) {
        finish();
    }

}
