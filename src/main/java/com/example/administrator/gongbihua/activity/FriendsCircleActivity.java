/*
 * Lets the user gather up to nine local pictures in a grid, then publish them with a text post.
 * pictureList holds the picture paths and is the one list shared by the grid adapter, the picker
 * result handler, the delete-event handler and the publish step, so each change to it is followed
 * by notifyDataSetChanged. Publishing runs as two chained requests. First each picture is decoded,
 * compressed to a file and uploaded in one form. Only when that answer arrives are the returned
 * image values joined and posted with the text, and both requests send the saved session header.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.FriendCirclePictureAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.UpLoadBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.DeletePictureEvent;
import com.example.administrator.gongbihua.util.InnerGridView;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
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

public class FriendsCircleActivity extends BaseActicvity {
    @BindView(R.id.et_send)
    EditText etSend;
    @BindView(R.id.gv_list)
    InnerGridView gvList;
    private FriendCirclePictureAdapter friendCirclePictureAdapter;
    /**
     * Local file paths of the chosen pictures. The same instance is handed to the adapter and to
     * the picker as its current selection, so it is changed in place rather than replaced.
     */
    private ArrayList<String> pictureList;
    /**
     * Matched in onActivityResult so that only results coming back from the image picker are read.
     */
    private int REQUEST_CODE = 8888;
    private int aleardyChoisePictureNum = 0;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_friend_circle;
    }

    @Override
    protected void initView() {
        pictureList = new ArrayList<>();
        friendCirclePictureAdapter = new FriendCirclePictureAdapter(pictureList, this);
        gvList.setAdapter(friendCirclePictureAdapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any grid cell opens the picker, but once nine paths are held a tap only shows a
                // toast. The picker is capped at nine and starts with the current list marked as
                // selected.
                if (pictureList.size() >= 9) {
                    ToastUtils.showLong(FriendsCircleActivity.this, "最多可选择9张图片！");
                } else {
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(9)
                            .setSelected(pictureList)
                            .setViewImage(true) //是否点击放大图片查看
                            .start(FriendsCircleActivity.this, REQUEST_CODE); // 打开相册
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("朋友圈");
        // The right title text serves as the publish button and is handled in onViewClicked.
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setText("发表");
    }

    @Override
    protected boolean needEventBus() {
        // Returns true; onEvent below is an EventBus subscriber for DeletePictureEvent.
        return true;
    }

    @OnClick({R.id.title_back_iv, R.id.title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                ArrayList<String> strings = new ArrayList<>();
                ArrayList<File> files = new ArrayList<>();
                // Form keys are files[0], files[1], ... in pictureList order. Each picture is
                // decoded and compressed to a file before upload; one that can no longer be read
                // is left out. With no pictures, both lists are empty and the upload still runs.
                for (int i = 0; i < pictureList.size(); i++) {
                    Bitmap bitmap = getLoacalBitmap(pictureList.get(i));
                    if (bitmap == null) {
                        continue;
                    }
                    // The index comes from strings.size(), not i, so skipped pictures leave no
                    // gap: if pictures 0 and 2 load but 1 does not, the keys are files[0] and
                    // files[1].
                    strings.add("files" + "[" + strings.size() + "]");
                    files.add(compressImage(bitmap));
                }
                // The upload is asynchronous, so the toast on the next line appears before any
                // answer, and the post itself is only sent from the upload callback.
                uploadImge(strings, files);
                ToastUtils.showLong(this, "ssss");
                break;
        }
    }

    /**
     * Builds one multipart POST with a file part per key and sends it with the session header. On
     * answer it turns the returned image list into a comma-separated string and passes it to
     * sendComment.
     */
    private void uploadImge(ArrayList<String> key, ArrayList<File> file) {

        PostFormBuilder post = OkHttpUtils.post();
        // key and file are walked by the same index, so both lists must be the same length. Each
        // part is named with the current millisecond time plus ".jpg", as it holds a JPEG.
        for (int i = 0; i < key.size(); i++) {
            post.addFile(key.get(i), System.currentTimeMillis() + ".jpg", file.get(i));
        }
        post.url(URL.UPLOAD);
        // Session header read from the "session" preferences under "headers"; when nothing was
        // saved, an empty value is sent.
        post.addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""));
        RequestCall build = post.build();
        build.execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                UpLoadBean upLoadBean = new Gson().fromJson(response, UpLoadBean.class);
                String imgs = "";
                // Joins with commas and no trailing comma: data ["a", "b", "c"] gives "a,b,c", one
                // entry gives just that entry, and an empty list gives "".
                for (int i = 0; i < upLoadBean.getData().size(); i++) {
                    if (i == upLoadBean.getData().size() - 1) {
                        imgs = imgs + upLoadBean.getData().get(i);
                    } else {
                        imgs = imgs + upLoadBean.getData().get(i) + ",";
                    }
                }
                // The text is read when the upload answer arrives, so edits made while uploading
                // are included.
                sendComment(etSend.getText().toString(), imgs);
            }
        });
    }

    /**
     * Second request of publishing. It posts type "1", the text and the joined image string with
     * the session header, then shows a toast and closes the activity on answer.
     */
    private void sendComment(String content, String imgs) {
        OkHttpUtils.post().url(URL.COMMENTS).addParams("type", "1").
                addParams("content", content).
                addParams("imgs", imgs).
                addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(FriendsCircleActivity.this, "发表成功！");
                finish();
            }
        });
    }

    //加载本地图片
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file cannot be opened or decoded.
        Bitmap bitmap = null;
        try (FileInputStream fis = new FileInputStream(url)) {
            bitmap = BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //传入的是bitmap原图
    public static File compressImage(Bitmap image) {
        // The first pass uses quality 50. Each retry lowers options by 10 before compressing, so
        // retries run at 20, then 10, then 0, where they stop even if the picture is still larger.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        int options = 30;
        // Size is checked in whole KB by integer division: 512,000 bytes gives 500, which is not
        // over 500, so the loop stops, while 513,024 bytes gives 501 and another pass runs.
        while (baos.toByteArray().length / 1024 > 500 && options > 0) {
            // 重置baos即清空baos
            baos.reset();
            // 每次都减少10
            options -= 10;
            // 这里压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }


        // The name is the time to the second; a name already taken gets _1, _2 and so on.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
        // The file goes to the root of external storage.
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        for (int n = 1; file.exists(); n++) {
            file = new File(Environment.getExternalStorageDirectory(), filename + "_" + n + ".png");
        }
        // A failed open or write is logged and the same File object is still returned, so callers
        // get a path even when nothing was written.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();

                Log.e("s", e.getMessage());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            Log.e("s", e.getMessage());
        }
        // The bitmap passed in is recycled here, so callers must not draw or compress it again
        // after this call.
        recycleBitmap(image);

        return file;
    }

    /**
     * 根据传入图片的引用，判断该图片是否为null，不为null就释放掉
     *
     * @param bitmaps Bitmap数组
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        // A null array, null entries and bitmaps already recycled are all skipped, so calling this
        // twice on the same bitmap does nothing the second time.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && data != null) {
            if (pictureList.size() == 0) {
                pictureList.clear();
                pictureList.addAll(data.getStringArrayListExtra("select_result"));
            } else {
                if (data.getBooleanExtra("is_camera_image", false)) {
                    aleardyChoisePictureNum++;
                    pictureList.addAll(data.getStringArrayListExtra("select_result"));
                } else {
                    Set<String> set = new HashSet<String>();
                    set.addAll(data.getStringArrayListExtra("select_result"));
                    ArrayList<String> strings = new ArrayList<String>(set);
                    pictureList.clear();
                    pictureList.addAll(strings);
                }
            }
            friendCirclePictureAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePictureEvent event) {
        // Runs on the main thread, as the annotation asks, so the list and adapter are only
        // touched there. The picture the event points at is removed and the grid redrawn.
        pictureList.remove(event.getTupianxiabiao());
        friendCirclePictureAdapter.notifyDataSetChanged();
    }
}
