/*
 * Robolectric tests that start MainActivity against the ShopServer held by ShopTest. They check
 * what the home page, tab bar and mine tab show and which screen each tap starts. Started screens
 * are read in order with the shadow's getNextStartedActivity, which removes each one it returns,
 * so every check takes the next intent. Tests that change a server table copy its rows first and
 * refill the same list in finally, so later tests see the data unchanged. waitForServer follows
 * each step that sends requests, before anything is checked.
 */
package com.example.administrator.gongbihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.gongbihua.activity.AddressManagerActivity;
import com.example.administrator.gongbihua.activity.BackActivity;
import com.example.administrator.gongbihua.activity.BalanceActivity;
import com.example.administrator.gongbihua.activity.BannerWebActivity;
import com.example.administrator.gongbihua.activity.BindBankActivity;
import com.example.administrator.gongbihua.activity.CollectionActivity;
import com.example.administrator.gongbihua.activity.CommissionActivity;
import com.example.administrator.gongbihua.activity.ComplaintActivity;
import com.example.administrator.gongbihua.activity.FullContentActivity;
import com.example.administrator.gongbihua.activity.LoginActivity;
import com.example.administrator.gongbihua.activity.MyTeamActivity;
import com.example.administrator.gongbihua.activity.OrderActivity;
import com.example.administrator.gongbihua.activity.PasswordManagerActivity;
import com.example.administrator.gongbihua.activity.ShopContentActivity;
import com.example.administrator.gongbihua.activity.ShopDataDetailActivity;
import com.example.administrator.gongbihua.activity.ShopDataListActivity;
import com.example.administrator.gongbihua.activity.UserInfoActivity;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.fragment.CarFragment;
import com.example.administrator.gongbihua.fragment.SetFragment;
import com.example.administrator.gongbihua.fragment.ShopFragment;
import com.example.administrator.gongbihua.fragment.TeachFragment;
import com.example.administrator.gongbihua.fragment.TypeFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** The launcher screen: the home tab, the tab bar, the mine tab, and leaving the app. */
public class MainScreensTest extends ShopTest {

