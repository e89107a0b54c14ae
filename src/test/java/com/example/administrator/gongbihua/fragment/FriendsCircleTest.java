/*
 * Drives the friends circle tab and the training tab under Robolectric against the shared test
 * server. Each flow logs in through the login screen, starts MainActivity, and follows each
 * started intent by rebuilding the next activity from it: post editor, image selector, full-screen
 * comment and training evaluation. Pictures are real PNG files written to the public pictures
 * directory, which is emptied before each test, so the selector sees only the files the test
 * wrote. Posts and comments share the server's comments table: type "1" rows with no pid are
 * posts, replies carry the post's id in pid, and type "2" rows name a training item in objectId.
 */
package com.example.administrator.gongbihua.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.gongbihua.MainActivity;
import com.example.administrator.gongbihua.MainScreensTest;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.activity.FriendEvaluationActivity;
import com.example.administrator.gongbihua.activity.FriendsCircleActivity;
import com.example.administrator.gongbihua.activity.TeachEvaluationActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;

import shopserver.ShopServer;

/**
 * The friends circle tab (CarFragment) and the training tab (TeachFragment) of the main screen,
 * with the screens they open.
 */
public class FriendsCircleTest extends ShopTest {
    /**
     * Controller of the MainActivity that show() last built. Tests pause and resume it to make the
     * tabs reload from the server.
     */
    private ActivityController<MainActivity> host;

    @Before
    public void clearPictures() {
        // listFiles returns null when the directory is missing or unreadable, hence the null test
        // in the loop condition.
        File[] old = pictures().listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    /** Logs the server's starting member in through the login screen; returns its row. */
    private static Map<String, Object> logIn() {
        // Logs in with the fixed phone and password through the inherited two-argument logIn, then
        // fetches member id 1 from the members table.
        logIn("13800138000", "123456");
        return server.find("members", 1);
    }

    /** Starts the app and opens the tab the member taps, logging in first where needed. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T show(int tabId) {
        // Reads the login flag from the "session" preferences, where a missing key counts as "0".
        // A test that already logged in is therefore not logged in a second time.
        if (RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
            logIn();
        }
        host = Robolectric.buildActivity(MainActivity.class).setup();
        waitForServer();
        // Unchecked cast: the caller's target type must match the fragment the tab shows, or a
        // ClassCastException is thrown where the result is assigned.
        return (T) MainScreensTest.tab(host.get(), tabId);
    }

    private static File pictures() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Called before every use so writers can assume the directory exists. The return value of
        // mkdirs is ignored because it is false when the directory is already there.
        dir.mkdirs();
        return dir;
    }

    private static void takePictures(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures(), "p" + i + ".png"))) {
                // Picture i is 40+i pixels wide, so p0 is 40 and p1 is 41. Tests tell uploaded
                // files apart by decoding them and checking this width.
                Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names from the intent's component, so starting any other screen fails
        // here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the post screen from the tab's add button and picks the gallery's pictures into it. */
    private FriendsCircleActivity writePost(CarFragment fragment) {
        // The add button starts the post screen, and tapping its first grid cell starts the image
        // selector for a result. The selector is built from that very intent, and its result
        // intent is handed back with RESULT_OK, as if the user confirmed the choice.
        fragment.titleRightTv.performClick();
        FriendsCircleActivity activity = next(fragment.getActivity(), FriendsCircleActivity.class);
        GridView grid = activity.findViewById(R.id.gv_list);
        grid.performItemClick(null, 0, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        return activity;
    }

    private static void publish(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_send)).setText(text);
        // Sends through the title bar's right button and waits for the server. The main looper is
        // then idled so the toasts and finish calls posted by the reply have run before asserting.
        activity.findViewById(R.id.title_right_tv).performClick();
        waitForServer();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row from the adapter, so rows far below the visible area, such as row 10,
        // can be read.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<Map<String, Object>> comments() {
        return server.table("comments");
    }

    private static void drag(View view, float from, float to) {
        long time = SystemClock.uptimeMillis();
        // Sends down, move and up along the y axis at x=100 within 20 ms. Moving from 400 to 100
        // pulls up and moving from 100 to 400 pulls down, as the feed test uses them.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, to, 0));
        waitForServer();
    }

