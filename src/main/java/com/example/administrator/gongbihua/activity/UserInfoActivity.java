/*
 * Shows and edits the user's profile. It fetches the profile from URL.MEMBERS on every resume and
 * fills the labels. Popups for nickname, ID number, sex, signature and birthday change only those
 * labels, and tapping save posts the labels' values to URL.MEMBERSSAFE. The avatar goes through a
 * chooser popup, a runtime storage permission, then the camera or gallery, ClipImageActivity for
 * cropping, JPEG compression to a file, a multipart upload to URL.UPLOAD, and a second MEMBERSSAFE
 * post of the returned path. Every request sends the authorization value stored under "headers" in
 * the "session" preferences.
 */
package com.example.administrator.gongbihua.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.UpLoadBean;
import com.example.administrator.gongbihua.bean.UserInfoBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.FileUtil;
import com.example.administrator.gongbihua.util.PopWindowUtil;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.othershe.library.NiceImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActicvity {


/**
 * The five request codes must stay distinct: onActivityResult and onRequestPermissionsResult route
 * on them, and each permission code leads straight to gotoCamera or gotoPhoto.
 */
private static final int REQUEST_CAPTURE = 100; // 照相获取图片
private static final int REQUEST_PICK = 101; // 选择相册中图片
private static final int REQUEST_CROP_PHOTO = 102; // 截取图片
private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103; // 读取相册权限
private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104; // 照相获取图片权限
    @BindView(R.id.iv_user_icon)
    NiceImageView ivUserIcon;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.rl_parent)
    AutoLinearLayout parent;
    /**
     * Holds the most recent edit popup from onViewClicked, so its close and confirm buttons can
     * dismiss it and the save response can close it if it is still open. The avatar chooser uses
     * its own local popup and never lands here.
     */
    private PopupWindow popupWindow;
    /**
     * Set by gotoCamera before the camera starts and read when REQUEST_CAPTURE returns, because
     * the camera writes its photo to this path.
     */
    private File tempFile;
    private View contentview;
    /**
     * The edit popups share these view fields, and each popup overwrites them when it is inflated.
     * Their listeners read the fields at click time, so only the newest popup's views are
     * reachable.
     */
    private TextView tvSaveChange, mChangeTitle;
    private RadioButton rbMan, rbWomen;
    /**
     * Stays null until the first profile response arrives. getUserInfo tests for null to decide
     * whether the editable labels still need their first fill.
     */
    private UserInfoBean userInfoBean;
    private RadioGroup rgSex;

    /**
     * The sex popup's pending choice, "1" or "2". It starts as the profile's value and changes
     * only when a radio button is checked.
     */
    private String gender;

    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_password_more)
    TextView tvUserPassword;
    @BindView(R.id.tv_ercode)
    TextView tvErcode;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_sign)
    AutoRelativeLayout rlSign;
    @BindView(R.id.rl_nick_name)
    AutoRelativeLayout rlNickName;
    @BindView(R.id.rl_birthday)
    AutoRelativeLayout rlBirthday;
    @BindView(R.id.rl_sex)
    AutoRelativeLayout rlSex;
    @BindView(R.id.rl_user_phone)
    AutoRelativeLayout rlUserPhone;
    @BindView(R.id.rl_user_password)
    AutoRelativeLayout rlUserPassword;
    @BindView(R.id.rl_ercode)
    AutoRelativeLayout rlErcode;
    @BindView(R.id.rl_id_card)
    AutoRelativeLayout rlIdCard;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * The text field of whichever nickname, ID card or signature popup was opened last.
     */
    private EditText etCheckCode;


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is refetched on every resume, including returns from the camera, crop and
        // other screens. Values edited into the views but not yet saved stay: only the first
        // answer fills the editable rows.
        getUserInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to tempFile, and this screen may be recreated while it is open.
        outState.putSerializable("tempFile", tempFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this only when saved state exists, so the bundle is never null here.
        // tempFile comes back null if the camera was never opened.
        tempFile = (File) savedInstanceState.getSerializable("tempFile");
    }

    @Override
    protected void initTitle() {
        titleTV.setText("个人信息");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }


    @OnClick({R.id.title_back_iv, R.id.iv_user_icon, R.id.rl_sign, R.id.rl_nick_name, R.id.rl_birthday, R.id.rl_sex, R.id.rl_user_password, R.id.rl_id_card, R.id.rl_ercode, R.id.tv_save})
    public void onViewClicked(View view) {
        // The QR card, phone and sex rows read the profile: until it has arrived they do nothing.
        if (userInfoBean == null && (view.getId() == R.id.rl_ercode || view.getId() == R.id.rl_user_password || view.getId() == R.id.rl_sex)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_save:
                // Nothing reaches the server from the edit popups. This save tap is what posts the
                // current label values.
                chengeNickName();
                break;
            case R.id.iv_user_icon:
                uploadHeadImage();
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.rl_birthday:
                // setType's flags are year, month, day, hour, minute and second, so the picker
                // offers only a calendar day.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen day is formatted as yyyy-MM-dd, because a null format makes
                        // getTime use that pattern. The label is then shown directly, or as "未设置"
                        // when it equals the zero-date string.
                        if (getTime(date, null).equals("0000-00-00")) {
                            tvBirthday.setText("未设置");
                        } else {
                            tvBirthday.setText(getTime(date, null));
                        }

                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .isCenterLabel(false)
                        .build();
                pvTime.show();
                break;
            case R.id.rl_id_card:
                // The ID card popup reuses the nickname layout with a different title.
                // Number-class input limits the keyboard to digits.
                contentview = LayoutInflater.from(this).inflate(R.layout.pop_change_nickname, null, false);
                etCheckCode = (EditText) contentview.findViewById(R.id.et_check_code);
                etCheckCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                tvSaveChange = (TextView) contentview.findViewById(R.id.tv_sure);
                mChangeTitle = (TextView) contentview.findViewById(R.id.tv_change_title);
                mChangeTitle.setText("身份证号设置");
                contentview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                tvSaveChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty entry keeps the popup open and shows a toast. A non-empty one
                        // replaces only the label, and the save tap sends it later.
                        if (etCheckCode.getText().toString().equals("")) {
                            ToastUtils.showLong(UserInfoActivity.this, "请输入身份证号！");
                        } else {
                            tvIdCard.setText(etCheckCode.getText().toString());
                            popupWindow.dismiss();
                        }

                    }
                });
                // showLocation returns the popup it shows, and it is kept in popupWindow so the
                // close and confirm listeners above can dismiss it.
                popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview)
                        .showLocation(this, parent, Gravity.CENTER);
                break;
            case R.id.rl_ercode:
                Intent intent1 = new Intent(this, ErCodeActivity.class);
                // userInfoBean is assigned only in getUserInfo's response, which the check above
                // waits for.
                intent1.putExtra("icon", userInfoBean.getData().getHeadImg());
                intent1.putExtra("nickName", userInfoBean.getData().getNickname());
                intent1.putExtra("gradeName", userInfoBean.getData().getAgentName());
                intent1.putExtra("phone", userInfoBean.getData().getPhone());
                startActivity(intent1);
                break;
            case R.id.rl_user_password:
                Intent intent = new Intent(this, ChangeBindPhoneActivity.class);
                intent.putExtra("phone", userInfoBean.getData().getPhone());
                startActivity(intent);
                break;
            case R.id.rl_nick_name:
                // The nickname popup writes into tvUserLevel, the label getUserInfo fills from
                // getNickname and chengeNickName sends as "nickname".
                contentview = LayoutInflater.from(this).inflate(R.layout.pop_change_nickname, null, false);
                etCheckCode = (EditText) contentview.findViewById(R.id.et_check_code);
                tvSaveChange = (TextView) contentview.findViewById(R.id.tv_sure);
                mChangeTitle = (TextView) contentview.findViewById(R.id.tv_change_title);
                etCheckCode.setInputType(InputType.TYPE_CLASS_TEXT);
                mChangeTitle.setText("昵称设置");
                contentview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                tvSaveChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (etCheckCode.getText().toString().equals("")) {
                            ToastUtils.showLong(UserInfoActivity.this, "请输入昵称！");
                        } else {
                            tvUserLevel.setText(etCheckCode.getText().toString());
                            popupWindow.dismiss();
                        }

                    }
                });
                popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview)
                        .showLocation(this, parent, Gravity.CENTER);
                break;
            case R.id.rl_sex:
                contentview = LayoutInflater.from(this).inflate(R.layout.pop_change_sex, null, false);
                tvSaveChange = (TextView) contentview.findViewById(R.id.tv_sure);
                rgSex = (RadioGroup) contentview.findViewById(R.id.rg_sex);
                rbMan = (RadioButton) contentview.findViewById(R.id.rb_man);
                rbWomen = (RadioButton) contentview.findViewById(R.id.rb_women);
                contentview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // A missing gender is turned into "" so the equals calls below cannot throw.
                // Neither radio button is then checked.
                if (userInfoBean.getData().getGender() == null) {
                    userInfoBean.getData().setGender("");
                }
                // The preselection comes from the fetched profile, not from the tvSex label.
                if (userInfoBean.getData().getGender().equals("1")) {
                    rbMan.setChecked(true);
                } else if (userInfoBean.getData().getGender().equals("2")) {
                    rbWomen.setChecked(true);
                }
                // If the user confirms without touching a radio button, gender keeps the profile's
                // value. For example, "" matches neither branch in the confirm listener, so the
                // label stays as it was.
                gender = userInfoBean.getData().getGender();
                rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.rb_man) {
                            gender = "1";
                        } else if (checkedId == R.id.rb_women) {
                            gender = "2";
                        }
                    }
                });
                tvSaveChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only "1" and "2" change the label, to 男 and 女. chengeNickName later maps
                        // these two texts back to the same codes.
                        if (gender.equals("1")) {
                            tvSex.setText("男");
                        } else if (gender.equals("2")) {
                            tvSex.setText("女");
                        }
                        popupWindow.dismiss();
                    }
                });
                popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview)
                        .showLocation(this, parent, Gravity.CENTER);
                break;
            case R.id.rl_sign:
                // The signature popup inflates its own layout but looks up the same view ids as
                // the nickname popup. Its result goes to tvSign, which is sent as "profile".
                contentview = LayoutInflater.from(this).inflate(R.layout.pop_change_sign, null, false);
                etCheckCode = (EditText) contentview.findViewById(R.id.et_check_code);
                tvSaveChange = (TextView) contentview.findViewById(R.id.tv_sure);
                mChangeTitle = (TextView) contentview.findViewById(R.id.tv_change_title);
                etCheckCode.setInputType(InputType.TYPE_CLASS_TEXT);
                mChangeTitle.setText("个性签名设置");
                contentview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                tvSaveChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (etCheckCode.getText().toString().equals("")) {
                            ToastUtils.showLong(UserInfoActivity.this, "请输入个性签名！");
                        } else {
                            tvSign.setText(etCheckCode.getText().toString());
                            popupWindow.dismiss();
                        }

                    }
                });
                popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview)
                        .showLocation(this, parent, Gravity.CENTER);
                break;
        }
    }

    // 按指定格式格式化日期，未指定格式时使用 yyyy-MM-dd
    public static String getTime(Date date, String format) {
        // A null or empty format falls back to yyyy-MM-dd. A new SimpleDateFormat is built on each
        // call, using the default locale.
        if (format == null || format.isEmpty()) format = "yyyy-MM-dd";
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    private void uploadHeadImage() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView btnCarema = (TextView) view.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        // This local popup shadows the popupWindow field. Dismissing the field in the save
        // response therefore never touches the avatar chooser.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The activity window is dimmed to half opacity while the chooser is shown. Every way of
        // closing it, whether a button or an outside touch, runs the dismiss listener that
        // restores full opacity.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        btnCarema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without write permission, the camera waits for the permission dialog. A grant
                // reaches gotoCamera through onRequestPermissionsResult, and a denial does
                // nothing.
                if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }

                // The chooser closes right away in both branches. The permission dialog and the
                // camera then appear over the undimmed screen.
                popupWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gallery access needs read permission. Its request code leads
                // onRequestPermissionsResult to gotoPhoto.
                if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }

                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 开启相册
     */
    private void gotoPhoto() {
        // The ACTION_PICK intent for external images is wrapped in a chooser with the title
        // "请选择图片". The selection returns under REQUEST_PICK.
        startActivityForResult(Intent.createChooser(
                new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"),
                REQUEST_PICK);
    }

    /**
     * 开启照相机
     */
    private void gotoCamera() {
        // The photo is named from the current time in milliseconds under the Pictures folder of
        // external storage, for example 1712345678901.jpg. The directory string is passed through
        // FileUtil.checkDirPath before the File is built.
        String path = android.os.Environment.getExternalStorageDirectory().getPath() + "/Pictures/";
        String name = (System.currentTimeMillis() + ".jpg");
        tempFile = new File(FileUtil.checkDirPath(path), name);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this,
                    "com.example.administrator.gongbihua.fileprovider", tempFile);//通过FileProvider创建一个content类型的Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results array is empty when the permission request is interrupted, and that case is
        // ignored.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // Each request asks for a single permission, so only the first result is checked.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // 照相返回的图片缓存地址
                    gotoClipActivity(Uri.fromFile(tempFile));
                }

                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {

                    // 相册返回图片的地址
                    Uri uri = intent.getData();
                    // A pick without data gives a null Uri, which gotoClipActivity ignores.
                    gotoClipActivity(uri);

                }
                break;
            case REQUEST_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    // ClipImageActivity returns the cropped image as the result's data Uri. It is
                    // resolved to a file path through FileUtil, decoded and shown right away,
                    // before any upload.
                    Uri uri = intent.getData();
                    if (uri != null) {
                        String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                        Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                        ivUserIcon.setImageBitmap(bitMap);
                        // The bitmap is compressed to a file and uploaded. uploadImge then saves
                        // the server's path as headImg through chengeUserInfo.
                        uploadImge(compressImage(bitMap));
                    }
                }

                break;
        }
    }


    /**
     * 打开截图界面
     */
    public void gotoClipActivity(Uri uri) {
        // A null Uri starts no crop, so the avatar stays as it is.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        // The crop result returns under REQUEST_CROP_PHOTO. The "type" extra is read by
        // ClipImageActivity.
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * 压缩图片
     */
    public static File compressImage(Bitmap image) {
        // options tracks the JPEG quality for the loop below. The first encode uses 100, which
        // matches its starting value.
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer division means the loop stops once the size is below 513,024 bytes (501 × 1024),
        // not 512,000. For example, a 900 KB encode at quality 100 is redone at 90, then 80, and
        // so on, until it drops to 500 KB or less or the quality reaches 0.
        while (baos.toByteArray().length / 1024 > 500 && options > 0) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The output name uses the current time to the second, so two compressions within the same
        // second produce the same path.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = simpleDateFormat.format(date);
        // The file is written to the root of external storage, not to the Pictures folder used by
        // the camera.
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        FileOutputStream fos = null;
        // Open and write failures are only logged. The File is returned either way, so a failed
        // write still leads to an upload attempt of that path.
        try {
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Log.e("s", e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 回收Bitmap.
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        // A null array returns at once. Null entries and bitmaps that are already recycled are
        // skipped, so repeated calls do not throw.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    private void getUserInfo() {
        // The profile is fetched with a GET that carries only the stored authorization header.
        // With no saved session the header value is "".
        OkHttpUtils.get()
                .url(URL.MEMBERS)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Whether this is the first response is captured before userInfoBean is
                        // replaced. After that assignment the null test could no longer tell.
                        boolean first = userInfoBean == null;
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);

                        // The avatar URL is URL.BASEURL joined with the stored headImg path. The
                        // jiazai image is shown if the load fails.
                        Glide.with(UserInfoActivity.this).load(URL.BASEURL + userInfoBean.getData().getHeadImg())
                                .apply(new RequestOptions().error(R.mipmap.jiazai))
                                .into(ivUserIcon);
                        // The agent-name and phone labels are read-only here, so they refresh on
                        // every response. The ercode and phone screens read the same fields from
                        // userInfoBean.
                        tvUserPhone.setText(userInfoBean.getData().getAgentName());
                        tvUserPassword.setText(userInfoBean.getData().getPhone());
                        // The rows below hold the user's edits until they are saved, and the
                        // saved values after: later answers leave them.
                        if (!first) {
                            return;
                        }
                        // "未设置" marks an unset value on these labels. chengeNickName relies on
                        // that exact text to leave the field out of the save form.
                        if (userInfoBean.getData().getNickname() == null || userInfoBean.getData().getNickname().equals("")) {
                            tvUserLevel.setText("未设置");
                        } else {
                            tvUserLevel.setText(userInfoBean.getData().getNickname());
                        }
                        if (userInfoBean.getData().getIdCard() == null || userInfoBean.getData().getIdCard().equals("")) {
                            tvIdCard.setText("未设置");
                        } else {
                            tvIdCard.setText(userInfoBean.getData().getIdCard());
                        }
                        // "0000-00-00" also counts as unset, so a zero birthday is never shown or
                        // sent back.
                        if (userInfoBean.getData().getBirthday() == null || userInfoBean.getData().getBirthday().equals("") || userInfoBean.getData().getBirthday().equals("0000-00-00")) {
                            tvBirthday.setText("未设置");
                        } else {
                            tvBirthday.setText(userInfoBean.getData().getBirthday());
                        }
                        if (userInfoBean.getData().getGender() == null || userInfoBean.getData().getGender().equals("")) {
                            tvSex.setText("未设置");
                        } else {
                            if (userInfoBean.getData().getGender().equals("1")) {
                                tvSex.setText("男");
                            } else if (userInfoBean.getData().getGender().equals("2")) {
                                tvSex.setText("女");
                            }
                        }

                        if (userInfoBean.getData().getProfile() == null || userInfoBean.getData().getProfile().equals("")) {
                            tvSign.setText("未设置");
                        } else {
                            tvSign.setText(userInfoBean.getData().getProfile());
                        }
                    }
                });
    }

    private void uploadImge(File file) {
        // The compressed file is sent as the multipart field "files[0]" under a fresh millisecond
        // name ending in .jpg, whatever its name on disk.
        OkHttpUtils.post()
                .addFile("files[0]", (System.currentTimeMillis() + ".jpg"), file)
                .url(URL.UPLOAD)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpLoadBean upLoadBean = new Gson().fromJson(response, UpLoadBean.class);
                        // The first entry of the response's data list is taken as the stored image
                        // path and saved as the avatar.
                        chengeUserInfo(upLoadBean.getData().get(0));
                    }
                });
    }

    private void chengeUserInfo(String filePath) {
        // Only headImg is posted here. The other profile fields are not part of this request.
        OkHttpUtils.post()
                .url(URL.MEMBERSSAFE)
                .addParams("headImg", filePath)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(UserInfoActivity.this, "修改成功！");
                        // Refetching reloads the avatar from the new path. Since userInfoBean is
                        // no longer null, the edited labels are left as they are.
                        getUserInfo();
                    }
                });
    }

    private void chengeNickName() {
        // The sex label is turned back into a code: 男 gives "1", 女 gives "2", and any other text,
        // such as "未设置", gives "".
        String sex = "";
        if (tvSex.getText().toString().equals("男")) {
            sex = "1";
        } else if (tvSex.getText().toString().equals("女")) {
            sex = "2";
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(URL.MEMBERSSAFE);
        // The form is rebuilt from the displayed labels, not from userInfoBean. Nickname, idCard,
        // birthday and profile are left out when they show "未设置".
        if (!tvUserLevel.getText().equals("未设置")) {
            postFormBuilder.addParams("nickname", tvUserLevel.getText().toString());
        }
        if (!tvIdCard.getText().equals("未设置")) {
            postFormBuilder.addParams("idCard", tvIdCard.getText().toString());
        }
        if (!tvBirthday.getText().equals("未设置")) {
            postFormBuilder.addParams("birthday", tvBirthday.getText().toString());
        }
        // gender is always added, even as "", unlike the other four fields, which are skipped when
        // they read "未设置".
        postFormBuilder.addParams("gender", sex);
        if (!tvSign.getText().equals("未设置")) {
            postFormBuilder.addParams("profile", tvSign.getText().toString());
        }
        postFormBuilder.addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""));
        postFormBuilder.build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(UserInfoActivity.this, "修改成功！");
                        // An edit popup left open is closed once the save succeeds.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        // The refetch updates userInfoBean, the avatar, the agent name and the
                        // phone. The saved labels already show the values that were sent.
                        getUserInfo();
                    }
                });
    }
}
