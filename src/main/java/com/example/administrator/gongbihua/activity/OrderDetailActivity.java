/*
 * Shows one order passed in through the launching intent and offers the actions its status allows:
 * paying, cancelling, requesting a refund or a return, tracking the shipment, confirming receipt
 * and reviewing. initView fills the views from the OrderBean.DataBean and sets button labels and
 * visibility by status, and onViewClicked then branches on the same status to decide what each
 * button does. Every network call goes through OkHttpUtils with the token stored under "headers"
 * in the "session" preferences as its authorization header. Balance payment sends the trade
 * password to the server, WeChat payment passes a server-signed request to the WeChat SDK, and
 * Alipay payment runs PayTask on a worker thread whose result comes back through mHandler. The
 * popupWindow and myDialog fields are reused by every popup and dialog, so a close handler acts on
 * whichever one was opened last.
 */
package com.example.administrator.gongbihua.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.LogisticsAdapter;
import com.example.administrator.gongbihua.adapter.OrderDetailAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.AliPayBean;
import com.example.administrator.gongbihua.bean.LogisticBean;
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.bean.WechatPayBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.RefreshEvent;
import com.example.administrator.gongbihua.util.AlertDialog;
import com.example.administrator.gongbihua.util.InnerListView;
import com.example.administrator.gongbihua.util.PayResult;
import com.example.administrator.gongbihua.util.PopWindowUtil;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.github.qing.stepviewlib.StepView;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife from the layout returned by setContentViewRes, and the fields
 * below hold the order, the chosen payment method and the popups that the click handlers share.
 */
public class OrderDetailActivity extends BaseActicvity {

