// Stand-in for Umeng push (com.umeng.message), whose served build needs Android native libraries:
// there is no push service here, so registering and binding an alias report failure.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, "no push service");
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("no push service", "");
    }
}
