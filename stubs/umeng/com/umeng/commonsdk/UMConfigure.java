// Stand-in for Umeng's common SDK (UMConfigure): the served 1.5.4 jar fails bytecode verification
// under Robolectric. There is no analytics service here to start.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
