/*
 * Shows the user agreement text and hands the state of an agree checkbox back to the calling
 * screen. initView sets the checkbox from the intent's "check" extra and then requests URL.CONFIG
 * with the saved session header. The response is parsed into a ShopContentBean; each entry named
 * "用户协议" has its value rendered as HTML into tv_shop_content, with images handled by
 * URLImageParser. The confirm button returns result code 7890 with the checkbox state as the
 * "check" extra. The back arrow finishes without setting a result.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.ShopContentBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.URLImageParser;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class UserAgreementActivity extends BaseActicvity {


    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;
    @BindView(R.id.brn_confirm)
    Button brnConfirm;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agree_agreement)
    TextView tvAgreeAgreement;
    @BindView(R.id.ll_user_deal)
    AutoLinearLayout llUserDeal;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_content;
    }

    @Override
    protected void initView() {
        // A caller that omits "check" gets the box ticked, since the default here is true.
        cbAgree.setChecked(getIntent().getBooleanExtra("check", true));
        getShopContent();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("用户须知");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }


    /**
     * 获取配置中的用户协议内容并显示
     */
    private void getShopContent() {
        SharedPreferences preferences = getSharedPreferences("session", MODE_PRIVATE);
        OkHttpUtils
                .get()
                .url(URL.CONFIG)
                .addHeader("authorization", preferences.getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ShopContentBean shopContentBean = new Gson().fromJson(response, ShopContentBean.class);
                        // Every entry is scanned; if more than one is named "用户协议", the last one's
                        // text is what stays on screen.
                        for (int i = 0; i < shopContentBean.getData().size(); i++) {
                            if (shopContentBean.getData().get(i).getName().equals("用户协议")) {
                                // The value is parsed as HTML; the parser is given the same
                                // TextView so images have a view to be placed into, and no tag
                                // handler is passed.
                                tvShopContent.setText(Html.fromHtml(shopContentBean.getData().get(i).getValue(), new URLImageParser(tvShopContent), null));
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.title_back_iv, R.id.brn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.brn_confirm:
                Intent intent = new Intent();
                intent.putExtra("check", cbAgree.isChecked());
                // The caller must check for code 7890 in its result handling; leaving by the back
                // arrow returns no result.
                setResult(7890, intent);
                finish();
                break;
        }
    }
}
