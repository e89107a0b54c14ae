/*
 * Shows a checkout screen for items passed in the intent, totals their prices, loads the user's
 * default shipping address, and pays for the order by balance, WeChat or Alipay. On confirm an
 * address must be set; getUserInfo then checks the trade password flag, generateOrders creates the
 * order on the server, and one of the two pay overloads settles it. payType, addressId and
 * goodsIdAndNum are fields shared across these async callbacks, set by initView and clicks before
 * the requests read them. Alipay runs on a worker thread and reports back through mHandler, which
 * shows a result dialog.
 */
package com.example.administrator.gongbihua.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.ConfirmOrderAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.AddressManagerBean;
import com.example.administrator.gongbihua.bean.AliPayBean;
import com.example.administrator.gongbihua.bean.GenerateOrdersBean;
import com.example.administrator.gongbihua.bean.OrderIntentBean;
import com.example.administrator.gongbihua.bean.UserInfoBean;
import com.example.administrator.gongbihua.bean.WechatPayBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.DeleteCarEvent;
import com.example.administrator.gongbihua.util.AlertDialog;
import com.example.administrator.gongbihua.util.InnerListView;
import com.example.administrator.gongbihua.util.LoadingCustom;
import com.example.administrator.gongbihua.util.PayResult;
import com.example.administrator.gongbihua.util.PopWindowUtil;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActicvity {

    /**
     * Shown once an address is known; tvNoAddress is shown in its place otherwise, and tapping
     * either opens the address picker.
     */
    @BindView(R.id.ll_has_address)
    AutoLinearLayout llHasAddress;
    @BindView(R.id.lv_list)
    InnerListView lvList;

    @BindView(R.id.rl_parent)
    AutoRelativeLayout parent;
    @BindView(R.id.iv_balance_pay)
    ImageView ivBalancePay;
    @BindView(R.id.ll_balance_pay)
    AutoLinearLayout llBalancePay;
    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @BindView(R.id.ll_wechat_pay)
    AutoLinearLayout llWechatPay;
    @BindView(R.id.iv_ali_pay)
    ImageView ivAliPay;
    @BindView(R.id.ll_ali_pay)
    AutoLinearLayout llAliPay;
    @BindView(R.id.btn_confirm_order)
    Button btnConfirmOrder;


    @BindView(R.id.tv_balance_pay)
    TextView tvBalancePay;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;

    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_all_order_money)
    TextView tvAllOrderMoney;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_adress)
    TextView tvUserAdress;

    /**
     * Running total of price times quantity over every item, filled once in initView. It is shown
     * to two decimals, e.g. "￥ 25.00".
     */
    private float money = 0;

    /**
     * Items to order, read from the "bean" intent extra in initView; also used for item taps and
     * for the cart ids posted after an order is created.
     */
    private ArrayList<OrderIntentBean> bean;
    /**
     * Id of the chosen shipping address; -1 means none yet, which makes the confirm button show a
     * toast instead of ordering.
     */
    private int addressId = -1;

    /**
     * Item ids and quantities as nested bracketed pairs, sent as skuAndNum when the order is
     * created.
     */
    private String goodsIdAndNum;

    private String payType = "1";//支付方式 1：余额支付；3：微信支付；4：支付宝支付；

    /**
     * WeChat API handle made in initView and used only to send the prepared pay request.
     */
    private IWXAPI msgApi;
    private GridPasswordView gridPasswordView;
    /**
     * Reply from order creation; its data is the order id handed to pay, kept in a field so the
     * password popup's click listener can read it later.
     */
    private GenerateOrdersBean generateOrdersBean;
    /**
     * Kept in a field so the result dialog's own button listener can dismiss it.
     */
    private AlertDialog myDialog;
    /**
     * Alipay order string from the server, stored so the worker thread's runnable can read it.
     */
    private AliPayBean aliPayBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        // The list must hold at least one item, since the trailing-comma trim below always cuts
        // one character.
        bean = (ArrayList<OrderIntentBean>) getIntent().getSerializableExtra("bean");
        ConfirmOrderAdapter confirmOrderAdapter = new ConfirmOrderAdapter(bean, this);
        lvList.setAdapter(confirmOrderAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an item opens its product detail page, passing the item id as a string.
                Intent intent = new Intent(ConfirmOrderActivity.this, ShopDataDetailActivity.class);
                intent.putExtra("productId", bean.get(position).getId() + "");
                startActivity(intent);
            }
        });

        for (int i = 0; i < bean.size(); i++) {
            // Price and quantity arrive as strings and are parsed per item; e.g. "12.50"×"2" plus
            // "3.00"×"1" adds up to 28.0. A string that is not a number throws
            // NumberFormatException here.
            money += Float.parseFloat(bean.get(i).getMoney()) * Float.parseFloat(bean.get(i).getNumber());
        }
        tvAllOrderMoney.setText("￥ " + String.format("%.2f", money));

        goodsIdAndNum = "";
        // Builds "[id,num]," per item; for items 5×2 and 7×1 this gives "[5,2],[7,1],", then the
        // last comma is cut and the whole is wrapped, giving "[[5,2],[7,1]]".
        for (int i = 0; i < bean.size(); i++) {
            goodsIdAndNum += "[" + bean.get(i).getId() + "," + bean.get(i).getNumber() + "],";
        }
        String substring = goodsIdAndNum.substring(0, goodsIdAndNum.length() - 1);
        goodsIdAndNum = "[" + substring + "]";
        // The address request is async, so addressId stays -1 until its reply arrives.
        getUserAdress();

        // Registered right after creation so sendReq can hand pay requests to the WeChat app.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initTitle() {
        titleTV.setText("确认订单");
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @OnClick({R.id.title_back_iv, R.id.ll_has_address, R.id.tv_no_address, R.id.ll_balance_pay, R.id.ll_wechat_pay, R.id.ll_ali_pay, R.id.btn_confirm_order})
    public void onViewClicked(View view) {
        // One intent is made up front and is only used by the two address cases.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.ll_has_address:
                // Both address views use request code 8888, which onActivityResult checks to fill
                // in the chosen address.
                intent.setClass(this, AddressManagerActivity.class);
                intent.putExtra("result", -1);
                startActivityForResult(intent, 8888);
                break;
            case R.id.tv_no_address:
                intent.setClass(this, AddressManagerActivity.class);
                intent.putExtra("result", -1);
                startActivityForResult(intent, 8888);
                break;
            case R.id.ll_balance_pay:
                // Each pay row sets the code sent to the server and moves the selected icon to
                // itself.
                payType = "1";
                changeTitle(ivBalancePay, tvBalancePay);
                break;
            case R.id.ll_wechat_pay:
                payType = "3";
                changeTitle(ivWechatPay, tvWechatPay);
                break;
            case R.id.ll_ali_pay:
                payType = "4";
                changeTitle(ivAliPay, tvAliPay);
                break;
            case R.id.btn_confirm_order:
                // An address is required; with one set, the chain starts with the user info check
                // rather than creating the order directly.
                if (addressId == -1) {
                    ToastUtils.showLong(this, "请先选择收货地址！");
                } else {
                    getUserInfo();
                }
                break;
        }
    }

    private void getUserAdress() {
        // Loads all addresses (limit -1), sending the session token stored under "headers" in the
        // "session" preferences.
        OkHttpUtils
                .get()
                .url(URL.MEMBERSADDRESS)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        AddressManagerBean addressManagerBean = new Gson().fromJson(response, AddressManagerBean.class);

                        // Takes the first address whose isDefault is 1, shows it, stores its id
                        // and stops. Each non-default address seen before it switches to the
                        // no-address view, so with no default that view stays shown and addressId
                        // stays -1; an empty list changes nothing.
                        for (int i = 0; i < addressManagerBean.getData().size(); i++) {
                            if (addressManagerBean.getData().get(i).getIsDefault()==1) {
                                tvNoAddress.setVisibility(View.GONE);
                                llHasAddress.setVisibility(View.VISIBLE);
                                tvUserName.setText(addressManagerBean.getData().get(i).getReceiverName());
                                tvUserPhone.setText(addressManagerBean.getData().get(i).getReceiverPhone());
                                tvUserAdress.setText(addressManagerBean.getData().get(i).getAddrProvince() + addressManagerBean.getData().get(i).getAddrCity() + addressManagerBean.getData().get(i).getAddrArea() + addressManagerBean.getData().get(i).getAddrDetail());
                                addressId=addressManagerBean.getData().get(i).getId();
                                break;
                            } else {
                                tvNoAddress.setVisibility(View.VISIBLE);
                                llHasAddress.setVisibility(View.GONE);
                            }
                        }


                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as the picker returned data; the name, phone,
        // address and id extras replace the shown address, with id falling back to 0 when absent.
        if (requestCode == 8888 && data != null) {
            tvNoAddress.setVisibility(View.GONE);
            llHasAddress.setVisibility(View.VISIBLE);
            tvUserName.setText(data.getStringExtra("name"));
            tvUserPhone.setText(data.getStringExtra("phone"));
            tvUserAdress.setText(data.getStringExtra("address"));
            addressId = data.getIntExtra("id", 0);
        }
    }

    /**
     * 生成订单
     */
    private void generateOrders() {
        // This progress dialog is dismissed first thing in the reply callback.
        LoadingCustom.showprogress(ConfirmOrderActivity.this, "正在加载", false);
        OkHttpUtils
                .post()
                .url(URL.ORDERS)
                .addParams("addressId", addressId + "")
                .addParams("skuAndNum", goodsIdAndNum)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();

                        // When the caller passed isDelete -1, the items' order ids are joined with
                        // commas and no trailing comma, e.g. "11,12,13", and posted on EventBus as
                        // a DeleteCarEvent before the reply is parsed.
                        if (getIntent().getIntExtra("isDelete", 0) == -1) {
                            String ids = "";
                            for (int i = 0; i < bean.size(); i++) {
                                if (i == bean.size() - 1) {
                                    ids += (bean.get(i).getOrderId());
                                } else {
                                    ids += (bean.get(i).getOrderId() + ",");
                                }
                            }

                            EventBus.getDefault().post(new DeleteCarEvent(ids));
                        }
                        generateOrdersBean = new Gson().fromJson(response, GenerateOrdersBean.class);
                        // Balance pay needs a trade password: the locally stored isSetPassword
                        // flag is checked again, and if it is 0 the user is sent to set one
                        // instead of paying.
                        if (payType.equals("1")) {
                            if (getSharedPreferences("session", MODE_PRIVATE).getInt("isSetPassword", 0) == 0) {
                                ToastUtils.showLong(ConfirmOrderActivity.this, "请先设置支付密码！");
                                startActivity(new Intent(ConfirmOrderActivity.this, ChangePayPasswordActivity.class));
                            } else {
                                // Inflates a password popup shown centred over the root layout;
                                // its confirm button calls the two-argument pay only when exactly
                                // six characters are entered.
                                View contentView = LayoutInflater.from(ConfirmOrderActivity.this).inflate(R.layout.pop_input_password, null, false);
                                gridPasswordView = (GridPasswordView) contentView.findViewById(R.id.password);
                                TextView mConfirmPassword = (TextView) contentView.findViewById(R.id.tv_confim_password);
                                mConfirmPassword.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (gridPasswordView.getPassWord().length() != 6) {
                                            ToastUtils.showLong(ConfirmOrderActivity.this, "请输入支付密码！");
                                        } else {
                                            pay(generateOrdersBean.getData(), gridPasswordView.getPassWord());
                                        }
                                    }
                                });
                                PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(ConfirmOrderActivity.this, parent, Gravity.CENTER);
                            }
                        } else {
                            // WeChat and Alipay go through the one-argument pay, which asks the
                            // server for the third-party pay data.
                            pay(generateOrdersBean.getData());
                        }
                    }
                });
    }

    /**
     * 余额支付
     */
    private void pay(String orderId, String password) {
        // Sends the order id with the entered trade password; the callback treats any reply as
        // success, shows a toast and closes the screen.
        OkHttpUtils
                .post()
                .url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderId)
                .addParams("tradePassword", password)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(ConfirmOrderActivity.this, "支付成功！");
                        finish();
                    }
                });
    }

    /**
     * 微信或支付宝支付
     */
    private void pay(String orderId) {
        // The reply's shape depends on payType, so the callback parses it as WeChat or Alipay data
        // accordingly.
        LoadingCustom.showprogress(ConfirmOrderActivity.this, "正在加载", false);
        OkHttpUtils
                .post()
                .url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        if (payType.equals("3")) {
                            WechatPayBean wechatPayBean = new Gson().fromJson(response, WechatPayBean.class);

                            // Prepay fields from the server are copied into a WeChat PayReq;
                            // packageValue is the fixed "Sign=WXPay" and the numeric timestamp
                            // becomes a string.
                            PayReq request = new PayReq();
                            request.appId = wechatPayBean.getData().getAppid();
                            request.partnerId = wechatPayBean.getData().getPartnerid();
                            request.prepayId = wechatPayBean.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = wechatPayBean.getData().getNoncestr();
                            request.timeStamp = wechatPayBean.getData().getTimestamp() + "";
                            request.sign = wechatPayBean.getData().getSign();
                            // Hands the request to the WeChat app and closes this screen at once;
                            // the pay outcome is not handled in this class.
                            msgApi.sendReq(request);
                            finish();

                        } else if (payType.equals("4")) {
                            aliPayBean = new Gson().fromJson(response, AliPayBean.class);
                            // PayTask.payV2 blocks while the Alipay flow runs, so it is called on
                            // a new thread; the result map goes back to the main thread through
                            // mHandler with what set to 3.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                                    Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);
                                    Message msg = new Message();
                                    msg.what = 3;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }
                });
    }

    private void getUserInfo() {
        // Reads the user profile with the application's preferences; ordering goes ahead only when
        // tradePasswordSet is 1, otherwise the user is sent to set a pay password first.
        OkHttpUtils
                .get()
                .url(URL.MEMBERS)
                .addHeader("authorization",
                        MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);

                        if (userInfoBean.getData().getTradePasswordSet() == 1) {
                            generateOrders();
                        } else {
                            ToastUtils.showLong(ConfirmOrderActivity.this, "请先设置支付密码！");
                            startActivity(new Intent(ConfirmOrderActivity.this, ChangePayPasswordActivity.class));
                        }
                    }
                });
    }

    /**
     * 改变支付方式
     */
    private void changeTitle(ImageView iv, TextView tv) {
        // Resets all three icons to the unselected image and all labels to black, then gives the
        // tapped row's icon the selected image.
        ivBalancePay.setBackgroundResource(R.mipmap.order_huizhifu);
        ivWechatPay.setBackgroundResource(R.mipmap.order_huizhifu);
        ivAliPay.setBackgroundResource(R.mipmap.order_huizhifu);
        tvBalancePay.setTextColor(getResources().getColor(R.color.black));
        tvWechatPay.setTextColor(getResources().getColor(R.color.black));
        tvAliPay.setTextColor(getResources().getColor(R.color.black));
        iv.setBackgroundResource(R.mipmap.order_lanzhifu);
        tv.setTextColor(getResources().getColor(R.color.black));
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Each handled status (9000, 4000, 6001) shows a non-cancelable dialog
                        // whose only button closes the screen; any other status shows nothing and
                        // leaves the screen open.
                        myDialog = new AlertDialog(ConfirmOrderActivity.this).builder();
                        // Errors while building the dialog are printed and swallowed, leaving the
                        // screen open.
                        try {
                            myDialog.setGone().setTitle("提示").setCancelable(false).setMsg("支付成功！").setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                    myDialog.dismiss();
                                }
                            }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        if (TextUtils.equals(resultStatus, "4000")) {
                            myDialog = new AlertDialog(ConfirmOrderActivity.this).builder();
                            try {
                                myDialog.setGone().setTitle("提示").setMsg("支付失败！").setCancelable(false).setPositiveButton("确定", R.color.black, new View.OnClickListener() {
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
                            myDialog = new AlertDialog(ConfirmOrderActivity.this).builder();
                            try {
                                myDialog.setGone().setTitle("提示").setMsg("支付取消！").setCancelable(false).setPositiveButton("确定", R.color.black, new View.OnClickListener() {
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

                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

}
