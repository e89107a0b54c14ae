/*
 * Hosts the app's five-tab bottom bar and shows one fragment at a time in the content frame. Every
 * tab switch calls replaceFragment with a tag and then changeTab with the matching icons and
 * colors, so the two calls must stay paired. Switches come from a click, from initView or from an
 * EventBus event. Three tabs first read the "isLogin" flag in the "session" preferences and open
 * LoginActivity instead when it is "0". The back key is taken over for a two-press exit, timed by
 * a Handler that clears a static flag.
 */
package com.example.administrator.gongbihua;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.activity.LoginActivity;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.event.GuideEvent;
import com.example.administrator.gongbihua.event.SetEvent;
import com.example.administrator.gongbihua.event.ShopEvent;
import com.example.administrator.gongbihua.fragment.CarFragment;
import com.example.administrator.gongbihua.fragment.SetFragment;
import com.example.administrator.gongbihua.fragment.ShopFragment;
import com.example.administrator.gongbihua.fragment.TeachFragment;
import com.example.administrator.gongbihua.fragment.TypeFragment;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActicvity {


    @BindView(R.id.iv_lecture)
    ImageView ivLecture;
    @BindView(R.id.tv_lecture)
    TextView tvLecture;
    @BindView(R.id.ll_lecture)
    AutoLinearLayout llLecture;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_copy)
    AutoLinearLayout llCopy;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share)
    AutoLinearLayout llShare;
    @BindView(R.id.iv_teach)
    ImageView ivTeach;
    @BindView(R.id.tv_teach)
    TextView tvTeach;
    @BindView(R.id.ll_teach)
    AutoLinearLayout llTeach;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    AutoLinearLayout llMine;
    @BindView(R.id.ll_bottom)
    AutoLinearLayout llBottom;
    @BindView(R.id.rl_main_content)
    AutoFrameLayout rlmainContent;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;

    /**
     * Holds the fragment last put into the content frame; initView overwrites this starting
     * instance before it is added anywhere.
     */
    Fragment currentFragment=new ShopFragment();
    @Override
    protected int setContentViewRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        // On Android 6.0 and later these permissions must be asked for at run time, while older
        // versions grant them at install; the request is asynchronous, so the tab setup below runs
        // without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断版本是否是6.0.0
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
        // Start on the "shop" tab: its icon gets the selected image and its label turns white,
        // while the other four keep the unselected image and the maintext color.
        replaceFragment("shop");
        changeTab(R.mipmap.shouye_xuanzhong, R.mipmap.fenlei_weixuanzhong, R.mipmap.pengyouquan_weixuanzhong, R.mipmap.peixun_weixuanzhong,
                R.mipmap.wode_weixuanzhong, R.color.white,R.color.maintext,R.color.maintext,R.color.maintext,R.color.maintext);

    }

    @Override
    protected void initTitle() {

    }

    /**
     * Returning true turns on EventBus handling for this activity, which the three onEvent
     * subscribers below need in order to receive ShopEvent, SetEvent and GuideEvent.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * One handler for all five bottom-bar items, chosen by view id.
     */
    @OnClick({R.id.ll_copy, R.id.ll_lecture, R.id.ll_mine, R.id.ll_share, R.id.ll_teach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The "type" and "shop" tabs open without a login check.
            case R.id.ll_copy:
                replaceFragment("type");
                changeTab(R.mipmap.shouye_weixuanzhong, R.mipmap.fenlei_xuanzhong, R.mipmap.pengyouquan_weixuanzhong, R.mipmap.peixun_weixuanzhong,
                        R.mipmap.wode_weixuanzhong, R.color.maintext,R.color.white,R.color.maintext,R.color.maintext,R.color.maintext);
                break;
            case R.id.ll_lecture:
                replaceFragment("shop");
                changeTab(R.mipmap.shouye_xuanzhong, R.mipmap.fenlei_weixuanzhong, R.mipmap.pengyouquan_weixuanzhong, R.mipmap.peixun_weixuanzhong,
                        R.mipmap.wode_weixuanzhong, R.color.white,R.color.maintext,R.color.maintext,R.color.maintext,R.color.maintext);
                break;
            case R.id.ll_mine:
                // The flag is read as a string and a missing key defaults to "0", so a user who
                // never logged in is sent to LoginActivity while the current tab and fragment stay
                // as they are.
                if (getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    replaceFragment("set");
                    changeTab(R.mipmap.shouye_weixuanzhong, R.mipmap.fenlei_weixuanzhong, R.mipmap.pengyouquan_weixuanzhong, R.mipmap.peixun_weixuanzhong,
                            R.mipmap.wode_xuanzhong, R.color.maintext,R.color.maintext,R.color.maintext,R.color.maintext,R.color.white);
                }
                break;
            case R.id.ll_share:
                if (getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    replaceFragment("car");
                    changeTab(R.mipmap.shouye_weixuanzhong, R.mipmap.fenlei_weixuanzhong, R.mipmap.pengyouquan_xuanzhong, R.mipmap.peixun_weixuanzhong,
                            R.mipmap.wode_weixuanzhong, R.color.maintext,R.color.maintext,R.color.white,R.color.maintext,R.color.maintext);
                }
                break;
            case R.id.ll_teach:
                if (getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    replaceFragment("teach");
                    changeTab(R.mipmap.shouye_weixuanzhong, R.mipmap.fenlei_weixuanzhong, R.mipmap.pengyouquan_weixuanzhong, R.mipmap.peixun_xuanzhong,
                            R.mipmap.wode_weixuanzhong, R.color.maintext,R.color.maintext,R.color.maintext,R.color.white,R.color.maintext);
                }
                break;
        }
    }
    /**
     * Builds a new fragment for the tag and puts it in rl_main_content, removing whatever was
     * there. Because a tab's fragment is created again on every switch, its earlier state is not
     * kept. The tag is also given to the fragment manager so the fragment can be looked up by it.
     */
    private void replaceFragment(String tag) {
        switch (tag) {
            case "shop":
                currentFragment = new ShopFragment();
                break;
            case "type":
                currentFragment = new TypeFragment();
                break;
            case "car":
            {
                currentFragment = new CarFragment();
                break;}


            case "teach":
                currentFragment = new TeachFragment();
                break;


            case "set":
                currentFragment = new SetFragment();
                break;
            // An unknown tag leaves currentFragment as it is, so that same instance is committed
            // again under the new tag.
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, for example when an event arrives while the activity is in the background,
        // instead of throwing; the cost is that this change may be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.rl_main_content, currentFragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * 改变选择
     */
    private void changeTab(int lectureIcon, int copyIcon, int shareIcon,
                           int teachIcon, int mineIcon,
                           int lectureTextColor, int copyTextColor, int shareTextColor, int teachTextColor, int mineTextColor) {
        // The first five arguments are image resources and the last five are color resource ids,
        // both in bar order lecture, copy, share, teach, mine. Callers pass the "xuanzhong" image
        // and white for the one selected tab, and the "weixuanzhong" image and maintext for the
        // other four.
        ivLecture.setBackgroundResource(lectureIcon);
        ivCopy.setBackgroundResource(copyIcon);
        ivShare.setBackgroundResource(shareIcon);
        ivTeach.setBackgroundResource(teachIcon);
        ivMine.setBackgroundResource(mineIcon);

        // getColor turns each color resource id into the color value that setTextColor needs, so
        // callers must pass R.color ids rather than raw colors.
        tvLecture.setTextColor(getResources().getColor(lectureTextColor));
        tvCopy.setTextColor(getResources().getColor(copyTextColor));
        tvShare.setTextColor(getResources().getColor(shareTextColor));
        tvTeach.setTextColor(getResources().getColor(teachTextColor));
        tvMine.setTextColor(getResources().getColor(mineTextColor));

    }


    /**
     * Static, so every MainActivity instance shares it; it is true only during the two seconds
     * after a first back press.
     */
    private static boolean isExit = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so the default handling that would close the
        // activity is skipped and exit() decides instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the delayed reset posted by exit(), which ends the two-second window
            // for a second back press.
            switch (msg.what) {
                case 1:
                    isExit = false;
                    break;
                default:
                    break;
            }
        }
    };


    private void exit() {
        // A first press sets the flag, shows a hint and schedules the reset 2000 ms later. A
        // second press before that message is handled finishes the activity and ends the process.
        // Example: presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only show the
        // hint again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一退出程序", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(1, 2000);
        } else {
            this.finish();
            System.exit(0);
        }
    }
    /**
     * Lets other screens switch to the shop tab by posting a ShopEvent; ThreadMode.MAIN delivers
     * it on the UI thread, as the fragment transaction and view updates require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopEvent event) {
        replaceFragment("shop");
        changeTab(R.mipmap.shouye_xuanzhong, R.mipmap.fenlei_weixuanzhong, R.mipmap.pengyouquan_weixuanzhong, R.mipmap.peixun_weixuanzhong,
                R.mipmap.wode_weixuanzhong, R.color.white,R.color.maintext,R.color.maintext,R.color.maintext,R.color.maintext);
    }
    /**
     * Switches to the set tab; unlike a click on ll_mine, this path does not check the login flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetEvent event) {
        replaceFragment("set");
        changeTab(R.mipmap.shouye_weixuanzhong, R.mipmap.fenlei_weixuanzhong, R.mipmap.pengyouquan_weixuanzhong, R.mipmap.peixun_weixuanzhong,
                R.mipmap.wode_xuanzhong, R.color.maintext,R.color.maintext,R.color.maintext,R.color.maintext,R.color.white);
    }
    /**
     * Hides the guide image overlay for as long as this activity lives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuideEvent event) {
        ivGuide.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from activities started by the share SDK, such as third-party login or
        // sharing, on to that SDK so its callbacks fire.
        UMShareAPI.get(MainActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