    /**
     * setup() takes the activity through create, start, resume and visible; the wait then lets its
     * opening requests finish.
     */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForServer();
        return activity;
    }

    /**
     * Taps a tab and returns the fragment now in the main content container. This is the previous
     * fragment when the tab refused to switch.
     */
    public static Fragment tab(MainActivity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        waitForServer();
        return activity.getSupportFragmentManager().findFragmentById(R.id.rl_main_content);
    }

    /** Starts the app, taps that row of the mine tab (shown to this member) and starts the screen the row opens. */
    public static <T extends Activity> ActivityController<T> fromMineTab(int rowId, Class<T> type) {
        MainActivity activity = start();
        tab(activity, R.id.ll_mine);
        // A row hidden for this member fails here, before the click.
        assertTrue(activity.findViewById(rowId).isShown());
        activity.findViewById(rowId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent the row started, so that intent's extras reach it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        waitForServer();
        return screen;
    }

    /**
     * Returns null when nothing was started, which lets tests assert that no screen opened.
     */
    private static String startedClass(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Clicks the page view at that index among the children of the banner's first child.
     */
    private static void clickPage(Banner banner, int page) {
        ((ViewGroup) banner.getChildAt(0)).getChildAt(page).performClick();
    }

    /**
     * Checks that the home page shows two top banner pages, the first category's name, a non-empty
     * category strip and two product rows. A strip item then opens a product detail, and a row's
     * header opens the product list.
     */
    @Test
    public void homeShowsTheServersBannersAndCategories() {
        MainActivity activity = start();
        Banner top = activity.findViewById(R.id.banner);
        assertEquals(2, ((android.support.v4.view.ViewPager) top.getChildAt(0)).getAdapter().getCount());
        assertEquals("毛笔", ((TextView) activity.findViewById(R.id.tv_type_data)).getText().toString());
        AdapterView<?> strip = activity.findViewById(R.id.hor_list);
        assertTrue(strip.getAdapter().getCount() > 0);
        AdapterView<?> rows = activity.findViewById(R.id.lv_home_data);
        assertEquals(2, rows.getAdapter().getCount());

        strip.performItemClick(null, 0, 0);
        assertEquals(ShopDataDetailActivity.class.getName(), startedClass(activity));
        rows.getAdapter().getView(0, null, (ViewGroup) rows).findViewById(R.id.rl_data_list).performClick();
        assertEquals(ShopDataListActivity.class.getName(), startedClass(activity));
    }

    /**
     * Top page 0 is a web link and page 1 a full text; middle page 0 is a product and the ad is a
     * full text. Each must open its own screen with the matching extra.
     */
    @Test
    public void eachBannerTypeAndTheAdOpenTheirScreen() {
        MainActivity activity = start();
        clickPage((Banner) activity.findViewById(R.id.banner), 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BannerWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost:8090/questions", web.getStringExtra("webUrl"));
        clickPage((Banner) activity.findViewById(R.id.banner), 1);
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullContentActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("<p>新品上架，全场九折。</p>", text.getStringExtra("fullText"));
        clickPage((Banner) activity.findViewById(R.id.banner1), 0);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDataDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("productId"));
        activity.findViewById(R.id.iv_advertising).performClick();
        assertEquals(FullContentActivity.class.getName(), startedClass(activity));
    }

    /**
     * Inserts an entry with a null path at the front of both banners. Page 0 must still open the
     * first original target, so entries without a picture must not become pages.
     */
    @Test
    public void aBannerEntryWithNoImageMovesNoSlidesTarget() {
        List<Map<String, Object>> banners = server.table("banners");
        List<Map<String, Object>> saved = new ArrayList<>(banners);
        // Inserted at index 0 so that, if they were kept as pages, they would take page 0.
        banners.add(0, ShopServer.row("id", server.newId(), "position", "top", "path", null, "type", "productDetail", "productId", 2));
        banners.add(0, ShopServer.row("id", server.newId(), "position", "mid", "path", null, "type", "jumpUrl", "url", "http://localhost:8090/questions"));
        try {
            MainActivity activity = start();
            clickPage((Banner) activity.findViewById(R.id.banner), 0);
            assertEquals(BannerWebActivity.class.getName(), startedClass(activity));
            clickPage((Banner) activity.findViewById(R.id.banner1), 0);
            Intent product = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShopDataDetailActivity.class.getName(), product.getComponent().getClassName());
            assertEquals("1", product.getStringExtra("productId"));
        } finally {
            // The list itself is refilled rather than replaced, since the server keeps reading
            // this same list.
            banners.clear();
            banners.addAll(saved);
        }
    }

    /**
     * Taps the message icon and then switches tabs before any answer arrives. Once the answers do
     * arrive, no screen may have been started.
     */
    @Test
    public void leavingHomeBeforeTheMembersCardCameOpensNothing() throws Exception {
        TestMember.login(server);
        MainActivity activity = start();
        activity.findViewById(R.id.iv_message).performClick();
        acceptClicks();
        activity.findViewById(R.id.ll_copy).performClick();
        // Runs the tab switch's fragment transaction now, so the home page is replaced before the
        // server replies.
        activity.getSupportFragmentManager().executePendingTransactions();
        waitForServer();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(null, started == null ? null : started.getComponent());
    }

    @Test
    public void aHomeWithOneCategoryShowsItInTheStripAlone() {
        List<Map<String, Object>> categories = server.table("categories");
        List<Map<String, Object>> saved = new ArrayList<>(categories);
        // Keeps only category 1 and the categories whose parent is 1, leaving a single top
        // category.
        categories.removeIf(category -> !ShopServer.sameId(category.get("id"), 1) && !ShopServer.sameId(category.get("pid"), 1));
        try {
            MainActivity activity = start();
            assertEquals("毛笔", ((TextView) activity.findViewById(R.id.tv_type_data)).getText().toString());
            // With no other top category, the home list has no rows.
            assertEquals(0, ((AdapterView<?>) activity.findViewById(R.id.lv_home_data)).getAdapter().getCount());
        } finally {
            categories.clear();
            categories.addAll(saved);
        }
    }

    /**
     * While logged out, the three gated tabs leave the type tab in place and start login instead.
     * After login, each opens its own fragment. The selected tab's label turns white and the
     * others go back to maintext.
     */
    @Test
    public void tabsSwitchAndTheLoginGatedOnesOpenLoginWhileLoggedOut() {
        MainActivity activity = start();
        assertTrue(tab(activity, R.id.ll_copy) instanceof TypeFragment);
        assertEquals(activity.getResources().getColor(R.color.white), ((TextView) activity.findViewById(R.id.tv_copy)).getCurrentTextColor());
        for (int gated : new int[]{R.id.ll_share, R.id.ll_teach, R.id.ll_mine}) {
            assertTrue(tab(activity, gated) instanceof TypeFragment);
            assertEquals(LoginActivity.class.getName(), startedClass(activity));
        }
        assertTrue(tab(activity, R.id.ll_lecture) instanceof ShopFragment);

        TestMember.login(server);
        assertTrue(tab(activity, R.id.ll_share) instanceof CarFragment);
        assertTrue(tab(activity, R.id.ll_teach) instanceof TeachFragment);
        assertTrue(tab(activity, R.id.ll_mine) instanceof SetFragment);
        assertEquals(activity.getResources().getColor(R.color.white), ((TextView) activity.findViewById(R.id.tv_mine)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.maintext), ((TextView) activity.findViewById(R.id.tv_copy)).getCurrentTextColor());
    }

    /**
     * The first back only shows a toast. The second must call System.exit(0), which is caught here
     * by a SecurityManager whose checkExit throws, so the test JVM keeps running.
     */
    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity activity = start();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission, so that only the exit is stopped.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second back attempted no exit.
            throw new AssertionError("the second back did not leave the app");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restores the earlier manager whether or not the exit was caught.
            System.setSecurityManager(before);
        }
        // The exception stopped everything after the exit call, so the activity must have started
        // finishing before it.
        assertTrue(activity.isFinishing());
    }

    /**
     * Gives the member a nickname and a default address, then places one order before the app
     * starts. The mine tab must show the nickname and an unpaid count of 1 and hide the unsent
     * count. Each entry of rows must then start the screen at the same index in screens.
     */
    @Test
    public void mineTabShowsTheMemberItsOrderCountsAndEachRowOpensItsScreen() throws Exception {
        Map<String, Object> member = TestMember.login(server);
        member.put("nickname", "小画家");
        Object addressId = server.newId();
        server.table("addresses").add(ShopServer.row("id", addressId, "memberId", member.get("id"), "receiverName", "张三",
                "receiverPhone", "13700000000", "addrProvince", "浙江省", "addrCity", "杭州市", "addrArea", "西湖区",
                "addrDetail", "文三路1号", "isDefault", 1));
        // Placed through the server's orders endpoint before the activity starts, so the mine tab
        // reads it on its first load.
        call(URL.ORDERS, "addressId", "" + addressId, "skuAndNum", "[[301,1]]");
        MainActivity activity = start();
        tab(activity, R.id.ll_mine);
        assertEquals("小画家", ((TextView) activity.findViewById(R.id.iv_user_nickname)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_need_pay_number)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_need_pay_number).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_need_send_number).getVisibility());
        int[] rows = {R.id.iv_user_image, R.id.ll_all_order, R.id.ll_need_pay, R.id.ll_alerdy_back, R.id.ll_my_tuandui,
                R.id.ll_my_yongjin, R.id.ll_my_shoucang1, R.id.ll_my_dizhi1, R.id.ll_my_yinhangka1, R.id.ll_my_zhanghu1,
                R.id.ll_my_tousu1, R.id.ll_my_bangzhu1, R.id.ll_my_mima1};
        Class<?>[] screens = {UserInfoActivity.class, OrderActivity.class, OrderActivity.class, BackActivity.class,
                MyTeamActivity.class, CommissionActivity.class, CollectionActivity.class, AddressManagerActivity.class,
                BindBankActivity.class, BalanceActivity.class, ComplaintActivity.class, ShopContentActivity.class,
                PasswordManagerActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // Runs tasks posted to the main looper, so a row that starts its screen from a posted
            // task has done so.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), startedClass(activity));
        }
    }

    /**
     * Confirming the logout dialog must set isLogin to 0, empty headers in the session preferences
     * and return to the shop fragment.
     */
    @Test
    public void logoutClearsTheSession() {
        TestMember.login(server);
        MainActivity activity = start();
        tab(activity, R.id.ll_mine);
        activity.findViewById(R.id.ll_my_tuichu1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The defaults differ from the expected values, so a missing key fails the check.
        assertEquals("0", RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "1"));
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", null));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.rl_main_content) instanceof ShopFragment);
    }

    /**
     * At server version 1.0, the check shows no dialog. At 1.1, it asks to update; confirming must
     * delete an earlier apk in Downloads and queue one download of the server's apk. When the
     * completion broadcast arrives, the app must open the installer through the FileProvider and
     * then unregister its receiver.
     */
    @Test
    public void versionCheckOffersAnUpdateOnlyWhenTheServerIsNewerAndItsDownloadStartsTheInstaller() throws Exception {
        TestMember.login(server);
        MainActivity activity = start();
        tab(activity, R.id.ll_mine);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.ll_my_shengji1).performClick();
        waitForServer();
        // The same dialog object as before means no new dialog was shown.
        assertSame(before, ShadowDialog.getLatestDialog());

        server.table("appVersion").get(0).put("version", "1.1");
        try {
            File old = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
            old.getParentFile().mkdirs();
            // A leftover apk that the update must delete before it downloads.
            java.nio.file.Files.write(old.toPath(), new byte[16]);
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.ll_my_shengji1).performClick();
            waitForServer();
            assertEquals("发现新版本！是否立即升级？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
            assertEquals("任务: 下载开始!", ShadowToast.getTextOfLatestToast());
            assertFalse(old.exists());
            ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
            assertEquals(1, downloads.getRequestCount());
            assertEquals(URL.BASEURL + "upload/files/app-release.apk", shadowOf(downloads.getRequest(0)).getUri().toString());

            // On a device the public folders lie in the external storage, which FileProvider's root is.
            ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
            // The download may end after the mine tab is left.
            tab(activity, R.id.ll_lecture);
            // The completion broadcast is sent by hand, since no real download runs here.
            Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
            activity.sendBroadcast(done);
            shadowOf(Looper.getMainLooper()).idle();
            Intent installer = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("content://com.example.administrator.gongbihua.fileprovider/download/app-release.apk", installer.getDataString());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // No receiver may remain for this broadcast, so the app must have unregistered after
            // handling it.
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(done).isEmpty());
        } finally {
            // Put back so that other tests see the older version.
            server.table("appVersion").get(0).put("version", "1.0");
        }
    }

    /**
     * Removing the member's server session makes the profile request fail. The loading dialog must
     * still close, and the password row must start nothing while no profile is loaded.
     */
    @Test
    public void aProfileThatFailedToLoadClosesTheLoadingAndThePasswordRowWaitsForIt() {
        Map<String, Object> member = TestMember.login(server);
        server.sessions.values().removeIf(m -> m == member);
        MainActivity activity = start();
        tab(activity, R.id.ll_mine);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Empties the started-activity queue, so the final check sees only what the row starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops the permission request the app starts with
        }
        activity.findViewById(R.id.ll_my_mima1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A 2048-byte file in the cache folder makes the dialog report a size in KB. Confirming must
     * delete the file and show a toast.
     */
    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        TestMember.login(server);
        MainActivity activity = start();
        File cached = new File(activity.getCacheDir(), "picture.cache");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        tab(activity, R.id.ll_mine);
        activity.findViewById(R.id.ll_my_huancun1).performClick();
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString();
        // Only the unit is fixed, since other cache files may add to the total.
        assertTrue(message, message.matches("可释放[0-9.]+KB缓存，是否清除？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertFalse(cached.exists());
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
    }
}
