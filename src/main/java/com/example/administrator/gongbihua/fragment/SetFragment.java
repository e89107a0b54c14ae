/*
 * Builds the account tab. Each time the tab resumes it fetches the member profile, then the full
 * order list. From these it fills the avatar, nickname, level text and the five per-status order
 * badges. Taps on the rows open other screens, some with a type or phone extra. Two rows ask for
 * confirmation before clearing the cache or logging out. The upgrade row asks the server whether a
 * newer version exists, downloads the package through DownloadManager, and opens the installer
 * when the matching completion broadcast arrives. The two fetches run one after the other:
 * getOrder starts only from the profile callback, so the spinner shown by getUserInfo is closed by
 * the order callback.
 */
package com.example.administrator.gongbihua.fragment;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.activity.AddressManagerActivity;
import com.example.administrator.gongbihua.activity.BackActivity;
import com.example.administrator.gongbihua.activity.BalanceActivity;
import com.example.administrator.gongbihua.activity.BindBankActivity;
import com.example.administrator.gongbihua.activity.CollectionActivity;
import com.example.administrator.gongbihua.activity.CommissionActivity;
import com.example.administrator.gongbihua.activity.ComplaintActivity;
import com.example.administrator.gongbihua.activity.LoginActivity;
import com.example.administrator.gongbihua.activity.MyTeamActivity;
import com.example.administrator.gongbihua.activity.OrderActivity;
import com.example.administrator.gongbihua.activity.PasswordManagerActivity;
import com.example.administrator.gongbihua.activity.ShopContentActivity;
import com.example.administrator.gongbihua.activity.UserInfoActivity;
import com.example.administrator.gongbihua.base.BaseFragment;
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.bean.UpDateBean;
import com.example.administrator.gongbihua.bean.UserInfoBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.ShopEvent;
import com.example.administrator.gongbihua.util.AlertDialog;
import com.example.administrator.gongbihua.util.DataCleanManager;
import com.example.administrator.gongbihua.util.LoadingCustom;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.othershe.library.NiceImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */

public class SetFragment extends BaseFragment {

    /**
     * The avatar that the profile callback loads through Glide; tapping it opens UserInfoActivity.
     */
    @BindView(R.id.iv_user_image)
    NiceImageView ivUserImage;
    @BindView(R.id.iv_user_nickname)
    TextView ivUserNickname;
    @BindView(R.id.iv_user_level)
    TextView ivUserLevel;
    @BindView(R.id.ll_all_order)
    AutoRelativeLayout llAllOrder;
    @BindView(R.id.ll_need_pay)
    AutoLinearLayout llNeedPay;
    /**
     * Order-count badges like this one stay hidden while their count is zero and show the number
     * otherwise, as getOrder sets them.
     */
    @BindView(R.id.tv_need_pay_number)
    TextView tvNeedPayNumber;
    @BindView(R.id.ll_need_send)
    AutoLinearLayout llNeedSend;
    @BindView(R.id.tv_need_send_number)
    TextView tvNeedSendNumber;
    @BindView(R.id.ll_need_receive)
    AutoLinearLayout llNeedReceive;
    @BindView(R.id.tv_need_receive_number)
    TextView tvNeedReceiveNumber;
    @BindView(R.id.ll_alerdy_finish)
    AutoLinearLayout llAlerdyFinish;
    @BindView(R.id.tv_alerdy_finish_number)
    TextView tvAlerdyFinishNumber;
    @BindView(R.id.ll_alerdy_back)
    AutoLinearLayout llAlerdyBack;
    @BindView(R.id.tv_alerdy_back_number)
    TextView tvAlerdyBackNumber;
    @BindView(R.id.ll_my_tuandui)
    AutoLinearLayout llMyTuandui;
    @BindView(R.id.ll_my_yongjin)
    AutoLinearLayout llMyYongjin;
    @BindView(R.id.ll_my_shoucang)
    AutoLinearLayout llMyShoucang;
    /**
     * Rows ending in 1 are twins of the rows without it; the click handler sends each twin to the
     * same case, so both open the same screen.
     */
    @BindView(R.id.ll_my_shoucang1)
    AutoLinearLayout llMyShoucang1;
    @BindView(R.id.ll_my_dizhi)
    AutoLinearLayout llMyDizhi;
    @BindView(R.id.ll_my_dizhi1)
    AutoLinearLayout llMyDizhi1;
    @BindView(R.id.ll_my_yinhangka)
    AutoLinearLayout llMyYinhangka;
    @BindView(R.id.ll_my_yinhangka1)
    AutoLinearLayout llMyYinhangka1;
    @BindView(R.id.ll_my_yue)
    AutoLinearLayout llMyYue;
    @BindView(R.id.ll_my_zhanghu)
    AutoLinearLayout llMyZhanghu;
    @BindView(R.id.ll_my_zhanghu1)
    AutoLinearLayout llMyZhanghu1;
    @BindView(R.id.ll_my_huancun)
    AutoLinearLayout llMyHuancun;
    @BindView(R.id.ll_my_huancun1)
    AutoLinearLayout llMyHuancun1;
    /**
     * Bound to the ll_my_tousu row, which the click handler routes to ComplaintActivity.
     */
    @BindView(R.id.ll_my_tousu)
    AutoLinearLayout llMyKefu;
    @BindView(R.id.ll_my_tousu1)
    AutoLinearLayout llMyTousu1;
    @BindView(R.id.ll_my_bangzhu1)
    AutoLinearLayout llMyBangzhu1;
    /**
     * Bound to the ll_my_mima row, which opens PasswordManagerActivity once the profile has
     * loaded.
     */
    @BindView(R.id.ll_my_mima)
    AutoLinearLayout llMyKehu;
    /**
     * Bound to the ll_my_bangzhu row, which the click handler routes to ShopContentActivity.
     */
    @BindView(R.id.ll_my_bangzhu)
    AutoLinearLayout llMyShuoming;
    @BindView(R.id.ll_my_tuichu)
    AutoLinearLayout llMyTuichu;
    @BindView(R.id.ll_my_tuichu1)
    AutoLinearLayout llMyTuichu1;
    @BindView(R.id.ll_parent)
    AutoLinearLayout mParent;

