/*
 * Lets the user file a return-goods request for one order, which arrives in the launching intent's
 * "bundle" extra under "order". initView lists the order's items and sums their sale prices as the
 * refund amount. A grid shows up to nine pictures chosen through ImageSelector, and a popup sets
 * the return reason. On confirm, each readable picture is recompressed to a JPEG file and all of
 * them are uploaded in one multipart request; the upload callback then calls sendRefund with the
 * returned paths, and a successful refund post closes the screen. pictureList is shared by the
 * grid adapter, the picker result handler and the DeletePictureEvent subscriber.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.ApplyPictureAdapter;
import com.example.administrator.gongbihua.adapter.OrderDetailAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.bean.UpLoadBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.DeletePictureEvent;
import com.example.administrator.gongbihua.util.InnerGridView;
import com.example.administrator.gongbihua.util.InnerListView;
import com.example.administrator.gongbihua.util.PopWindowUtil;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRefundGoodActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    InnerListView lvList;
    @BindView(R.id.gv_list)
    InnerGridView gvList;
    @BindView(R.id.tv_apply_reson)
    TextView tvApplyReson;
    @BindView(R.id.tv_apply_money)
    TextView tvApplyMoney;
    @BindView(R.id.tv_top_money)
    TextView tvTopMoney;
    @BindView(R.id.et_apply_desc)
    EditText etApplyDesc;
    @BindView(R.id.parent)
    AutoRelativeLayout mParent;
    /**
     * The order being returned. Its items fill the list and the total, and sendRefund sends its
     * order id.
     */
    private OrderBean.DataBean bean;
    /**
     * Local file paths of the chosen pictures. The same list object is handed to
     * ApplyPictureAdapter, so after any change to it the grid needs notifyDataSetChanged.
     */
    private ArrayList<String> pictureList;
    private ApplyPictureAdapter applyPictureAdapter;
    private PopupWindow popupWindow;

    /**
     * The reason last ticked in the popup. It reaches the screen only when the popup's confirm is
     * tapped, and it keeps its value when the popup is opened again.
     */
    private String cancleReason = "不喜欢";
    /**
     * Request code passed to the picker and matched again in onActivityResult.
     */
    private int REQUEST_CODE = 8888;
    private int aleardyChoisePictureNum = 0;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initView() {
        // Precondition: the intent must carry a Bundle "bundle" holding a serializable
        // OrderBean.DataBean under "order"; otherwise this line throws before the screen is
        // filled.
        bean = (OrderBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("order");
        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(bean.getItems(), this);
        lvList.setAdapter(orderDetailAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ApplyRefundGoodActivity.this,ShopDataDetailActivity.class);
                // The product id is turned into a String by concatenation, so the detail screen
                // receives text, not a number.
                intent.putExtra("productId",bean.getItems().get(position).getProductId()+"");
                startActivity(intent);
            }
        });

        // The float sum of each item's sale price, printed without rounding to two decimals; for
        // example, items at 10 and 20 show "￥ 30.0".
        float total = 0;
        for (int i = 0; i < bean.getItems().size(); i++) {
            total += bean.getItems().get(i).getSalePrice();
        }
        tvApplyMoney.setText("￥ " + total);
        tvTopMoney.setText("最多￥" + total + "元，含发货邮费￥0.00元");
        pictureList = new ArrayList<>();

        applyPictureAdapter = new ApplyPictureAdapter(pictureList, this);
        gvList.setAdapter(applyPictureAdapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With nine pictures already chosen, the picker is not opened. Otherwise it opens
                // with the current pictures pre-selected and a cap of nine in total.
                if (pictureList.size() >= 9) {
                    ToastUtils.showLong(ApplyRefundGoodActivity.this, "最多可选择9张图片！");
                } else
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(9) // 图片的最大选择数量
                            .setSelected(pictureList) // 把已选的图片传入默认选中。
                            .setViewImage(true) //是否点击放大图片查看
                            .start(ApplyRefundGoodActivity.this, REQUEST_CODE); // 打开相册
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);
        // Any result code is accepted, as long as the request code matches and data came back.
        if (requestCode == REQUEST_CODE && intentData != null) {
            // 获取选择器返回的数据
            if (pictureList.size() == 0) {
                pictureList.clear();
                pictureList.addAll(intentData.getStringArrayListExtra("select_result"));
            } else {
                Boolean isFromCamera = intentData.getBooleanExtra("is_camera_image", false);
                // 是否是来自于相机拍照的图片，
                if (isFromCamera) {
                    aleardyChoisePictureNum++;
                    pictureList.addAll(intentData.getStringArrayListExtra("select_result"));
                } else {
                    // A gallery result replaces the list with the returned paths minus duplicates.
                    // A HashSet keeps no order, so the grid order can differ from the order in
                    // which the pictures were picked.
                    Set set = new HashSet();
                    set.addAll(intentData.getStringArrayListExtra("select_result"));//所有照片
                    ArrayList listWithoutDuplicates = new ArrayList(set);
                    pictureList.clear();
                    pictureList.addAll(listWithoutDuplicates);
                }
            }
            // Both branches change pictureList in place, so one refresh of the shared adapter
            // covers them.
            applyPictureAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initTitle() {
        titleTV.setText("申请退货");

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }


    @OnClick({R.id.title_back_iv, R.id.tv_apply_reson, R.id.brn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_apply_reson:
                // The popup is inflated again on each tap; only cancleReason carries over from the
                // last opening.
                View inflate = LayoutInflater.from(this).inflate(R.layout.pop_apply_order, null, false);
                ImageView cancle;
                RadioGroup radioGroup;
                TextView confirm;
                cancle = (ImageView) inflate.findViewById(R.id.iv_cancle);
                radioGroup = (RadioGroup) inflate.findViewById(R.id.rp_reason);
                confirm = (TextView) inflate.findViewById(R.id.tv_confirm_reason);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // popupWindow is assigned further down, before the popup is shown, so it
                        // is set by the time any popup button can be tapped.
                        popupWindow.dismiss();
                    }
                });
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Maps the ticked radio button to its reason text. An id not listed here
                        // leaves the previous reason in place.
                        if (checkedId == R.id.rb_no_like) {
                            cancleReason = "不喜欢";
                        } else if (checkedId == R.id.rb_no_buy) {
                            cancleReason = "我不想买了";
                        } else if (checkedId == R.id.rb_quality) {
                            cancleReason = "商品质量问题";
                        } else if (checkedId == R.id.rb_wrong_good) {
                            cancleReason = "商品错发，漏发";
                        } else if (checkedId == R.id.rb_wrong_renew) {
                            cancleReason = "拍错";
                        } else if (checkedId == R.id.rb_other) {
                            cancleReason = "其他原因";
                        }
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only confirm copies the reason to the screen; closing the popup with the
                        // cancel icon keeps the old text.
                        tvApplyReson.setText(cancleReason);
                        popupWindow.dismiss();
                    }
                });


                popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(inflate).showLocation(this, mParent, Gravity.CENTER);
                break;
            case R.id.brn_confirm:
                // The reason view still shows its placeholder text until a reason has been
                // confirmed once, so a matching text means no reason was chosen.
                if (tvApplyReson.getText().toString().equals("请选择")) {
                    ToastUtils.showLong(this, "请选择退货原因！");
                    return;
                }
                // Keys run files[0], files[1], ... in pictureList order, so key i always pairs
                // with file i. A picture that can no longer be read is left out.
                int num = -1;
                ArrayList<String> key = new ArrayList<>();
                ArrayList<File> file = new ArrayList<>();
                for (int i = 0; i < pictureList.size(); i++) {
                    Bitmap bitmap = getLoacalBitmap(pictureList.get(i));
                    if (bitmap == null) {
                        continue;
                    }
                    // num starts at -1, so the first readable picture gets index 0. With three
                    // pictures where the second cannot be read, the keys are files[0] for the
                    // first and files[1] for the third.
                    num++;
                    key.add("files[" + num + "]");
                    file.add(compressImage(bitmap));
                }
                // With pictures, sendRefund is reached from the upload callback; without, it is
                // sent at once with no pictures.
                if (!key.isEmpty()) {
                    uploadImge(key, file);
                } else {
                    sendRefund("");
                }
                break;

        }
    }

    /**
     * Sends all files in one multipart POST, each under its files[i] key, with a name built from
     * the current milliseconds. The authorization header comes from the "session" preferences, and
     * is empty when no "headers" value is stored. The response's data entries are joined for
     * sendRefund.
     */
    private void uploadImge(ArrayList<String> key, ArrayList<File> file) {
        PostFormBuilder post = OkHttpUtils.post();
        for (int i = 0; i < key.size(); i++) {
            post.addFile(key.get(i), System.currentTimeMillis()+".jpg", file.get(i));
        }
        post.url(URL.UPLOAD);
        post.addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""));
        RequestCall build = post.build();
        build.execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                UpLoadBean upLoadBean = new Gson().fromJson(response, UpLoadBean.class);
                String imgs = "";
                // Joins the entries with commas and no trailing comma: ["a","b","c"] gives
                // "a,b,c", and an empty data list gives "".
                for (int i = 0; i < upLoadBean.getData().size(); i++) {
                    if (i == upLoadBean.getData().size() - 1) {
                        imgs += upLoadBean.getData().get(i);
                    } else imgs += upLoadBean.getData().get(i) + ",";

                }
                sendRefund(imgs);
            }
        });
    }

    /**
     * Posts the refund as form fields. The reason is read from the on-screen text and the
     * description from the edit box at the time of sending; imgs is the comma-joined upload result
     * or "". Success shows a toast and closes the screen.
     */
    private void sendRefund(String imgs) {
        OkHttpUtils.
                post().url(URL.ORDERSSTATUSREFUND).
                addParams("orderId", bean.getOrderId()).
                addParams("reason", tvApplyReson.getText().toString()).
                addParams("imgs", imgs).
                addParams("desc", etApplyDesc.getText().toString()).
                addParams("refundway", refundWay()).

                addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).
                build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(ApplyRefundGoodActivity.this, "提交成功！");
                finish();
            }
        });
    }


    /**
     * "1": the goods go back to the shop (a return after shipping). ApplyRefundActivity asks for a
     * refund of money only.
     */
    protected String refundWay() {
        return "1";
    }

    /**
     * 加载本地图片
     */

    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap = null;
        try (FileInputStream fis = new FileInputStream(url)) {
            bitmap = BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Encodes as JPEG at quality 100, then lowers the quality by 10 while the bytes exceed 500 KB.
     * The size check uses integer KB, so 500.9 KB counts as 500 and stops the loop, and options >
     * 0 limits it to ten re-encodes. Example: 1200 KB at 100, 800 KB at 90, 450 KB at 80 stops at
     * quality 80. The JPEG bytes are written to a ".png"-named file in the external storage root.
     * Write errors are only logged, and the File is still returned.
     */
    public static File compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 500 && options > 0) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        // yyyyMMddHHmmss gives a 14-digit name with one-second resolution; a name already taken
        // gets _1, _2 and so on.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = formatter.format(date);
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        for (int n = 1; file.exists(); n++) {
            file = new File(Environment.getExternalStorageDirectory(), filename + "_" + n + ".png");
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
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


        // The input bitmap is recycled here, so callers must not draw or reuse it after this call.
        recycleBitmap(image);
        return file;
    }

    /**
     * Null arrays, null entries and bitmaps that are already recycled are skipped, so calling this
     * twice on the same bitmap is harmless.
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    /**
     * Runs on the main thread because it touches the adapter. It drops the picture the event names
     * from the shared list, then hands that same list back to the adapter and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePictureEvent event) {
        pictureList.remove(event.getTupianxiabiao());
        applyPictureAdapter.setList(pictureList);
        applyPictureAdapter.notifyDataSetChanged();
    }
}
