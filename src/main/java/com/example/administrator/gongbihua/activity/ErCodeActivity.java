/*
 * Shows a QR code business card built from Intent extras: the avatar image path, the nickname, the
 * grade name and the phone number. initView fills the views, draws a 400x400 QR image of the phone
 * number and sets the share button to open a bottom popup. The popup routes taps to itemsOnClick.
 * Three of its items share a registration link carrying the phone number to WeChat Moments, WeChat
 * or QQ through ShareUtil. The fourth item copies that link to the clipboard.
 */
package com.example.administrator.gongbihua.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.RewritePopwindow;
import com.example.administrator.gongbihua.util.ShareUtil;
import com.example.administrator.gongbihua.util.ZXingUtils;
import com.othershe.library.NiceImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

public class ErCodeActivity extends BaseActicvity {

    @BindView(R.id.iv_user_image)
    NiceImageView ivUserImage;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;
    @BindView(R.id.iv_user_nickname)
    TextView ivUserNickname;
    @BindView(R.id.iv_user_level)
    TextView ivUserLevel;
    @BindView(R.id.iv_ercode)
    ImageView ivErcode;
    @BindView(R.id.btn_share)
    Button btnShare;
    /**
     * Created again on each share tap. itemsOnClick dismisses whichever popup was built last, so a
     * tap on an item always follows a tap on the share button.
     */
    private RewritePopwindow popwindow;
    @Override
    protected int setContentViewRes() {
        return R.layout.activity_ercode;
    }

    @Override
    protected void initView() {
        // The icon extra is appended to URL.BASEURL. If the load fails, the default avatar mipmap
        // is shown instead.
        Glide.with(this).load(URL.BASEURL + getIntent().getStringExtra("icon")).apply(new RequestOptions().error(R.mipmap.wode_morentouxiang)).into(ivUserImage);
        // A missing or empty extra falls back to the placeholder label, so the view never shows a
        // blank nickname. The grade name below uses the same rule.
        if (getIntent().getStringExtra("nickName") != null && !getIntent().getStringExtra("nickName").equals(""))
        {
            ivUserNickname.setText(getIntent().getStringExtra("nickName"));
        }else
        {
            ivUserNickname.setText("昵称");
        }
        if (getIntent().getStringExtra("gradeName") != null && !getIntent().getStringExtra("gradeName").equals(""))
        {
            ivUserLevel.setText(getIntent().getStringExtra("gradeName"));
        }else
        {
            ivUserLevel.setText("会员等级");
        }
        // The QR content is the phone extra, unchanged, drawn at 400 by 400 pixels.
        ivErcode.setImageBitmap(ZXingUtils.createQRImage(getIntent().getStringExtra("phone"),400,400));
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is handed itemsOnClick, so every item tap is handled below. It is
                // anchored to the bottom centre of llParent.
                popwindow = new RewritePopwindow(ErCodeActivity.this, itemsOnClick);
                //显示窗口
                popwindow.showAtLocation(ErCodeActivity.this.llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });
    }

    //为弹出窗口实现监听类
    private View.OnClickListener  itemsOnClick = new View.OnClickListener(){

        public void onClick(View v) {
            // The popup is dismissed and the window alpha is set back to 1f before the tapped item
            // is acted on, for every id, including unknown ones.
            popwindow.dismiss();
            popwindow.backgroundAlpha(ErCodeActivity.this,1f);
            switch (v.getId()) {
                case R.id.pengyouquan:
                    // The three share cases differ only in the SHARE_MEDIA target. The link,
                    // title, text and icon are the same in each.
                    new ShareUtil(ErCodeActivity.this,ErCodeActivity.this).setShare("http://share.example/pyq/reg.html?phone="+getIntent().getStringExtra("phone"),"工笔画素肌","测试",R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.weixinghaoyou:
                    new ShareUtil(ErCodeActivity.this,ErCodeActivity.this).setShare("http://share.example/pyq/reg.html?phone="+getIntent().getStringExtra("phone"),"工笔画素肌","测试",R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.qqhaoyou:
                    new ShareUtil(ErCodeActivity.this,ErCodeActivity.this).setShare("http://share.example/pyq/reg.html?phone="+getIntent().getStringExtra("phone"),"工笔画素肌","测试",R.drawable.ic_launcher, SHARE_MEDIA.QQ);
                    break;
                case R.id.qqkongjian:
                    // This item does not share; it puts the same registration link on the system
                    // clipboard and then shows a toast.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                    cm.setText("http://share.example/pyq/reg.html?phone="+getIntent().getStringExtra("phone"));
                    Toast.makeText(ErCodeActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void initTitle() {
        titleTV.setText("二维码名片");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * The back arrow in the title bar only closes this screen.
     */
    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}
