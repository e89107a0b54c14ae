/*
 * Shows the user's after-sales orders, meaning those with status 6 or 7, ten per page from
 * URL.ORDER. onResume starts again from page 1 with a fresh list, pull-to-refresh clears and
 * reloads page 1, and load-more asks for the next page. Each response is appended to list, which
 * decides whether the empty-state view shows and what the adapter displays. Tapping a row opens
 * BackDetailActivity with that order in a Bundle under "bundle"/"order".
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.BackAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.ArrayList;

public class BackActivity extends BaseActicvity {


    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;
    @BindView(R.id.rl_none_data)
    AutoRelativeLayout rlNoneData;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;
    private BackAdapter orderAdapter;
    /**
     * The last parsed page; only its data is used, by appending it to list.
     */
    private OrderBean orderBean;
    /**
     * All pages loaded so far, in request order. Row positions index into it when a row is tapped.
     */
    private ArrayList<OrderBean.DataBean> list;
    /**
     * The 1-based page number sent as "page".
     */
    private int page = 1;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_back;
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The spinner is stopped at once, before the request returns, not when the data
                // arrives.
                refreshLayout.finishRefresh();
                page = 1;
                // The list is emptied before the request, so page 1 replaces the earlier rows
                // rather than being added to them.
                list.clear();
                getOrder();
            }

            @Override
            public void loadMore() {
                refreshLayout.finishLoadMore();
                page++;
                // The callback appends the next page to the rows already shown.
                getOrder();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs each time the screen comes back to the front, for example after returning
        // from BackDetailActivity, so the rows are rebuilt from page 1. The existing adapter
        // receives the new list through setDataList in the callback.
        list = new ArrayList<>();
        list.clear();
        page = 1;
        getOrder();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("售后");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }


    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    private void getOrder() {

        GetBuilder getBuilder = OkHttpUtils.get().
                url(URL.ORDER);
        // Both statuses go as indexed array parameters, so one request covers both kinds of order.
        getBuilder.addParams("status[0]","6");
        getBuilder.addParams("status[1]","7");
        getBuilder.addParams("limit", "10");
        getBuilder.addParams("page", page + "");
        getBuilder.addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).
                build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                orderBean = new Gson().fromJson(response, OrderBean.class);
                // Responses add to list and never replace it; resetting is left to refresh and
                // onResume.
                list.addAll(orderBean.getData());
                // The empty-state view depends on the accumulated list, so an empty later page
                // keeps the rows already shown visible.
                if (list.size() > 0) {
                    rlNoneData.setVisibility(View.GONE);
                } else {
                    rlNoneData.setVisibility(View.VISIBLE);
                }

                // The adapter is created once; later responses hand it the current list and redraw
                // it.
                if (orderAdapter == null) {
                    orderAdapter = new BackAdapter(list, BackActivity.this);
                    lvList.setAdapter(orderAdapter);
                } else {
                    orderAdapter.setDataList(list);
                    orderAdapter.notifyDataSetChanged();
                }
                // The listener reads list when a row is tapped, so a position always maps into the
                // rows currently held.
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(BackActivity.this, BackDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", list.get(position));
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                });
            }
        });

    }
}