    @BindView(R.id.ll_my_shengji)
    AutoLinearLayout llMyShengji;
    @BindView(R.id.ll_my_shengji1)
    AutoLinearLayout llMyShengji1;
    @BindView(R.id.ll_my_mima1)
    AutoLinearLayout llMyMima1;
    /**
     * Shown only when the profile's agentId is 0; layoutUp is shown in every other case, so
     * exactly one of the two is visible after a profile load.
     */
    @BindView(R.id.layout_bottom)
    AutoLinearLayout layoutBottom;
    @BindView(R.id.layout_up)
    AutoLinearLayout layoutUp;
    /**
     * Each confirm dialog and the upgrade dialog overwrites this field. Their buttons call dismiss
     * through the field when tapped, so it must still hold the dialog those buttons belong to.
     */
    private AlertDialog myDialog;
    /**
     * Null until the first profile response arrives, then replaced by each later response. The
     * password row reads it and does nothing while it is null.
     */
    private UserInfoBean userInfoBean;

    /**
     * Layout that holds every view id bound above.
     */
    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_set;
    }

    /**
     * Nothing to prepare here; all view content comes from the network callbacks that onResume
     * starts.
     */
    @Override
    protected void initView(View mainV) {
    }

    /**
     * Refetches on every resume, so changes made in the screens opened from this tab show up on
     * return. It also re-shows the loading spinner each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * A single handler serves every listed id. A row without statements in its case falls through
     * to its twin's case.
     */
    @OnClick({R.id.iv_user_image,
            R.id.ll_all_order, R.id.ll_need_pay, R.id.ll_need_send, R.id.ll_need_receive, R.id.ll_alerdy_finish, R.id.ll_alerdy_back,
            R.id.ll_my_tuandui, R.id.ll_my_yongjin, R.id.ll_my_shoucang, R.id.ll_my_dizhi,
            R.id.ll_my_yinhangka, R.id.ll_my_zhanghu, R.id.ll_my_huancun,
            R.id.ll_my_tousu, R.id.ll_my_bangzhu, R.id.ll_my_tuichu,
            R.id.ll_my_shengji, R.id.ll_my_mima, R.id.ll_my_tousu1, R.id.ll_my_bangzhu1,
            R.id.ll_my_shoucang1, R.id.ll_my_dizhi1, R.id.ll_my_yinhangka1, R.id.ll_my_zhanghu1,
            R.id.ll_my_huancun1, R.id.ll_my_tuichu1,R.id.ll_my_shengji1,R.id.ll_my_mima1})
    public void onViewClicked(View view) {
        // One Intent serves every branch; most branches only set its target class before starting
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_user_image:
                intent.setClass(MyApplication.getInstance(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_user_nickname:
                intent.setClass(MyApplication.getInstance(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_all_order:
                //全部订单
                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                // The five order rows differ only in the type string they pass to OrderActivity:
                // all, pay, send, receive or finish.
                intent.putExtra("type", "all");
                startActivity(intent);
                break;
            case R.id.ll_need_pay:
                //待付款
                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                intent.putExtra("type", "pay");
                startActivity(intent);
                break;
            case R.id.ll_need_send:
                //待发货
                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                intent.putExtra("type", "send");
                startActivity(intent);
                break;
            case R.id.ll_need_receive:
                //待收货
                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                intent.putExtra("type", "receive");
                startActivity(intent);
                break;
            case R.id.ll_alerdy_finish:
                //已完成
                intent.setClass(MyApplication.getInstance(), OrderActivity.class);
                intent.putExtra("type", "finish");
                startActivity(intent);
                break;
            case R.id.ll_alerdy_back:
                //退货
                intent.setClass(MyApplication.getInstance(), BackActivity.class);
                intent.putExtra("type", "back");
                startActivity(intent);
                break;
            case R.id.ll_my_tuandui:
                //我的团队
                intent.setClass(MyApplication.getInstance(), MyTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_yongjin:
                //我的佣金
                intent.setClass(MyApplication.getInstance(), CommissionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_shoucang:
                //我的收藏
            case R.id.ll_my_shoucang1:
                // Reached from both ll_my_shoucang and ll_my_shoucang1, because the first case has
                // no statements and falls through.
                intent.setClass(MyApplication.getInstance(), CollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_dizhi:
                //收货地址
            case R.id.ll_my_dizhi1:
                intent.setClass(MyApplication.getInstance(), AddressManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_huancun:
                //清除缓存
            case R.id.ll_my_huancun1:
                // The message includes the cache size, read from DataCleanManager when the dialog
                // opens. That lookup sits inside the try, so if it throws, the exception is only
                // printed and no dialog appears.
                myDialog = new AlertDialog(getContext()).builder();
                try {
                    myDialog.setGone()
                            .setTitle("提示")
                            .setMsg("可释放" + DataCleanManager.getTotalCacheSize(getContext()) + "缓存，是否清除？")
                            .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    myDialog.dismiss();
                                }
                            }).setPositiveButton("清除", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cache is cleared only on the positive button; the negative
                            // button just closes the dialog.
                            DataCleanManager.clearAllCache(getContext());
                            ToastUtils.showLong(MyApplication.getInstance(), "已清除");
                            myDialog.dismiss();
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_my_mima:
            case R.id.ll_my_mima1:
                //重置密码
                // The phone comes with the profile, so the row waits until that has loaded.
                if (userInfoBean == null) {
                    break;
                }
                intent.setClass(MyApplication.getInstance(), PasswordManagerActivity.class);
                // The phone number comes from the profile data, which is why the null check above
                // must come first.
                intent.putExtra("phone",userInfoBean.getData().getPhone());
                startActivity(intent);
                break;
            // Both upgrade rows only start the version check; nothing visible happens unless the
            // server reports an upgrade.
            case R.id.ll_my_shengji:
            case R.id.ll_my_shengji1:
                //检测更新
                getUpdate();
                break;
            case R.id.ll_my_yinhangka:
                //银行卡
            case R.id.ll_my_yinhangka1:
                intent.setClass(MyApplication.getInstance(), BindBankActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_zhanghu:
                //账户详情
            case R.id.ll_my_zhanghu1:
                intent.setClass(MyApplication.getInstance(), BalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_tousu:
                //投诉
            case R.id.ll_my_tousu1:
                intent.setClass(MyApplication.getInstance(), ComplaintActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_bangzhu:
                //帮助中心
            case R.id.ll_my_bangzhu1:
                intent.setClass(MyApplication.getInstance(), ShopContentActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_tuichu:
                //退出
            case R.id.ll_my_tuichu1:
                myDialog = new AlertDialog(getContext()).builder();
                try {
                    // Logout takes effect only on the positive button; until then the session
                    // values are unchanged.
                    myDialog.setGone()
                            .setTitle("提示")
                            .setMsg("确定要退出？")
                            .setNegativeButton("否", R.color.black, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    myDialog.dismiss();
                                }
                            }).setPositiveButton("是", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every request in this fragment sends the stored headers value as its
                            // authorization header. After this line, those requests carry an empty
                            // string.
                            getContext().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("headers", "").commit();
                            // commit writes synchronously, so both values are stored before the
                            // login screen opens.
                            getContext().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("isLogin", "0").commit();
                            ToastUtils.showLong(getContext(), "退出成功！");
                            // Posts a ShopEvent on the default EventBus for any subscriber.
                            EventBus.getDefault().post(new ShopEvent());
                            // A new Intent is made here; inside this listener it hides the
                            // handler's outer intent.
                            Intent intent = new Intent();
                            intent.setClass(getContext(), LoginActivity.class);
                            startActivity(intent);
                            myDialog.dismiss();
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends the installed versionName to URL.APPVERSION with the stored authorization header. If
     * the package lookup fails, the request sends "1.0" instead.
     */
    private void getUpdate() {
        // The version installed, as the manifest names it.
        String version = "1.0";
        try {
            version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .get()
                .url(URL.APPVERSION)
                .addParams("version", version)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpDateBean upDateBean = new Gson().fromJson(response, UpDateBean.class);
                        // Only a true upgrade flag leads to the dialog; on false, the check ends
                        // without any message.
                        if (upDateBean.getData().isUpgrade()) {
                            showUpdaloadDialog(upDateBean.getData().getPath());
                        }
                    }
                });
    }

    /**
     * 弹出版本升级dialog
     *
     * @param downloadUrl
     */
    private void showUpdaloadDialog(String downloadUrl) {
        // The download path from the version response is kept only by the positive button's
        // listener, which passes it to startDownload.
        myDialog = new AlertDialog(getContext()).builder();
        try {
            myDialog.setGone()
                    .setTitle("系统升级")
                    .setMsg("发现新版本！是否立即升级？")
                    .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                        }
                    }).setPositiveButton("升级", R.color.black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the download but does not dismiss this dialog.
                    startDownload(downloadUrl);
                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载
     */
    private void startDownload(String downloadUrl) {
        //创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // The file name is fixed, and listener later rebuilds this same Downloads path to find the
        // package, so the two names must stay equal.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "app-release.apk");
        // An earlier package of that name goes first, or the new one is saved under another name
        // and the installer opens the old one.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-release.apk").delete();
        //获取DownloadManager
        DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        //加入下载队列
        long downLoadId = downloadManager.enqueue(request);
        // The toast appears once the request is queued, not when data starts to arrive.
        Toast.makeText(getContext(), "任务: 下载开始!", Toast.LENGTH_LONG).show();
        //注册广播接收者，监听下载状态
        listener(downLoadId);
    }


    /**
     * 监听
     */
    private void listener(final long downloadId) {
        //注册广播接收者，监听下载状态
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // A new receiver is created per download, capturing the id that enqueue returned.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to -1 when the broadcast carries no id, which never equals an id
                // returned by enqueue.
                long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // ACTION_DOWNLOAD_COMPLETE fires for every finished download on the device. For
                // example, with downloadId 42, a broadcast for id 57 is ignored and the receiver
                // stays registered.
                if (completedId == downloadId) {
                    // Once its download is done the receiver goes, and it works from its own
                    // context, which stays when this tab is left.
                    context.unregisterReceiver(this);
                    Toast.makeText(context, "任务: 下载完成!", Toast.LENGTH_LONG).show();
                    //下载完成安装APK
                    File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
                    // Asks the system to open the package file; the installer handles the
                    // package-archive MIME type.
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    // Required because a broadcast receiver's context is not an activity, and
                    // starting an activity from such a context needs a new task.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                        // Lets the installer read the content URI for the duration of its task.
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // This authority string must match the provider declared in the manifest,
                        // or getUriForFile throws.
                        Uri contentUri = FileProvider.getUriForFile(context, "com.example.administrator.gongbihua.fileprovider", apkFile);
                        intent1.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        // Before 7.0, a plain file URI is still accepted.
                        intent1.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    }
                    context.startActivity(intent1);
                }
            }
        };

        // Registration uses the fragment's context, so getContext must be non-null when the
        // upgrade button is tapped.
        getContext().registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 个人信息
     */
    private void getUserInfo() {
        // Shows the spinner that getOrder's callback later closes; the profile callback itself
        // never closes it.
        LoadingCustom.showprogress(getContext(), "正在加载", false);
        OkHttpUtils
                .get()
                .url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Replaces the stored profile even when it is already set, so the password row
                // always gets the latest phone number.
                userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                //头像
                Glide.with(MyApplication.getInstance())
                        .load(URL.BASEURL + userInfoBean.getData().getHeadImg())
                        .apply(new RequestOptions().error(R.mipmap.wode_morentouxiang))
                        .into(ivUserImage);
                //昵称
                if (userInfoBean.getData().getNickname() == null || userInfoBean.getData().getNickname().equals("")) {
                    ivUserNickname.setText("未设置昵称");
                } else {
                    ivUserNickname.setText(userInfoBean.getData().getNickname());
                }
                //等级
                ivUserLevel.setText(userInfoBean.getData().getAgentName());
                // agentId 0 shows layoutBottom and hides layoutUp; any other value, such as 3,
                // does the reverse. The order request below is sent only after this, still inside
                // the profile callback.
                if (userInfoBean.getData().getAgentId() == 0) {
                    layoutBottom.setVisibility(View.VISIBLE);
                    layoutUp.setVisibility(View.GONE);
                } else {
                    layoutBottom.setVisibility(View.GONE);
                    layoutUp.setVisibility(View.VISIBLE);
                }
                //订单展示
                getOrder();
            }
        });
    }

    /**
     * Requests orders with a limit parameter of -1 and counts them here by status, instead of
     * asking the server for counts.
     */
    private void getOrder() {
        OkHttpUtils
                .get()
                .url(URL.ORDER)
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Closes the spinner shown at the start of getUserInfo, ending the
                        // profile-then-orders sequence.
                        LoadingCustom.dismissprogress();
                        OrderBean orderBean = new Gson().fromJson(response, OrderBean.class);
                        ArrayList<OrderBean.DataBean> payNumber = new ArrayList<>();
                        ArrayList<OrderBean.DataBean> sendNumber = new ArrayList<>();
                        ArrayList<OrderBean.DataBean> receiveNumber = new ArrayList<>();
                        ArrayList<OrderBean.DataBean> evaluationNumber = new ArrayList<>();
                        ArrayList<OrderBean.DataBean> backNumber = new ArrayList<>();
                        // Statuses 0 and 1 go to the pay badge, 2 to send, 3 to receive, 4 to the
                        // finish badge and 6 to back; any other status is counted nowhere. For
                        // example, statuses [0, 1, 2, 4, 5, 6] give pay 2, send 1, receive 0,
                        // finish 1, back 1, and 5 is skipped.
                        for (int i = 0; i < orderBean.getData().size(); i++) {
                            //待付款
                            if (orderBean.getData().get(i).getStatus() == 0 || orderBean.getData().get(i).getStatus() == 1) {
                                payNumber.add(orderBean.getData().get(i));
                            }
                            //待发货
                            else if (orderBean.getData().get(i).getStatus() == 2) {
                                sendNumber.add(orderBean.getData().get(i));
                            }
                            //代收货
                            else if (orderBean.getData().get(i).getStatus() == 3) {
                                receiveNumber.add(orderBean.getData().get(i));
                            }
                            //待评价
                            else if (orderBean.getData().get(i).getStatus() == 4) {
                                evaluationNumber.add(orderBean.getData().get(i));
                            }
                            //退货
                            else if (orderBean.getData().get(i).getStatus() == 6) {
                                backNumber.add(orderBean.getData().get(i));
                            }
                        }
                        //待付款
                        if (payNumber.size() == 0) {
                            tvNeedPayNumber.setVisibility(View.GONE);
                        } else {
                            tvNeedPayNumber.setVisibility(View.VISIBLE);
                            tvNeedPayNumber.setText("" + payNumber.size());
                        }
                        //待发货
                        if (sendNumber.size() == 0) {
                            tvNeedSendNumber.setVisibility(View.GONE);
                        } else {
                            tvNeedSendNumber.setVisibility(View.VISIBLE);
                            tvNeedSendNumber.setText("" + sendNumber.size());
                        }
                        //代收货
                        if (receiveNumber.size() == 0) {
                            tvNeedReceiveNumber.setVisibility(View.GONE);
                        } else {
                            tvNeedReceiveNumber.setVisibility(View.VISIBLE);
                            tvNeedReceiveNumber.setText("" + receiveNumber.size());
                        }
                        //待评价
                        if (evaluationNumber.size() == 0) {
                            // The status-4 list drives the finish badge, under the
                            // ll_alerdy_finish row.
                            tvAlerdyFinishNumber.setVisibility(View.GONE);
                        } else {
                            tvAlerdyFinishNumber.setVisibility(View.VISIBLE);
                            tvAlerdyFinishNumber.setText("" + evaluationNumber.size());
                        }
                        //退货
                        if (backNumber.size() == 0) {
                            tvAlerdyBackNumber.setVisibility(View.GONE);
                        } else {
                            tvAlerdyBackNumber.setVisibility(View.VISIBLE);
                            tvAlerdyBackNumber.setText("" + backNumber.size());
                        }
                    }
                });
    }
}