    /** Comments on the post in that row from the box its comment button opens. */
    private static void comment(ListView list, int position, String text) {
        // The comment button opens a popup, and the application's latest popup window is taken to
        // be that box.
        row(list, position).findViewById(R.id.tv_comment).performClick();
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.et_friend_evaluation)).setText(text);
        box.findViewById(R.id.tv_send_friend_evaluation).performClick();
        waitForServer();
    }

    @Test
    public void feedShowsTheNewestPostsPagesOnPullAndKeepsItsPagesAfterAComment() {
        // Adds ten posts whose createTime rises with i, so post 9 is the newest of them and heads
        // the feed.
        for (int i = 0; i < 10; i++) {
            comments().add(ShopServer.row("id", server.newId(), "type", "1", "content", "习作" + i, "imgs", new java.util.ArrayList<>(),
                    "pid", null, "objectId", null, "nickname", "画友", "createTime", "2026-12-10 10:0" + i + ":00"));
        }
        // Counts every post (type "1" with no pid) in the table, including seeded ones. After one
        // pull-up the feed must hold all of them, so they fit in two pages.
        int posts = 0;
        for (Map<String, Object> row : comments()) {
            posts += "1".equals(row.get("type")) && row.get("pid") == null ? 1 : 0;
        }
        CarFragment fragment = show(R.id.ll_share);
        ListView list = fragment.lvList;
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("习作9", text(row(list, 0), R.id.tv_content));

        // Scrolls to the last row of page 1, so the pull-up happens at the end of the list.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(fragment.fresh, 400, 100);
        assertEquals(posts, list.getAdapter().getCount());
        // Row 10 is the first row of page 2. The count must stay at all posts after commenting, so
        // the comment must not cut the feed back to page 1.
        comment(list, 10, "第二页也有好画");
        assertEquals(posts, list.getAdapter().getCount());
        assertTrue(text(row(list, 10), R.id.tv_comments).contains("画友：第二页也有好画"));
        comment(list, 0, "首页这幅更好");
        assertTrue(text(row(list, 0), R.id.tv_comments).contains("画友：首页这幅更好"));

        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Pulling down at the top refreshes the feed back to a single page of ten rows.
        drag(fragment.fresh, 100, 400);
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void theFeedScrollsWhileARefreshIsLoading() {
        // Taken before adding, so the finally block removes exactly the ten added rows by index.
        int before = comments().size();
        for (int i = 0; i < 10; i++) {
            comments().add(ShopServer.row("id", server.newId(), "type", "1", "content", "新作" + i, "imgs", new java.util.ArrayList<>(),
                    "pid", null, "objectId", null, "nickname", "画友", "createTime", "2026-12-11 10:0" + i + ":00"));
        }
        try {
            CarFragment fragment = show(R.id.ll_share);
            long time = SystemClock.uptimeMillis();
            // Pulls down to start a refresh without waiting for the server, so the next drag
            // arrives while that request is still open.
            fragment.fresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
            fragment.fresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
            fragment.fresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, 400, 0));
            // The finger scrolls the list before page 1 is back.
            drag(fragment.fresh, 300, 250);
            // Once the refresh finishes, the feed holds page 1, with the newest added post on top.
            assertEquals(10, fragment.lvList.getAdapter().getCount());
            assertEquals("新作9", text(row(fragment.lvList, 0), R.id.tv_content));
        } finally {
            comments().subList(before, before + 10).clear();
        }
    }

    @Test
    public void aPostWithTwoPicturesIsUploadedAndShowsInTheFeed() throws IOException {
        logIn();
        // Two pictures, 40 and 41 pixels wide.
        takePictures(2);
        CarFragment fragment = show(R.id.ll_share);
        FriendsCircleActivity activity = writePost(fragment);
        // Two picked pictures plus one more cell make three grid cells.
        assertEquals(3, ((GridView) activity.findViewById(R.id.gv_list)).getAdapter().getCount());
        publish(activity, "两张新作");
        assertEquals("发表成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The last row in the table is the post just stored.
        Map<String, Object> post = comments().get(comments().size() - 1);
        assertEquals("两张新作", post.get("content"));
        List<?> imgs = (List<?>) post.get("imgs");
        assertEquals(2, imgs.size());
        for (int i = 0; i < 2; i++) {
            // Stored paths start with "upload/files/". Cutting that prefix gives the file under
            // server.uploadDir, and its width, 40 then 41, shows which picture landed in each
            // slot.
            String stored = new File(server.uploadDir, imgs.get(i).toString().substring("upload/files/".length())).getPath();
            assertEquals(40 + i, BitmapFactory.decodeFile(stored).getWidth());
        }

        // Pausing and resuming the host reloads the feed, so the new post is row 0 with two
        // picture views.
        host.pause().resume();
        waitForServer();
        View first = row(fragment.lvList, 0);
        assertEquals("两张新作", text(first, R.id.tv_content));
        assertEquals("画友", text(first, R.id.tv_name));
        assertEquals(2, ((LinearLayout) first.findViewById(R.id.ll_pictures)).getChildCount());
    }

    @Test
    public void aPictureStillOver500KbAtTheLowestQualityIsPublished() throws IOException {
        logIn();
        // Each colour of each pixel full or none: over 500 KB even as a JPEG at quality 0.
        int[] pixels = new int[2000 * 2000];
        // A fixed seed gives the same pixels on every run.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | (random.nextBoolean() ? 0xff0000 : 0) | (random.nextBoolean() ? 0xff00 : 0) | (random.nextBoolean() ? 0xff : 0);
        }
        try (FileOutputStream out = new FileOutputStream(new File(pictures(), "p0.png"))) {
            // Saved as a PNG at full quality. The stored upload must still decode 2000 wide, so
            // the picture is published at full width rather than refused.
            Bitmap.createBitmap(pixels, 2000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FriendsCircleActivity activity = writePost(show(R.id.ll_share));
        publish(activity, "长卷");
        assertEquals("发表成功！", ShadowToast.getTextOfLatestToast());
        String stored = ((List<?>) comments().get(comments().size() - 1).get("imgs")).get(0).toString();
        assertEquals(2000, BitmapFactory.decodeFile(new File(server.uploadDir, stored.substring("upload/files/".length())).getPath()).getWidth());
    }

    @Test
    public void aPostIsRefusedWithoutTextOrWhenTheUploadFails() throws IOException {
        final Map<String, Object> member = logIn();
        int before = comments().size();
        // Built directly, without the tab or any pictures, to check that empty text is refused and
        // the screen stays open.
        FriendsCircleActivity activity = Robolectric.buildActivity(FriendsCircleActivity.class).setup().get();
        publish(activity, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        takePictures(1);
        activity = writePost(show(R.id.ll_share));
        // Removes the member's session on the server so the request is treated as logged out.
        // Publishing then shows the log-in toast and stores nothing.
        server.sessions.values().removeIf(m -> m == member);
        publish(activity, "登录已失效");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither refused attempt added a row.
        assertEquals(before, comments().size());
    }

    @Test
    public void aPictureGoneSinceItWasPickedIsLeftOutOfThePost() throws IOException {
        logIn();
        takePictures(2);
        FriendsCircleActivity activity = writePost(show(R.id.ll_share));
        // Deletes the 40-pixel picture after it was picked. The post keeps only p1, so its one
        // stored image is 41 wide.
        assertTrue(new File(pictures(), "p0.png").delete());
        publish(activity, "少了一张");
        assertEquals("发表成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> post = comments().get(comments().size() - 1);
        assertEquals("少了一张", post.get("content"));
        List<?> imgs = (List<?>) post.get("imgs");
        assertEquals(1, imgs.size());
        String stored = new File(server.uploadDir, imgs.get(0).toString().substring("upload/files/".length())).getPath();
        assertEquals(41, BitmapFactory.decodeFile(stored).getWidth());
    }

    @Test
    public void atMostNinePicturesArePicked() throws IOException {
        // Ten pictures are written, but the editor's grid stops at nine cells.
        takePictures(10);
        FriendsCircleActivity activity = writePost(show(R.id.ll_share));
        GridView grid = activity.findViewById(R.id.gv_list);
        assertEquals(9, grid.getAdapter().getCount());
        // Drains the started-for-result queue so the final null check only sees what the next
        // click starts.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drops the activities started so far
        }
        // Clicking the ninth cell when nine are already picked shows the limit toast and starts no
        // selector.
        grid.performItemClick(null, 8, 8);
        assertEquals("最多可选择9张图片！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aPostIsCommentedFromItsBoxAndFromTheFullScreen() {
        logIn();
        CarFragment fragment = show(R.id.ll_share);
        comment(fragment.lvList, 0, "配色真雅");
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> comment = comments().get(comments().size() - 1);
        assertEquals("配色真雅", comment.get("content"));
        // Kept so the full-screen comment can be checked to target the same post.
        Object postId = comment.get("pid");
        assertTrue(text(row(fragment.lvList, 0), R.id.tv_comments).contains("画友：配色真雅"));

        // Reopens the box and switches to the full-screen comment screen through its button.
        row(fragment.lvList, 0).findViewById(R.id.tv_comment).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.iv_full_evaluation).performClick();
        FriendEvaluationActivity full = next(fragment.getActivity(), FriendEvaluationActivity.class);
        publish(full, "再来一幅");
        assertTrue(full.isFinishing());
        comment = comments().get(comments().size() - 1);
        assertEquals("再来一幅", comment.get("content"));
        assertEquals(postId, comment.get("pid"));
    }

    @Test
    public void aPostIsSharedOrItsLinkCopied() {
        CarFragment fragment = show(R.id.ll_share);
        // Clears logs so the "onstart" tag entries come only from this share.
        ShadowLog.clear();
        row(fragment.lvList, 0).findViewById(R.id.tv_share).performClick();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        panel.getContentView().findViewById(R.id.weixinghaoyou).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a target closes the panel. Two "onstart" entries are expected, and the second
        // carries the chosen target's name.
        assertFalse(panel.isShowing());
        assertEquals(2, ShadowLog.getLogsForTag("onstart").size());
        assertEquals("微信", ShadowLog.getLogsForTag("onstart").get(1).msg);

        // The second panel button copies a link that ends with the post's id instead of sharing.
        row(fragment.lvList, 0).findViewById(R.id.tv_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.qqkongjian).performClick();
        ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // firstPostId returns the post added last to the table. The test relies on that being row
        // 0 of the feed, and idText formats the id as the link shows it.
        String id = ShopServer.idText(firstPostId());
        assertEquals("http://share.example/pyq/pyq.html?id=" + id, clipboard.getText().toString());
    }

    /**
     * Walks the table backwards and returns the id of the last post row, or null when the table
     * holds no post.
     */
    private static Object firstPostId() {
        for (int i = comments().size() - 1; i >= 0; i--) {
            if ("1".equals(comments().get(i).get("type")) && comments().get(i).get("pid") == null) {
                return comments().get(i).get("id");
            }
        }
        return null;
    }

    @Test
    public void trainingTabListsItsItemsAndStoresACommentOnOne() {
        logIn();
        TeachFragment fragment = show(R.id.ll_teach);
        ListView list = fragment.getView().findViewById(R.id.lv_list);
        List<Map<String, Object>> teaches = server.table("teaches");
        // The list shows every teaches row in table order, checked here at index 1.
        assertEquals(teaches.size(), list.getAdapter().getCount());
        assertEquals(teaches.get(1).get("title"), text(row(list, 1), R.id.tv_title));

        row(list, 1).findViewById(R.id.tv_comment).performClick();
        TeachEvaluationActivity evaluation = next(fragment.getActivity(), TeachEvaluationActivity.class);
        publish(evaluation, "讲得清楚");
        assertTrue(evaluation.isFinishing());
        Map<String, Object> comment = comments().get(comments().size() - 1);
        // Evaluations are stored as type "2", with objectId compared to the item's id through
        // ShopServer.sameId rather than equals.
        assertEquals("2", comment.get("type"));
        assertTrue(ShopServer.sameId(teaches.get(1).get("id"), comment.get("objectId")));

        // Resuming reloads the list, and row 1's comment text is then exactly the new comment,
        // prefixed with the nickname.
        host.pause().resume();
        waitForServer();
        assertEquals("画友：讲得清楚", text(row(list, 1), R.id.tv_comments));
    }
}
