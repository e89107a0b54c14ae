/*
 * Shows the reviews for the product whose "productId" arrives in the launching intent, read from
 * the comments endpoint, in a list with two tabs: all reviews, or only reviews with images. A tab
 * click restyles the tabs, fetches again and swaps in a new list adapter. Tapping an image in a
 * row opens a full-screen pager popup at that image. An ImageDetailEvent from EventBus closes the
 * popup. The fetch callbacks, the row listener and the event handler share evaluationBean and
 * popupWindow.
 */
package com.example.administrator.gongbihua.activity;

import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.DetailsPagerAdapter;
import com.example.administrator.gongbihua.adapter.EvaluationListAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.EvaluationBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.ImageDetailEvent;
import com.example.administrator.gongbihua.util.PopWindowUtil;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价
 */
public class EvaluationActivity extends BaseActicvity {
    @BindView(R.id.tv_type_all)
    TextView tvTypeAll;
    @BindView(R.id.tv_type_image)
    TextView tvTypeImage;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.ll_parent)
    AutoLinearLayout parent;
    /**
     * Holds the latest parsed response, replaced on every fetch. The image listener reads from it
     * at tap time, and it is replaced together with the adapter, so the tapped row always refers
     * to the list on screen.
     */
    private EvaluationBean evaluationBean;
    /**
     * Holds the popup shown last. Each image tap overwrites it, so onEvent only ever dismisses the
     * newest popup.
     */
    private PopupWindow popupWindow;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initView() {
        // The first load runs the all-reviews query without calling changeTitle, so the starting
        // tab look comes from the layout.
        setEvaluation();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("评价");
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_type_all, R.id.tv_type_image})
    public void onViewClicked(View view) {
        // The ids can only be those of the three views wired up in the binding class.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_type_all:
                changeTitle(tvTypeAll);
                setEvaluation();
                break;
            case R.id.tv_type_image:
                changeTitle(tvTypeImage);
                setEvaluationImage();
                break;
        }
    }

    /**
     * Both tabs are reset to the unselected style first, and only then is the passed tab
     * highlighted. This means the result is the same whichever tab was active before.
     */
    private void changeTitle(TextView textView) {
        tvTypeAll.setTextColor(getResources().getColor(R.color.black));
        tvTypeImage.setTextColor(getResources().getColor(R.color.black));
        tvTypeAll.setBackgroundResource(R.drawable.solid_pink_no_stroke);
        tvTypeImage.setBackgroundResource(R.drawable.solid_pink_no_stroke);
        textView.setTextColor(getResources().getColor(R.color.main));
        textView.setBackgroundResource(R.drawable.solid_pink);
    }

    /**
     * "authorization" falls back to an empty string when no "headers" value is stored in the
     * "session" preferences.
     */
    private void setEvaluation() {
        OkHttpUtils.get()
                .url(URL.GOODSCOMMENTS)
                .addParams("limit", "-1")
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                evaluationBean = new Gson().fromJson(response, EvaluationBean.class);
                // Only the all-reviews tab shows a count, taken from dataCount. The image tab
                // keeps its label text.
                tvTypeAll.setText("全部(" + evaluationBean.getData().getDataCount() + ")");
                // A new adapter is built on every response and replaces the old one, so the
                // previous row listener is dropped with it.
                EvaluationListAdapter evaluationListAdapter = new EvaluationListAdapter(evaluationBean.getData().getList(), EvaluationActivity.this);
                lvList.setAdapter(evaluationListAdapter);
                evaluationListAdapter.setChangeListener(new EvaluationListAdapter.ChangeListener() {
                    @Override
                    public void onChange(int position, int item) {
                        View contentview = LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.pop_image_detail, null, false);
                        ViewPager viewPager = contentview.findViewById(R.id.viewpager);
                        DetailsPagerAdapter adapter = new DetailsPagerAdapter(evaluationBean.getData().getList().get(position).getImgs(), EvaluationActivity.this);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(item);
                        popupWindow =
                                PopWindowUtil.getInstance()
                                        .makePopupWindowMatch(contentview)
                                        .showLocation(EvaluationActivity.this, parent, Gravity.CENTER);
                    }
                });
            }
        });

    }

    /**
     * Sends the same query as setEvaluation plus hasImg=1. Unlike setEvaluation, it leaves the
     * all-reviews count label untouched.
     */
    private void setEvaluationImage() {
        OkHttpUtils.get()
                .url(URL.GOODSCOMMENTS)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addParams("hasImg", "1")
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                evaluationBean = new Gson().fromJson(response, EvaluationBean.class);
                EvaluationListAdapter evaluationListAdapter = new EvaluationListAdapter(evaluationBean.getData().getList(), EvaluationActivity.this);
                lvList.setAdapter(evaluationListAdapter);
                evaluationListAdapter.setChangeListener(new EvaluationListAdapter.ChangeListener() {
                    @Override
                    public void onChange(int position, int item) {
                        View contentview = LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.pop_image_detail, null, false);
                        ViewPager viewPager = contentview.findViewById(R.id.viewpager);
                        DetailsPagerAdapter adapter = new DetailsPagerAdapter(evaluationBean.getData().getList().get(position).getImgs(), EvaluationActivity.this);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(item);
                        popupWindow =
                                PopWindowUtil.getInstance()
                                        .makePopupWindowMatch(contentview)
                                        .showLocation(EvaluationActivity.this, parent, Gravity.CENTER);
                    }
                });
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the popup can be dismissed whatever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDetailEvent event) {
        popupWindow.dismiss();
    }
}
