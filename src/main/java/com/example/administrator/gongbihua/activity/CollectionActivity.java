/*
 * Lists the member's collections and lets the member open or delete them. getCollection runs on
 * every resume and after every delete. Its callback parses the response, rebuilds
 * clickPositionList with one false per row, and installs a fresh adapter that reports check
 * changes back into that list. The title button toggles checkIsShow, which both the adapter and
 * the item click read. The delete button joins the ids of the checked rows, sends one DELETE
 * request and then reloads.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.MyCollectionAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.MyCollectionBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The member's collected products. A tap opens the product; "编辑" shows a check box on every row
 * and the delete button, which deletes the checked collections in one request (ids comma-joined).
 */
public class CollectionActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_no_collection)
    TextView tvNoCollection;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private MyCollectionBean myCollectionBean;
    /**
     * Null until the first load answers, which is why the edit toggle checks it before use.
     */
    private MyCollectionAdapter myCollectionAdapter;
    /** One check flag per collection, at the same index. */
    private ArrayList<Boolean> clickPositionList = new ArrayList<>();
    /**
     * The edit-mode flag. It is passed into each new adapter, so edit mode survives a reload.
     */
    private boolean checkIsShow = false;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode, row taps are ignored, so ticking a row never opens the product
                // too.
                if (!checkIsShow) {
                    Intent intent = new Intent(CollectionActivity.this, ShopDataDetailActivity.class);
                    // The product id goes into the intent as a String, built by appending "" to
                    // it.
                    intent.putExtra("productId", myCollectionBean.getData().get(position).getProductId() + "");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reloads on every resume, so a product taken out of the collection on its detail screen is
     * gone on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCollection();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的收藏");
        rightTV.setText("编辑");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.title_right_tv, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                checkIsShow = !checkIsShow;
                rightTV.setText(checkIsShow ? "完成" : "编辑");
                tvDelete.setVisibility(checkIsShow ? View.VISIBLE : View.GONE);
                // Before the first load answers, a toggle changes only the title and the delete
                // button. The next load passes the current flag into the new adapter.
                if (myCollectionAdapter != null) {
                    myCollectionAdapter.setIsShow(checkIsShow);
                    myCollectionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_delete:
                StringBuilder ids = new StringBuilder();
                // Index i of clickPositionList matches index i of the data list, because the load
                // callback rebuilds both together. For example, checked rows 0 and 2 with ids 15
                // and 27 give "15,27". The comma is added only once the builder already holds an
                // id.
                for (int i = 0; i < clickPositionList.size(); i++) {
                    if (clickPositionList.get(i)) {
                        ids.append(ids.length() == 0 ? "" : ",").append(myCollectionBean.getData().get(i).getId());
                    }
                }
                // When nothing is checked, no request is sent.
                if (ids.length() == 0) {
                    ToastUtils.showLong(this, "请选择要删除的商品");
                } else {
                    deleteCollection(ids.toString());
                }
                break;
        }
    }

    private void getCollection() {
        OkHttpUtils.get().url(URL.MEMBERSFARVIRATE)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        myCollectionBean = new Gson().fromJson(response, MyCollectionBean.class);
                        // Each load creates a new list rather than clearing the old one, and the
                        // new adapter receives this list.
                        clickPositionList = new ArrayList<>();
                        for (int i = 0; i < myCollectionBean.getData().size(); i++) {
                            clickPositionList.add(false);
                        }
                        myCollectionAdapter = new MyCollectionAdapter(myCollectionBean.getData(), CollectionActivity.this, clickPositionList, checkIsShow);
                        myCollectionAdapter.setSingleRudderListener(new MyCollectionAdapter.SingleRudderListener() {
                            @Override
                            public void onSteeringWheelChanged(int position, boolean isChecked) {
                                // Stores the flag by position in clickPositionList, the list that
                                // the delete handler scans.
                                clickPositionList.set(position, isChecked);
                            }
                        });
                        lvList.setAdapter(myCollectionAdapter);
                        // An empty result shows the no-collection text over the empty list.
                        tvNoCollection.setVisibility(myCollectionBean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void deleteCollection(String ids) {
        // All checked ids go into one path segment, for example URL.MEMBERSFARVIRATE + "/15,27".
        OkHttpUtils.delete().url(URL.MEMBERSFARVIRATE + "/" + ids)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(CollectionActivity.this, "删除成功");
                        // The reload rebuilds the rows and resets every check flag to false, while
                        // checkIsShow keeps edit mode on.
                        getCollection();
                    }
                });
    }
}
