// Stand-in for the QR scan screen of zxinglibrary (com.yzq.zxinglibrary), which is not to be had:
// there is no camera here, so the newest image file in the external Pictures folder (where the
// gallery stand-in finds the device's pictures) is taken as the camera's frame and a QR code in it
// is decoded with zxing core; its text goes back in the "codedContent" extra with RESULT_OK. With
// no picture or no code in it, the screen closes at once without a result, as a user leaving it does.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File newest = null;
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        for (int i = 0; pictures != null && i < pictures.length; i++) {
            String name = pictures[i].getName().toLowerCase();
            boolean image = name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg");
            if (image && (newest == null || pictures[i].lastModified() > newest.lastModified())) {
                newest = pictures[i];
            }
        }
        Bitmap frame = newest == null ? null : BitmapFactory.decodeFile(newest.getPath());
        if (frame != null) {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels)))).getText();
                setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
            } catch (ReaderException e) {
                // no QR code in the frame
            }
        }
        finish();
    }
}
