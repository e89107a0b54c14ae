// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize is not served): keeps the keys.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    public static String qqZoneId;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
    }
}