    @BindView(R.id.iv_balance_pay)
    ImageView ivBalancePay;
    @BindView(R.id.tv_balance_pay)
    TextView tvBalancePay;
    @BindView(R.id.ll_balance_pay)
    AutoLinearLayout llBalancePay;
    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.ll_wechat_pay)
    AutoLinearLayout llWechatPay;
    @BindView(R.id.iv_ali_pay)
    ImageView ivAliPay;
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;
    @BindView(R.id.ll_ali_pay)
    AutoLinearLayout llAliPay;
    @BindView(R.id.ll_pay_type)
    AutoLinearLayout llPayType;
    @BindView(R.id.rl_parent)
    AutoRelativeLayout parent;
    @BindView(R.id.tv_order_statu)
    TextView tvOrderStatu;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_adress)
    TextView tvUserAdress;
    @BindView(R.id.ll_has_address)
    AutoLinearLayout llHasAddress;
    @BindView(R.id.tv_goods_combined)
    TextView tvGoodsCombined;
    @BindView(R.id.tv_points_deduction)
    TextView tvPointsDeduction;
    @BindView(R.id.tv_real_payment)
    TextView tvRealPayment;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_align_left_btn)
    TextView tvAlignLeftBtn;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.lv_list)
    InnerListView lvList;

    /**
     * Set once in initView from the intent extras and read by every click branch and request,
     * which all take the order id and status from it.
     */
    private OrderBean.DataBean bean;
    /**
     * The reason sent with a cancellation. It only changes when the confirm button in the cancel
     * popup copies temporaryCancleReason into it.
     */
    private String cancleReason = "我不想买了";
    /**
     * Written by the radio group on each selection change. Because it is a field and is not reset,
     * reopening the cancel popup and confirming without touching the radio group submits the
     * previous choice.
     */
    private String temporaryCancleReason = "我不想买了";
    /**
     * "1" is balance, "3" is WeChat and "4" is Alipay, set by the three payment rows. The default
     * "1" means a user who never taps a row pays from balance.
     */
    private String payType = "1";
    /**
     * Kept as a field so the password popup's confirm listener can read the digits that were
     * typed.
     */
    private GridPasswordView gridPasswordView;
    /**
     * Created and registered in initView; pay(String) uses it to hand the prepared PayReq to
     * WeChat.
     */
    private IWXAPI msgApi;
    /**
     * Holds the most recently shown popup (cancel reason, password or logistics). Each close
     * handler and cancleOrder dismiss whatever this field points to when they run.
     */
    private PopupWindow popupWindow;
    /**
     * Written in the payment response callback and then read on the Alipay worker thread, which
     * starts after the assignment.
     */
    private AliPayBean aliPayBean;
    /**
     * Rebuilt for each dialog; the button listeners dismiss it through this field.
     */
    private AlertDialog myDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the Alipay result posted from the worker thread is shown on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 3 is handled, which is the code the Alipay worker thread uses; other
            // messages are ignored.
            switch (msg.what) {
                case 3: {
                    // msg.obj is the Map returned by PayTask.payV2, wrapped so its resultStatus
                    // can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Each recognised status builds a new non-cancelable dialog whose only
                        // button closes the activity. A status other than 9000, 4000 or 6001 shows
                        // nothing and leaves the activity open.
                        myDialog = new AlertDialog(OrderDetailActivity.this).builder();
                        try {
                            myDialog
                                    .setGone()
                                    .setTitle("提示")
                                    .setCancelable(false)
                                    .setMsg("支付成功！")
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // finish only schedules the activity's destruction, so
                                            // the dismiss on the next line still runs.
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(resultStatus, "4000")) {//订单支付失败
                        myDialog = new AlertDialog(OrderDetailActivity.this).builder();
                        try {
                            myDialog
                                    .setGone()
                                    .setTitle("提示")
                                    .setMsg("支付失败！")
                                    .setCancelable(false)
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
                    } else if (TextUtils.equals(resultStatus, "6001")) {// 用户中途取消
                        myDialog = new AlertDialog(OrderDetailActivity.this).builder();
                        try {
                            myDialog
                                    .setGone()
                                    .setTitle("提示")
                                    .setMsg("支付取消！")
                                    .setCancelable(false)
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
                }
                break;
            }
        }
    };

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        // The caller must put a Bundle under "bundle" containing a Serializable OrderBean.DataBean
        // under "order". Without it this line or the next throws before any view is filled.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        bean = (OrderBean.DataBean) bundle.getSerializable("order");

        // Statuses 0 and 1 share the unpaid layout, and only they show the payment method rows.
        // Status 7 or any value not listed leaves the buttons and rows as the layout defines them.
        if (bean.getStatus() == 0 || bean.getStatus() == 1) {
            tvOrderStatu.setText("待付款");
            tvLeftBtn.setText("取消订单");
            tvRightBtn.setText("确认付款");
            llPayType.setVisibility(View.VISIBLE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 2) {
            tvOrderStatu.setText("待发货");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("申请退款");
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3) {
            tvOrderStatu.setText("待收货");
            tvAlignLeftBtn.setText("查看物流");
            tvLeftBtn.setText("申请退货");
            tvRightBtn.setText("确认收货");
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.VISIBLE);
        } else if (bean.getStatus() == 4) {
            tvOrderStatu.setText("待评价");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("评价");
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 5) {
            tvOrderStatu.setText("订单已取消");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("订单已取消");
            tvRightBtn.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 6) {
            tvOrderStatu.setText("售后进行中");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("订单已取消");
            tvRightBtn.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 8) {
            tvOrderStatu.setText("订单已评价");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("订单已评价");
            tvRightBtn.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        }
        // Order amount and goods total both show getPayment. The deduction line shows
        // getShippingPrice as the raw string it is stored as.
        tvOrderMoney.setText("订单金额：￥" + bean.getPayment());
        tvUserName.setText(bean.getReceiverName());
        tvUserPhone.setText(bean.getReceiverPhone());
        tvUserAdress.setText(bean.getAddrProvince() + bean.getAddrCity() + bean.getAddrArea() + bean.getAddrDetail());
        tvGoodsCombined.setText("￥ " + bean.getPayment());
        tvPointsDeduction.setText("￥ " + bean.getShippingPrice());
        // The paid amount is payment minus the parsed shipping price, for example payment 100.0
        // with shippingPrice "10" shows "￥ 90.0". shippingPrice must parse as a float, or
        // Float.parseFloat throws.
        tvRealPayment.setText("￥ " + (bean.getPayment() - Float.parseFloat(bean.getShippingPrice())));
        tvOrderNumber.setText("订单号：" + bean.getOrderId());
        tvOrderDate.setText("下单时间：" + bean.getCreateDate());

        // Each row is one item of the order, and the click position indexes the same getItems
        // list.
        OrderDetailAdapter adapter = new OrderDetailAdapter(bean.getItems(), this);
        lvList.setAdapter(adapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrderDetailActivity.this, ShopDataDetailActivity.class);
                // The product id is passed as a String extra, built by concatenating it with an
                // empty string.
                intent.putExtra("productId", "" + bean.getItems().get(position).getProductId());
                startActivity(intent);
            }
        });

        // The API is created and registered here so it is ready by the time pay(String) calls
        // sendReq for a WeChat payment.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initTitle() {
        titleTV.setText("订单详情");
    }

    @Override
    protected boolean needEventBus() {
        // Returns false; this activity only posts a RefreshEvent in pay and declares no subscriber
        // methods.
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_right_btn, R.id.tv_left_btn, R.id.tv_align_left_btn, R.id.ll_balance_pay, R.id.ll_wechat_pay, R.id.ll_ali_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.ll_balance_pay:
                // Each payment row stores its code in payType and highlights itself. The code is
                // read when the right button is pressed and again when the payment response
                // arrives.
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
            case R.id.tv_left_btn:
                // The left button cancels at status 0 or 1 and requests a return at status 3. At
                // every other status it does nothing.
                if (bean.getStatus() == 0 || bean.getStatus() == 1) {
                    // The cancel popup offers three fixed reasons. Its close icon dismisses it
                    // without a request, and its confirm button sends the chosen reason.
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancle_order, null, false);
                    ImageView ivCancle = contentView.findViewById(R.id.iv_cancle);
                    RadioGroup rpReason = contentView.findViewById(R.id.rp_reason);
                    TextView tvConfirmReason = contentView.findViewById(R.id.tv_confirm_reason);
                    ivCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    rpReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            if (checkedId == R.id.rb_no_buy) {//不想买了

                                temporaryCancleReason = "我不想买了";
                            } else if (checkedId == R.id.rb_wrong_renew) {//信息填写错误

                                temporaryCancleReason = "信息填写错误，重新拍";
                            } else if (checkedId == R.id.rb_other) {//其他原因

                                temporaryCancleReason = "其他原因";
                            }
                        }
                    });
                    tvConfirmReason.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancleReason = temporaryCancleReason;
                            // The popup stays open until the cancellation succeeds; then it is
                            // dismissed and the activity finishes.
                            cancleOrder(cancleReason, bean.getOrderId() + "");
                        }
                    });
                    // The popup is centred over the root layout, and its reference is kept so the
                    // close icon and cancleOrder can dismiss it.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(OrderDetailActivity.this, parent, Gravity.CENTER);
                } else if (bean.getStatus() == 3) {
                    // The return screen receives the whole order under the same "bundle" and
                    // "order" keys this activity reads in initView.
                    Intent intent = new Intent(OrderDetailActivity.this, ApplyRefundGoodActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", bean);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_align_left_btn:
                // This button is only made visible at status 3, so a logistics lookup is only
                // reachable for orders awaiting receipt.
                checkLogistics(bean.getOrderId() + "");
                break;
            case R.id.tv_right_btn:
                // The right button pays at status 0 or 1, requests a refund at 2, confirms receipt
                // at 3 and opens the review screen at 4.
                if (bean.getStatus() == 0 || bean.getStatus() == 1) {
                    // The payment-password check comes before the payType check, so it gates all
                    // three methods. An isSetPassword of 0, or no stored value, sends the user to
                    // set one and no payment is made.
                    SharedPreferences session = getSharedPreferences("session", MODE_PRIVATE);
                    if (session.getInt("isSetPassword", 0) == 0) {
                        ToastUtils.showLong(this, "请先设置支付密码！");
                        startActivity(new Intent(OrderDetailActivity.this, ChangePayPasswordActivity.class));
                    } else {
                        // Only balance payment asks for the trade password. WeChat and Alipay skip
                        // the popup and call the overload without a password.
                        if (payType.equals("1")) {
                            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_input_password, null, false);
                            gridPasswordView = contentView.findViewById(R.id.password);
                            TextView mConfirmPassword = contentView.findViewById(R.id.tv_confim_password);
                            mConfirmPassword.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Exactly six characters are required. Anything shorter shows
                                    // a toast and keeps the popup open for another try.
                                    if (gridPasswordView.getPassWord().length() != 6) {
                                        ToastUtils.showLong(OrderDetailActivity.this, "请输入支付密码！");
                                    } else {
                                        // The popup is closed before the request is sent, so the
                                        // response handler has nothing left to dismiss.
                                        popupWindow.dismiss();
                                        pay(bean.getOrderId() + "", gridPasswordView.getPassWord());
                                    }

                                }
                            });
                            popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(OrderDetailActivity.this, parent, Gravity.CENTER);
                        } else {
                            pay(bean.getOrderId() + "");
                        }
                    }
                } else if (bean.getStatus() == 2) {
                    Intent intent = new Intent(OrderDetailActivity.this, ApplyRefundActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", bean);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else if (bean.getStatus() == 3) {
                    // Receipt is confirmed only through the positive button. The negative button
                    // just closes the dialog, and the order stays at status 3.
                    myDialog = new AlertDialog(OrderDetailActivity.this).builder();
                    try {
                        myDialog
                                .setGone()
                                .setTitle("提示")
                                .setMsg("您是否确认收货")
                                .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmReceive(bean.getOrderId() + "");
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (bean.getStatus() == 4) {
                    // Only the first item's isRated is checked: 0 opens the review screen, and any
                    // other value makes the button do nothing. The order must have at least one
                    // item, or get(0) throws.
                    if (bean.getItems().get(0).getIsRated() == 0) {
                        Intent intent = new Intent(OrderDetailActivity.this, EvaluateOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", bean);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Resets all three payment icons to order_huizhifu and then gives the chosen row's icon
     * order_lanzhifu. All three labels are set to black, so the icon is what marks the selection.
     */
    private void changeTitle(ImageView imageView, TextView textView) {
        ivBalancePay.setBackgroundResource(R.mipmap.order_huizhifu);
        ivWechatPay.setBackgroundResource(R.mipmap.order_huizhifu);
        ivAliPay.setBackgroundResource(R.mipmap.order_huizhifu);
        tvBalancePay.setTextColor(getResources().getColor(R.color.black));
        tvWechatPay.setTextColor(getResources().getColor(R.color.black));
        tvAliPay.setTextColor(getResources().getColor(R.color.black));
        imageView.setBackgroundResource(R.mipmap.order_lanzhifu);
        textView.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Fetches the tracking record for the order and shows it in a popup, once the response
     * arrives, with the carrier name, the waybill number and the trace list.
     */
    private void checkLogistics(String orderNumber) {
        OkHttpUtils.get()
                .url(URL.EXPRESS)
                .addParams("orderId", orderNumber)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Gson gson = new Gson();
                        // The trace list at getData().getData() feeds both the StepView and the
                        // ListView below, so both show the same entries in the same order.
                        LogisticBean logisticBean = gson.fromJson(response, LogisticBean.class);
                        View contentView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.pop_chack_logistics, null, false);
                        TextView tvLogisticsName = contentView.findViewById(R.id.tv_logistics_name);
                        TextView tvOrderId = contentView.findViewById(R.id.tv_order_id);
                        ListView lvLogistics = contentView.findViewById(R.id.lv_logistic);
                        StepView stepView = contentView.findViewById(R.id.step);
                        ImageView ivCancle = contentView.findViewById(R.id.iv_cancle);

                        ivCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });

                        stepView.setDatas(logisticBean.getData().getData());
                        stepView.setBindViewListener(new StepView.BindViewListener() {
                            @Override
                            public void onBindView(TextView itemMsg, TextView itemDate, Object data) {
                                // Each StepView entry is cast back to the trace bean; its context
                                // fills the message line and its time fills the date line.
                                LogisticBean.DataBeanX.DataBean trace = (LogisticBean.DataBeanX.DataBean) data;
                                itemMsg.setText(trace.getContext());
                                itemDate.setText(trace.getTime());
                            }
                        });
                        tvLogisticsName.setText(logisticBean.getData().getCompanyName());
                        tvOrderId.setText("运单号：" + logisticBean.getData().getNu());
                        LogisticsAdapter adapter = new LogisticsAdapter(logisticBean.getData().getData(), OrderDetailActivity.this);
                        lvLogistics.setAdapter(adapter);
                        // Replaces popupWindow with the logistics popup, so its close icon
                        // dismisses this popup.
                        popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(OrderDetailActivity.this, parent, Gravity.CENTER);
                    }
                });
    }

    /**
     * Pays from balance with the trade password. Once onResponse runs, it shows a success toast,
     * broadcasts a refresh and closes the activity.
     */
    private void pay(String orderId, String pwd) {
        OkHttpUtils.post()
                .url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderId)
                .addParams("tradePassword", pwd)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(OrderDetailActivity.this, "支付成功！");
                        // RefreshEvent goes to any other EventBus subscriber so it can reload its
                        // view of the order after payment.
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    }
                });
    }

    /**
     * Asks the server to prepare a WeChat or Alipay payment for the order and then hands the
     * returned data to that provider's SDK.
     */
    private void pay(String orderId) {
        OkHttpUtils.post()
                .url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // payType is read when the response arrives, not when the request was
                        // sent. A value other than "3" or "4" reaches neither branch, and the
                        // response is ignored.
                        if (payType.equals("3")) {
                            Gson gson = new Gson();
                            WechatPayBean wechatPayBean = gson.fromJson(response, WechatPayBean.class);
                            PayReq request = new PayReq();
                            request.appId = wechatPayBean.getData().getAppid();
                            request.partnerId = wechatPayBean.getData().getPartnerid();
                            request.prepayId = wechatPayBean.getData().getPrepayid();
                            // The WeChat app-pay API expects this fixed package value. Every other
                            // field is copied from the server's signed response.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = wechatPayBean.getData().getNoncestr();
                            // The timestamp is turned into a String by concatenation, because
                            // PayReq stores it as text.
                            request.timeStamp = wechatPayBean.getData().getTimestamp() + "";
                            request.sign = wechatPayBean.getData().getSign();
                            // The request opens WeChat, and this activity closes right away
                            // without waiting for the payment result.
                            msgApi.sendReq(request);
                            finish();
                        } else if (payType.equals("4")) {//alipay
                            Gson gson = new Gson();
                            aliPayBean = gson.fromJson(response, AliPayBean.class);
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread. The true argument asks the SDK to show its loading
                            // indicator.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                                    Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);
                                    // what = 3 matches the only case mHandler handles, which turns
                                    // resultStatus into a dialog on the main thread.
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

    /**
     * Sends the cancellation reason and order id. On a response it closes the cancel popup, which
     * is still open, and then closes the activity.
     */
    private void cancleOrder(String cancleReason, String orderId) {
        OkHttpUtils.post()
                .url(URL.ORDERSSTATUSCANCLE)
                .addParams("reason", cancleReason)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(OrderDetailActivity.this, "取消订单成功！");
                        // popupWindow still points at the cancel popup here, because the confirm
                        // button that triggered this request sits inside it.
                        popupWindow.dismiss();
                        finish();
                    }
                });
    }

    /**
     * Marks the order as received. The activity closes once the response arrives, and the dialog
     * has already been dismissed by the caller.
     */
    private void confirmReceive(String orderId) {
        OkHttpUtils.post()
                .url(URL.ORDERSSTATUSEXPRESS)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(OrderDetailActivity.this, "已确认收货");
                        finish();
                    }
                });
    }
}
