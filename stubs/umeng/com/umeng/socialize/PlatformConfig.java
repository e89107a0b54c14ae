// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize is not served): there is no share
// service here to hand the keys to.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
    }

    public static void setQQZone(String id, String key) {
    }
}
