// Stand-in for the image selector library's picking screen (com.donkingliang.imageselector is not
// served). There is no gallery or camera here: the device's pictures are the image files in the
// external Pictures folder, and this screen picks for the user, keeping the pictures already
// selected and adding the folder's others by name up to the maximum count, then hands them back.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 9);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(ImageSelector.SELECTED);
        if (selected != null) {
            result.addAll(selected);
        }
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (pictures != null) {
            Arrays.sort(pictures);
            for (File picture : pictures) {
                String name = picture.getName().toLowerCase();
                boolean image = name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg");
                if (result.size() < max && image && !result.contains(picture.getPath())) {
                    result.add(picture.getPath());
                }
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result)
                .putExtra(ImageSelector.IS_CAMERA_IMAGE, false));
        finish();
    }
}
