/*
 * Collects a star rating, review text and up to nine pictures for each item of an order, then
 * submits them. Three lists indexed by item position hold this state: pictureList, starList and
 * textList. Adapter callbacks and picker results update them, and a DeletePictureEvent removes
 * from them. On submit, each item's readable pictures are compressed to JPEG files and uploaded in
 * one form request. The returned image ids are joined and posted with that item's text and rating.
 * jumpPosition counts the finished review posts, and after one per item the activity moves to the
 * success screen.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.CommentAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.bean.UpLoadBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.DeletePictureEvent;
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

/**
 * 评价订单
 */
public class EvaluateOrderActivity extends BaseActicvity  {

    @BindView(R.id.lv_comments)
    RecyclerView lvList;
    @BindView(R.id.tv_submit_evaluate)
    TextView tvSubmitEvaluate;
    private OrderBean.DataBean bean;
    private CommentAdapter commentAdapter;
    /**
     * One picture-path list per order item, in the same order as bean.getItems(). CommentAdapter
     * is given this same object, so changes here show after notifyDataSetChanged.
     */
    private ArrayList<ArrayList<String>> pictureList;
    /**
     * Request code for the picker. onActivityResult only handles results that carry it.
     */
    private int REQUEST_CODE = 8888;
    /**
     * The item whose pictures the picker is editing. It stays -1 until the first picker launch,
     * and onActivityResult indexes pictureList with it.
     */
    private int changeListPosition=-1;
    private int aleardyChoisePictureNum=0;
    /**
     * One rating per item. Each starts at 5 and is kept as an integer.
     */
    private ArrayList<Integer> starList;
    /**
     * One review text per item. Each starts empty, so an untouched item posts an empty review.
     */
    private ArrayList<String> textList;
    /**
     * Counts the review posts that have answered. When it reaches the item count, the screen moves
     * on.
     */
    private int jumpPosition = 0;
    @Override
    protected int setContentViewRes() {
        return R.layout.activity_comments;
    }

