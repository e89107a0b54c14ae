// Stand-in for the QR scan screen of zxinglibrary (com.yzq.zxinglibrary), which is not to be had:
// there is no camera here, so it scans nothing and closes at once without a result, as a user
// leaving the scan screen does. A scan would hand back its text in the "codedContent" extra.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
