/*
 * Shows the user's commission balance and lets them withdraw it to a bank card. initView loads the
 * withdrawal rules text and registers the WeChat API. Each onResume fetches the bank cards, and
 * only that response then requests the user info, so on resume the balance loads after the card
 * label. The target card lives in bankId, filled either from the default card or from
 * BindBankActivity through onActivityResult; the picked flag stops the default from replacing a
 * manual choice. A withdrawal posts the amount and bankId, then refetches the balance.
 */
package com.example.administrator.gongbihua.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.UserBankBean;
import com.example.administrator.gongbihua.bean.UserInfoBean;
import com.example.administrator.gongbihua.bean.WithDrawDescBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.AlertDialog;
import com.example.administrator.gongbihua.util.PayResult;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

/**
 * 我的佣金页面
 */

public class CommissionActivity extends BaseActicvity {


    /**
     * Its text is sent unchanged in the withdrawal request; the only check before sending is for
     * an empty field.
     */
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    /**
     * Shows the chosen card as its name followed by the last four digits in brackets, e.g. a
     * number ending 6789 gives "name(6789)"; tapping it opens BindBankActivity.
     */
    @BindView(R.id.tv_recharge_type)
    TextView tvRechargeType;
    /**
     * Filled with the interest value from each user info response.
     */
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.tv_confirm_withdraw)
    TextView tvConfirmWithdraw;
    @BindView(R.id.rl_parent)
    AutoLinearLayout rlParent;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_commission;
    }

    /**
     * Only the withdrawal rules and WeChat setup happen here; the card and balance loads sit in
     * onResume so they run again each time the screen comes back.
     */
    @Override
    protected void initView() {
        getWithDrawDesc();
        // The app id passed here is null; registerApp on the next line supplies it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also refreshes the balance, because getUserBank chains getUserInfo; once a card has been
        // picked, the picked flag keeps the label from falling back to the default.
        getUserBank();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的佣金");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * One handler for the four clickable ids: back closes the screen, the detail link opens the
     * breakdown, confirm validates and then withdraws, and the card label opens the bank picker.
     */
    @OnClick({R.id.title_back_iv, R.id.tv_check_detail, R.id.tv_confirm_withdraw, R.id.tv_recharge_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv://返回
                finish();
                break;
            case R.id.tv_check_detail://明细
                // userInfoBean is set only when getUserInfo's response arrives; until then the tap
                // does nothing. The extra carries the same interest value shown as the balance.
                if (userInfoBean == null) {
                    break;
                }
                Intent intent = new Intent(this, CommissionDetailActivity.class);
                intent.putExtra("money", userInfoBean.getData().getInterest());
                startActivity(intent);
                break;
            case R.id.tv_confirm_withdraw://提现
                // Any non-empty text passes this check and goes to the server as typed.
                if (etWithdrawMoney.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入提现金额！");
                    return;
                }
                // bankId stays -1 until a default card comes back from getUserBank or a card is
                // picked in BindBankActivity.
                if (bankId == -1) {
                    ToastUtils.showLong(this, "请选择提现银行卡！");
                    return;
                }
                getWithDraw();
                break;
            case R.id.tv_recharge_type:
                Intent bankIntent = new Intent(this, BindBankActivity.class);
                // Request code 8888 routes the answer back to onActivityResult; the result extra
                // of -1 is passed to BindBankActivity as is.
                bankIntent.putExtra("result", -1);
                startActivityForResult(bankIntent, 8888);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not looked at, so any returned Intent counts as a chosen card.
        if (requestCode == 8888) {
            if (data != null) {
                String number = data.getStringExtra("number");
                // The number extra must be present and have at least four characters, since its
                // last four are cut out for the label; e.g. "6222021234" yields "1234".
                String numberS = number.substring(number.length() - 4, number.length());
                tvRechargeType.setText(data.getStringExtra("name") + "(" + numberS + ")");
                Glide.with(this).load(data.getStringExtra("icon")).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivRechargeType);
                // A missing id extra gives 0, which passes the -1 check in onViewClicked.
                bankId = data.getIntExtra("id", 0);
                // From here on, getUserBank leaves the label, icon and bankId as chosen here.
                picked = true;
            }
        }
    }

    //获取个人信息
    private void getUserInfo() {
        // Fetches the member record with the stored session header; the parsed result is kept for
        // the detail tap and fills both money fields.
        OkHttpUtils
                .get()
                .url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Replaced on every response, so the detail screen always receives the
                        // latest interest value.
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        tvBalanceMoney.setText(userInfoBean.getData().getInterest());
                        tvAllMoney.setText(userInfoBean.getData().getTotalInterest());
                    }
                });
    }

    //提现
    private void getWithDraw() {
        // Sends the amount and bankId as form params; on a response it shows the success toast and
        // calls getUserInfo so the balance is fetched again.
        OkHttpUtils
                .post()
                .url(URL.MEMBERSCASH)
                .addParams("money", etWithdrawMoney.getText().toString())
                .addParams("bankId", bankId + "")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(CommissionActivity.this, "提现成功");
                        getUserInfo();
                    }
                });
    }

    /**
     * Null until the first getUserInfo response; the detail tap checks for this.
     */
    private UserInfoBean userInfoBean;
    /**
     * Kept in a field so each dialog's button listener can dismiss it.
     */
    private AlertDialog myDialog;

    /**
     * Shows totalInterest from the user info response.
     */
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    /**
     * Loads the withdrawal settings once, from initView, and writes the rules text: minimum
     * amount, fee percentage and payout window.
     */
    private void getWithDrawDesc() {
        OkHttpUtils.post()
                .url(URL.MEMBERSCASHSETTING)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences
                        ("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        WithDrawDescBean withDrawDescBean = new Gson().fromJson(response, WithDrawDescBean.class);
                        // pev is parsed as a float and multiplied by 100 for the percentage, e.g.
                        // "0.5" becomes 50.0 and prints as "50.0%"; a non-numeric pev throws
                        // NumberFormatException.
                        tvWithDrawDesc.setText("提现最低限额" + withDrawDescBean.getData().getMin() + "元。" +
                                "\n提现实际到账金额自动扣除" + (Float.parseFloat(withDrawDescBean.getData().getPev()) * 100)
                                + "%的手续费。" + "\n提现金额会在12小时之内自动转账到您绑定的银行卡上。");
                    }
                });
    }

    @BindView(R.id.tv_withdraw_desc)
    TextView tvWithDrawDesc;

    /**
     * Shows the chosen card's logo; Glide falls back to the jiazai image if the load fails.
     */
    @BindView(R.id.iv_recharge_type)
    ImageView ivRechargeType;

    //获取默认银行卡
    private void getUserBank() {
        // Sends limit -1 with the session header, scans the returned cards for a default, then
        // chains getUserInfo.
        OkHttpUtils.get().url(URL.MEMBERSBANKS)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UserBankBean userBankBean = new Gson().fromJson(response, UserBankBean.class);
                        // Every card with isDefault 1 overwrites the previous one, so the last
                        // default in the list wins. With no default, the label, icon and bankId
                        // keep their earlier values; a card picked in BindBankActivity stays too.
                        for (int i = 0; i < userBankBean.getData().size(); i++) {
                            if (userBankBean.getData().get(i).getIsDefault() == 1 && !picked) {
                                Glide.with(CommissionActivity.this).load(userBankBean.getData().get(i).getBankLogo()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivRechargeType);
                                // Cuts out the last four characters of the card number, so each
                                // default card's number needs at least four characters; e.g.
                                // "6222021234" gives "(1234)".
                                String number = userBankBean.getData().get(i).getBankCard().substring(userBankBean.getData().get(i).getBankCard().length() - 4, userBankBean.getData().get(i).getBankCard().length());
                                tvRechargeType.setText(userBankBean.getData().get(i).getBankName() + "(" + number + ")");
                                bankId = userBankBean.getData().get(i).getId();
                            }
                        }
                        // Runs after the scan even when no card is default, so the balance loads
                        // on every resume.
                        getUserInfo();
                    }
                });
    }

    /**
     * Created and registered in initView.
     */
    private IWXAPI msgApi;

    /**
     * Handles messages whose what is 3: msg.obj must be a Map of strings for PayResult. Each of
     * the three known statuses opens a non-cancelable dialog whose OK button closes the screen;
     * any other status shows nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付返回码
                case 3:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        myDialog = new AlertDialog(CommissionActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setCancelable(false).setMsg("支付成功！")
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        myDialog = new AlertDialog(CommissionActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付失败！").setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        myDialog = new AlertDialog(CommissionActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付取消！").setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sent as the bankId form param in getWithDraw.
     */
    private int bankId = -1;// 选择银行卡Id
    /** Set once a card comes back from BindBankActivity; the default card no longer replaces it. */
    private boolean picked;


}