    @Override
    protected void initView() {
        //拿到接收到的参数
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Expects a bundle extra named "bundle" that holds a serialized OrderBean.DataBean under
        // "order".
        bean = (OrderBean.DataBean) bundle.getSerializable("order");
        //初始化图片的点击圈圈
        pictureList = new ArrayList<>();
        // The three loops give each list one entry per item, so any item position is a valid index
        // into all of them.
        for (int i = 0; i < bean.getItems().size();i++)
        {
            ArrayList<String> pictures = new ArrayList<>();
            pictureList.add(pictures);
        }
        //将商品评分加入到集合容器
        starList = new ArrayList<>();
        for (int i = 0; i < bean.getItems().size();i++)
        {
            starList.add(5);
        }
        //商品评价
        textList = new ArrayList<>();
        for (int i = 0; i < bean.getItems().size();i++)
        {
            textList.add("");
        }
        initAdapter();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("订单评价");
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    private void initAdapter() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        lvList.setLayoutManager(layoutmanager);
        // The adapter receives pictureList and starList themselves. Edits it makes show up in this
        // activity's lists, and the reverse also holds.
        commentAdapter = new CommentAdapter(bean.getItems(), this, pictureList, starList);
        lvList.setAdapter(commentAdapter);
        // setChangeListener is overloaded. Picture taps, rating changes and text changes each
        // register under a different listener type.
        commentAdapter.setChangeListener(new CommentAdapter.ChangeListener() {
            @Override
            public void onChange(int position) {
                // The 9-picture limit is read from the tapped item, before changeListPosition
                // moves to position.
                if (pictureList.get(position).size() >= 9) {
                    ToastUtils.showLong(EvaluateOrderActivity.this, "最多可选择9张图片！");
                } else {
                    changeListPosition=position;
                    // The item's current pictures are passed as pre-selected, so the picker result
                    // is the full new selection rather than only additions.
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)
                            .setMaxSelectCount(9)
                            .setSelected(pictureList.get(position))
                            .setViewImage(true)
                            .start(EvaluateOrderActivity.this, REQUEST_CODE);
                }
            }

        });
        //拿到评分
        commentAdapter.setChangeListener(new CommentAdapter.starListener() {
            @Override
            public void onChange(int position, float star) {
                // The cast truncates: a rating of 4.5 is stored as 4.
                starList.set(position,(int)(star));
            }
        });
        //拿到文本框的内容
        commentAdapter.setChangeListener(new CommentAdapter.textListener() {
            @Override
            public void onChange(int position, String content) {
                // The text listener replaces the item's whole stored review with the new content.
                textList.set(position,content);
            }
        });
    }


    @OnClick({R.id.title_back_iv, R.id.tv_submit_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_submit_evaluate:
                // fileIndex runs across all items, so the part names continue files[0], files[1],
                // files[2]... without restarting per item.
                int fileIndex = -1;
                // strings holds the form part names and files holds the matching compressed files.
                // Each index pairs one name with one file.
                ArrayList<String> strings = new ArrayList<>();
                ArrayList<File> files = new ArrayList<>();
                // One upload is made per item, including items with no pictures. Each upload leads
                // to one review post, and jumpPosition depends on that count.
                for (int i = 0; i < pictureList.size(); i++) {
                    for (int j = 0; j < pictureList.get(i).size(); j++) {
                        // A picture that can no longer be read is left out.
                        Bitmap bitmap = getLoacalBitmap(pictureList.get(i).get(j));
                        if (bitmap == null) {
                            continue;
                        }
                        fileIndex++;
                        strings.add("files[" + fileIndex + "]");
                        // compressImage recycles the bitmap it is given, so the bitmap is not used
                        // after this line.
                        files.add(compressImage(bitmap));
                    }
                    //开始上传
                    uploadImge(strings, files, i);
                    // The request holds its files now; the next item starts with none.
                    strings.clear();
                    files.clear();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, for example when the picker is cancelled, leaves the lists
        // unchanged.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                //如果相应list没有图片，那么直接将选择的图片list添加进去
                if (pictureList.get(changeListPosition).size()==0) {
                    pictureList.get(changeListPosition).clear();
                    pictureList.get(changeListPosition).addAll(data.getStringArrayListExtra("select_result"));
                }else {
                    //判断是否是摄像头的数据
                    boolean isCameraResult = data.getBooleanExtra("is_camera_image",false);
                    if (isCameraResult)//为相机
                    {
                        aleardyChoisePictureNum++;
                        // A camera result is appended to the existing list rather than replacing
                        // it.
                        pictureList.get(changeListPosition).addAll(data.getStringArrayListExtra("select_result"));
                    }else //已存在相册
                    {
                        //去掉重复的返回结果
                        Set<String> set = new HashSet<>();
                        // An album result replaces the list, with duplicate paths removed. The
                        // HashSet does not keep the order in which the pictures were picked.
                        set.addAll(data.getStringArrayListExtra("select_result"));
                        ArrayList<String> list = new ArrayList<String>(set);
                        pictureList.get(changeListPosition).clear();
                        pictureList.get(changeListPosition).addAll(list);
                    }
                }
                commentAdapter.notifyDataSetChanged();
            }
        }
    }




    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file cannot be opened or read. decodeStream can also give null for
        // data it cannot decode, and the submit loop skips both cases.
        Bitmap bitmap = null;
        // try-with-resources closes the stream on both the success path and the failure path.
        try (FileInputStream fis = new FileInputStream(url)) {
            bitmap = BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }


    /**
     * Quality steps down by 10 from 100 until the size in whole KB is 500 or less, or the quality
     * reaches 0. A 900 KB result at 100 is retried at 90, 80 and so on.
     */
    public static File compressImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);  // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 500 && options > 0) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        // The timestamp has one-second resolution, so two images in the same second need the
        // numbered names below.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");// 取时间
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
        // The file sits at the external storage root, named by the time to the second, with _1, _2
        // and so on when that name is taken. Write errors are only logged, and the file is still
        // returned.
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");// 这里是保存路径
        for (int n = 1; file.exists(); n++) {
            file = new File(Environment.getExternalStorageDirectory(), filename + "_" + n + ".png");
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
        }
        // The caller's bitmap is recycled here and must not be drawn or compressed again.
        recycleBitmap(bmp);// 回收bitmap空间
        return file;
    }

    /**
     * Null arrays, null entries and bitmaps already recycled are skipped, so repeat calls do no
     * harm.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePictureEvent event) {
        // The event names the item index and the picture index within that item's list, and the
        // adapter is refreshed at once.
        pictureList.get(event.getPingjialiebiaoxiabiao()).remove(event.getTupianxiabiao());
        commentAdapter.notifyDataSetChanged();
    }

    //上传照片
    private void uploadImge(ArrayList<String> key , ArrayList<File> file, final int position)
    {
        // The key and file lists are read in full while the form is built, so the caller can clear
        // them as soon as this method returns.
        PostFormBuilder post = OkHttpUtils.post();
        for (int i = 0; i < key.size(); i++) {

            // Each file goes under its own key. The uploaded name is the current milliseconds plus
            // ".jpg".
            post.addFile(key.get(i), System.currentTimeMillis()+".jpg", file.get(i));
        }
        post.url(URL.UPLOAD);
        // The authorization header is the "headers" string saved in the "session" preferences, or
        // empty if it is absent.
        String headers = getSharedPreferences("session", MODE_PRIVATE).getString("headers", "");
        post.addHeader("authorization",headers);
        RequestCall build = post.build();

        build.execute(new MyCallBack() {
            @Override
            public void onResponse(final String response) throws IOException {
                // The response is parsed into UpLoadBean, whose data list holds one value per
                // uploaded file.
                final UpLoadBean upLoadBean = new Gson().fromJson(response, UpLoadBean.class);
                String imgs = "";
                // The values are joined with commas and no trailing comma: a, b and c give
                // "a,b,c". An empty list gives "".
                for (int i = 0; i < upLoadBean.getData().size(); i++)
                {
                    if (i == upLoadBean.getData().size()-1)
                    {
                        imgs +=upLoadBean.getData().get(i);
                    }else
                    {
                        imgs +=upLoadBean.getData().get(i)+",";
                    }
                }
                // position is the item this upload belongs to, so the text, rating and item id all
                // come from the same index.
                sendEvaluate(textList.get(position),starList.get(position),bean.getItems().get(position).getId(),imgs);
            }
        });
    }
    //发表评价
    private void sendEvaluate(String content,int star,int objectId,String imgs)
    {
        // Posts one review for one item: its text, its integer rating as a string, its item id and
        // the comma-joined images.
        OkHttpUtils.post().url(URL.GOODSCOMMENTS).addParams("reviewContent",content).addParams("reviewMark",star+"").addParams("itemId",objectId+"").addParams("imgs",imgs).addHeader("authorization",getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Responses can arrive in any order. Only their count matters. With three items,
                // the third response, whichever it is, opens the success screen.
                jumpPosition++;
                if (jumpPosition == pictureList.size())
                {
                    // The counter is reset before leaving, so a later submit from this instance
                    // would start counting from zero.
                    jumpPosition = 0;
                    ToastUtils.showLong(EvaluateOrderActivity.this,"发表成功！");
                    startActivity(new Intent(EvaluateOrderActivity.this,EvaluateSuccessActivity.class));
                    finish();
                }
            }
        });
    }
}
