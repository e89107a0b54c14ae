/*
 * Shows a two-pane product category screen with a banner image, loading its data fresh each time
 * the fragment resumes. setTypeList fetches the whole category tree with the saved session header
 * and parses it into homeTypeBean. It then fills the left list with top-level categories, the
 * right list with the selected category's children, and the banner with that category's big image.
 * typeClickPosition and typeClickList hold the current selection and are shared by the banner,
 * left-list and right-list click handlers, so each handler acts on whichever category is selected
 * when it fires. Tapping the banner or a child opens ShopDataListActivity with that item's id as
 * the "productId" extra.
 */
package com.example.administrator.gongbihua.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.activity.ShopDataListActivity;
import com.example.administrator.gongbihua.adapter.TypeFragmentAdapter;
import com.example.administrator.gongbihua.adapter.TypeFragmentBrandAdapter;
import com.example.administrator.gongbihua.base.BaseFragment;
import com.example.administrator.gongbihua.bean.TypeBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.LoadingCustom;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

public class TypeFragment extends BaseFragment {


    /**
     * ButterKnife fills these fields from the layout ids, and they stay null until binding has
     * run.
     */
    @BindView(R.id.title_back_iv)
    ImageView titleBackIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_v)
    AutoRelativeLayout titleV;
    @BindView(R.id.lv_type)
    ListView lvType;
    @BindView(R.id.gv_recommend_brand)
    ListView gvRecommendBrand;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    /**
     * Holds the last parsed response, which the click handlers read when they fire, so they always
     * see the latest load.
     */
    private TypeBean homeTypeBean;
    private TypeFragmentAdapter typeFragmentAdapter;//左边
    private TypeFragmentBrandAdapter typeFragmentBrandAdapter;//右边
    /**
     * Index into homeTypeBean's data list of the selected top-level category; onResume resets it
     * to 0, so each return starts on the first category.
     */
    private int typeClickPosition = 0;

    /**
     * One flag per top-level category, handed to the left adapter; only the selected index is
     * true, and the list is rebuilt on every response.
     */
    private ArrayList<Boolean> typeClickList;


    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initView(View mainV) {
        initTitle();
    }

    /**
     * Reloading here rather than once in initView refreshes the tree and resets the selection
     * every time the user comes back, for example from ShopDataListActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        typeClickPosition = 0;
        setTypeList();
    }

    protected void initTitle() {
        titleTv.setText("商品分类");
        titleBackIv.setVisibility(View.GONE);
    }

    /**
     * Bound to the back icon, which initTitle hides; the switch has no cases, so a click does
     * nothing.
     */
    @OnClick({R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }


    private void setTypeList() {
        // Shows the progress dialog, which onResponse dismisses before parsing; the false argument
        // is passed through to LoadingCustom unchanged.
        LoadingCustom.showprogress(getContext(), "正在加载", false);
        OkHttpUtils
                .get()
                .url(URL.GOODSCATEGORIES)
                .addParams("tree", "1")
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        homeTypeBean = new Gson().fromJson(response, TypeBean.class);
                        // The banner URL is URL.BASEURL plus the selected category's bigImageUrl;
                        // Glide shows the jiazai mipmap if the load fails.
                        Glide.with(MyApplication.getInstance()).load(URL.BASEURL + homeTypeBean.getData().get(typeClickPosition).getBigImageUrl()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivAdvertising);
                        // The listener reads typeClickPosition on each click rather than capturing
                        // it, so after a left-list tap the banner opens the newly selected
                        // category.
                        ivAdvertising.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ShopDataListActivity.class);
                                intent.putExtra("productId", "" + homeTypeBean.getData().get(typeClickPosition).getId());
                                startActivity(intent);
                            }
                        });
                        /*左边*/
                        typeClickList = new ArrayList<>();
                        for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                            typeClickList.add(false);
                        }

                        typeFragmentAdapter = new TypeFragmentAdapter(homeTypeBean.getData(), MyApplication.getInstance(), typeClickList);
                        lvType.setAdapter(typeFragmentAdapter);
                        // The flag is set after the adapter is attached, and notifyDataSetChanged
                        // then asks the list to redraw with the highlight.
                        typeClickList.set(typeClickPosition, true);
                        typeFragmentAdapter.notifyDataSetChanged();
                        // A left tap clears every flag, marks the tapped row, stores it as the
                        // selection, then reloads the banner and swaps the right list's data.
                        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                                    typeClickList.set(i, false);
                                }
                                typeClickList.set(position, true);
                                typeFragmentAdapter.notifyDataSetChanged();
                                typeClickPosition = position;
                                Glide.with(MyApplication.getInstance()).load(URL.BASEURL + homeTypeBean.getData().get(typeClickPosition).getBigImageUrl()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivAdvertising);
                                // A null or empty child list gets a toast and an empty list, so
                                // the right pane never keeps the previous category's children.
                                if (homeTypeBean.getData().get(typeClickPosition).getChild() == null || homeTypeBean.getData().get(typeClickPosition).getChild().size() == 0) {
                                    ToastUtils.showLong(getContext(), "暂无数据！");
                                    typeFragmentBrandAdapter.setDataList(new ArrayList<TypeBean.DataBean.ChildBean>());
                                    typeFragmentBrandAdapter.notifyDataSetChanged();
                                } else {
                                    typeFragmentBrandAdapter.setDataList(homeTypeBean.getData().get(typeClickPosition).getChild());
                                    typeFragmentBrandAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        /*右边*/
                        typeFragmentBrandAdapter = new TypeFragmentBrandAdapter(homeTypeBean.getData().get(typeClickPosition).getChild(), getContext());
                        gvRecommendBrand.setAdapter(typeFragmentBrandAdapter);
                        // The position is an index into the children of the currently selected
                        // category, and that child's id is sent as "productId".
                        typeFragmentBrandAdapter.setChangeListener(new TypeFragmentBrandAdapter.ChangeListener() {
                            @Override
                            public void onChange(int position) {
                                Intent intent = new Intent(getContext(), ShopDataListActivity.class);
                                intent.putExtra("productId", "" + homeTypeBean.getData().get(typeClickPosition).getChild().get(position).getId());
                                startActivity(intent);
                            }
                        });
                        // This repeats the empty-children check for the first selection, because
                        // the adapter above may have been built with a null or empty list.
                        if (homeTypeBean.getData().get(typeClickPosition).getChild() == null || homeTypeBean.getData().get(typeClickPosition).getChild().size() == 0) {
                            ToastUtils.showLong(getContext(), "暂无数据！");
                            typeFragmentBrandAdapter.setDataList(new ArrayList<TypeBean.DataBean.ChildBean>());
                            typeFragmentBrandAdapter.notifyDataSetChanged();
                        }
                    }

                });
    }

}
