/*
 * Decodes the image at the Uri in the launching intent and shows it. The right title button writes
 * a copy of the image into the app cache and returns the file's Uri with RESULT_OK. The "type"
 * extra, defaulting to 1, picks a centred square crop; any other value keeps the whole picture.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪图片：取图片中间的正方形（type 1，头像），存为文件，以其 Uri 返回
 */
public class ClipImageActivity extends BaseActicvity {

    @BindView(R.id.iv_clip)
    ImageView ivClip;
    /**
     * clip needs this to be non-null, and initView ensures that by finishing the screen when
     * decoding fails.
     */
    private Bitmap bitmap;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void initView() {
        // try-with-resources closes the stream even if decoding throws.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // decodeStream returns null for data it cannot read, and a failed open also leaves the
        // field null, so both cases end here.
        if (bitmap == null) {
            ToastUtils.showLong(this, "图片读取失败！");
            finish();
            return;
        }
        ivClip.setImageBitmap(bitmap);
    }

    @Override
    protected void initTitle() {
        titleTV.setText("裁剪图片");
        rightTV.setText("确定");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                File file = clip();
                if (file != null) {
                    // When there is no file, finish runs with no result set, so the caller
                    // receives RESULT_CANCELED.
                    setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                }
                finish();
                break;
        }
    }

    /**
     * The middle square of the picture (type 1) or the whole picture, saved as PNG in the cache.
     */
    private File clip() {
        Bitmap clipped = bitmap;
        if (getIntent().getIntExtra("type", 1) == 1) {
            // For example, an 800×600 image gives a size of 600, an x offset of (800-600)/2 = 100
            // and a y offset of 0, which keeps the middle 600×600 square.
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            clipped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        }
        // The timestamp gives each clip its own file name in the cache directory.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            clipped.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
