/*
 * Lists the user's orders under five status tabs, with paging and pull-to-refresh. The "type"
 * extra read in initView picks the starting tab. A tab click, refresh, resume, CarEvent or
 * RefreshEvent resets page to 1, clears list and calls getOrder, while loadMore only advances page
 * so the next response is appended. getOrder turns the current type into status parameters,
 * requests ten orders for the current page and appends them to the shared list. That list backs a
 * single OrderAdapter created on the first response and updated afterwards, and the no-data view
 * is shown whenever the accumulated list is empty.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.OrderAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.CarEvent;
import com.example.administrator.gongbihua.event.RefreshEvent;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActicvity {


    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.view_send)
    View viewSend;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.view_receive)
    View viewReceive;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.view_finish)
    View viewFinish;

    @BindView(R.id.rl_none_data)
    AutoRelativeLayout rlNoneData;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.view_pay)
    View viewPay;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.ll_parent)
    AutoLinearLayout parent;
    /**
     * Only "all", "pay", "send", "receive" and "finish" are matched by onResume; a tab click
     * overwrites the value, and getOrder maps it to status filters.
     */
    private String type;
    /**
     * Created once on the first response and reused; later responses hand it the current list
     * through setDataList.
     */
    private OrderAdapter orderAdapter;
    private OrderBean orderBean;
    /**
     * 1-based page index, with 10 orders per page. loadMore increments it; refresh, a tab click,
     * onResume and the CarEvent and RefreshEvent reloads reset it to 1.
     */
    private int page = 1;
    /**
     * Accumulates the orders of every page loaded since the last reset; getOrder appends each
     * response to it.
     */
    private ArrayList<OrderBean.DataBean> list;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list and page 1 mean that returning to this screen reloads the first page of the
        // current tab instead of appending to what was shown.
        list = new ArrayList<>();
        page = 1;
        list.clear();
        switch (type) {
            case "all":
                changeTitle(tvAll, viewAll);
                list.clear();
                getOrder(type);
                break;
            case "pay":
                changeTitle(tvPay, viewPay);
                list.clear();
                getOrder(type);
                break;
            case "send":
                changeTitle(tvSend, viewSend);
                list.clear();
                getOrder(type);
                break;
            case "receive":
                changeTitle(tvReceive, viewReceive);
                list.clear();
                getOrder(type);
                break;
            case "finish":
                changeTitle(tvFinish, viewFinish);
                list.clear();
                getOrder(type);
                break;
            // A type that matches no tab leaves every tab unhighlighted and loads nothing.
            default:
                break;
        }

        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The pull indicator is closed at once; the reload then runs in the background and
                // fills the list when its response arrives.
                refreshLayout.finishRefresh();
                page = 1;
                list.clear();
                getOrder(type);

            }

            @Override
            public void loadMore() {
                refreshLayout.finishLoadMore();
                // The list is not cleared, so the next page is appended: after pages 1 and 2 of
                // ten orders each, page becomes 3 and a full response brings the list to 30.
                page++;
                getOrder(type);

            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的订单");
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_all, R.id.tv_finish, R.id.tv_pay, R.id.tv_receive, R.id.tv_send})
    public void onViewClicked(View view) {
        // Reset for every click, including the back arrow, before the switch decides what to do.
        page = 1;
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_all:
                type = "all";
                changeTitle(tvAll, viewAll);
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_finish:
                type = "finish";
                changeTitle(tvFinish, viewFinish);
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_pay:
                type = "pay";
                changeTitle(tvPay, viewPay);
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_receive:
                type = "receive";
                changeTitle(tvReceive, viewReceive);
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_send:
                type = "send";
                changeTitle(tvSend, viewSend);
                list.clear();
                getOrder(type);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all five labels to black and hides all five underlines, then highlights only the
     * given pair, so exactly one tab looks selected.
     */
    private void changeTitle(TextView textView, View view) {
        tvAll.setTextColor(getResources().getColor(R.color.black));
        tvSend.setTextColor(getResources().getColor(R.color.black));
        tvPay.setTextColor(getResources().getColor(R.color.black));
        tvReceive.setTextColor(getResources().getColor(R.color.black));
        tvFinish.setTextColor(getResources().getColor(R.color.black));
        viewAll.setVisibility(View.GONE);
        viewSend.setVisibility(View.GONE);
        viewPay.setVisibility(View.GONE);
        viewReceive.setVisibility(View.GONE);
        viewFinish.setVisibility(View.GONE);
        textView.setTextColor(getResources().getColor(R.color.main));
        view.setVisibility(View.VISIBLE);
    }

    private void getOrder(String type) {
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.ORDER);
        // The "pay" tab asks for two statuses as an indexed array, status[0]=0 and status[1]=1;
        // "all" adds no status filter.
        if (type.equals("pay")) {
            getBuilder.addParams("status[0]", "0").addParams("status[1]", "1");
        }
        if (type.equals("send")) {
            getBuilder.addParams("status", "2");
        }
        if (type.equals("receive")) {
            getBuilder.addParams("status", "3");
        }
        if (type.equals("finish")) {
            getBuilder.addParams("status", "4");
        }
        // Example: the second page of the "send" tab requests status=2&limit=10&page=2.
        getBuilder.addParams("limit", "10").addParams("page", page + "")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {

            @Override
            public void onResponse(String response) throws IOException {
                orderBean = new Gson().fromJson(response, OrderBean.class);
                // Appends rather than replaces; callers that want a fresh list clear it first.
                OrderActivity.this.list.addAll(orderBean.getData());
                // Checked on the accumulated list, so a later page with no orders keeps the
                // no-data view hidden as long as earlier pages had any.
                if (OrderActivity.this.list.size() > 0) {
                    rlNoneData.setVisibility(View.GONE);
                } else {
                    rlNoneData.setVisibility(View.VISIBLE);
                }
                if (orderAdapter == null) {
                    orderAdapter = new OrderAdapter(OrderActivity.this.list, OrderActivity.this,parent);
                    lvList.setAdapter(orderAdapter);

                } else {
                    // onResume replaces list with a new ArrayList, so the adapter is handed the
                    // current list each time before being notified.
                    orderAdapter.setDataList(OrderActivity.this.list);
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Delivered on the main thread; reloads the first page of the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event) {
        page = 1;
        list.clear();
        getOrder(type);

    }
    /**
     * Same reset and reload as the CarEvent handler, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        page = 1;
       list.clear();
        getOrder(type);

    }
}
