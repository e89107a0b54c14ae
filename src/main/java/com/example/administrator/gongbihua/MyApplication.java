/*
 * Does one-time setup for the whole process when the application starts. It configures the OkHttp
 * client for OkHttpUtils, the image loader's defaults, the share and analytics SDK keys, and push
 * registration. Android runs this onCreate before any activity, so code that uses these libraries
 * can count on them being ready. mInstance keeps the Application so code without a Context can
 * reach it through getInstance.
 */
package com.example.administrator.gongbihua;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.PlatformConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication  extends Application {
    private static MyApplication mInstance;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance returns this object for the rest of the process; before
        // onCreate runs it returns null.
        mInstance=this;

        /**
         * 创建okhttp配置信息
         */
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(getApplicationContext()));
        // Every request goes through the logging interceptor, waits at most 10 seconds to connect
        // and 10 seconds per read, and keeps cookies in a persistent store so a login session
        // survives app restarts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("接口"))   //配置log
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)  //链接超时时间
                .readTimeout(10000L, TimeUnit.MILLISECONDS)   //读取超时时间
                .cookieJar(cookieJar)  //持久化cookie
                .build();
        OkHttpUtils.initClient(okHttpClient);

        //配置图片下载框架——universalImageLoader
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jiazai)
                .displayer(new FadeInBitmapDisplayer(3000))
                .build();
        // At most four images load at once. Decoded images kept in memory are limited to 480 by
        // 800 pixels. Every display shows R.mipmap.jiazai while loading and then fades in over
        // three seconds.
        ImageLoaderConfiguration configs = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(4).memoryCacheExtraOptions(480, 800)
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(configs);
        //配置友盟，第三方登录
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        final PushAgent mPushAgent = PushAgent.getInstance(this);
        // Binds the stored userId as a "UID" alias for push; when no user is stored the alias is
        // "0". The callback only logs the result.
        mPushAgent.addAlias(getSharedPreferences("session", MODE_PRIVATE).getString("userId", "0"), "UID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.e("绑定UserId",s);
            }
        });

        // Registers the device for push; the device token is only logged, not stored.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("uMeng", "注册成功：deviceToken：-------->  " + deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.e("uMeng", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);

            }
        });
    }
    /**
     * Static accessor for the Application object stored in onCreate.
     */
    public static MyApplication getInstance() {
        return mInstance;
    }
}
