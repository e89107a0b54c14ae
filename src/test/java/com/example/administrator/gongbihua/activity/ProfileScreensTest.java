/*
 * Robolectric tests for the profile screen and the screens it opens (QR card, phone rebinding,
 * gallery, camera and crop), run against the test server inherited from ShopTest. Each test starts
 * with TestMember.login, which returns the member's server-side map, and then checks that map to
 * see what the screens actually saved. The helpers click, type and read views, walk popups and
 * dialogs, and call waitForServer after clicks. Screens that return results are linked by hand:
 * the test builds the started activity from the captured intent and feeds its result code and
 * intent back with receiveResult.
 */
package com.example.administrator.gongbihua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.TestMember;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Uses the server field and waitForServer from ShopTest; each test logs in its own member before
 * building any screen.
 */
public class ProfileScreensTest extends ShopTest {

    /**
     * Only sets the text and does not wait, so it suits fields that are read later when a button
     * is clicked; a non-EditText id throws ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Always waits after the click, so a request the click starts has finished before the next
     * assertion; buttons inside popups are clicked directly because closing a popup reaches no
     * server call in these tests.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitForServer();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The content of the popup the screen opened last. */
    private static View popup() {
        // Reads from the application's shadow, so a popup shown by any activity counts, and each
        // call returns whichever popup was shown most recently.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The first view of that type (and text, when given) under the root. */
    private static <T extends View> T find(View root, Class<T> type, String label) {
        // The label check casts to TextView, so pass a label only when type is a TextView subtype
        // such as Button; with a null label any view of the type matches.
        if (type.isInstance(root) && (label == null || label.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Depth-first, children in index order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, label);
                if (found != null) {
                    return found;
                }
            }
        }
        // Callers dereference the result directly, so a missing view fails the test with a
        // NullPointerException.
        return null;
    }

    private static UserInfoActivity profile() {
        // setup runs create, start and resume; the wait after it lets the screen's load finish, so
        // the returned screen already shows the member's data.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitForServer();
        return activity;
    }

    @Test
    public void changeNicknameSexAndBirthdayAndSeeThemOnReturn() {
        Map<String, Object> member = TestMember.login(server);
        UserInfoActivity activity = profile();
        // tv_user_level holds the nickname (see the check on the reloaded screen below), and "未设置"
        // is its placeholder while none is set.
        assertEquals("未设置", text(activity, R.id.tv_user_level));

        click(activity, R.id.rl_nick_name);
        ((EditText) popup().findViewById(R.id.et_check_code)).setText("小画家");
        popup().findViewById(R.id.tv_sure).performClick();
        click(activity, R.id.rl_sex);
        popup().findViewById(R.id.rb_women).performClick();
        popup().findViewById(R.id.tv_sure).performClick();
        click(activity, R.id.rl_birthday);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months are zero-based, so month 4 is May, which the screen shows as
        // 1990-05-20.
        find(picker, DatePicker.class, null).updateDate(1990, 4, 20);
        find(picker, Button.class, "确定").performClick();
        assertEquals("1990-05-20", text(activity, R.id.tv_birthday));

        click(activity, R.id.tv_save);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("小画家", member.get("nickname"));
        // Choosing women is stored as "2"; the next test shows that man is stored as "1".
        assertEquals("2", member.get("gender"));
        // A new screen instance reloads from the server, so these checks prove that the values
        // were saved and not just left on the old screen.
        UserInfoActivity again = profile();
        assertEquals("小画家", text(again, R.id.tv_user_level));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1990-05-20", text(again, R.id.tv_birthday));
    }

    @Test
    public void unsetFieldsAreNotSavedAsTheirPlaceholder() {
        Map<String, Object> member = TestMember.login(server);
        UserInfoActivity activity = profile();
        click(activity, R.id.rl_sex);
        popup().findViewById(R.id.rb_man).performClick();
        popup().findViewById(R.id.tv_sure).performClick();
        click(activity, R.id.tv_save);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", member.get("gender"));
        assertEquals(null, member.get("nickname"));
        assertEquals(null, member.get("birthday"));
        assertEquals(null, member.get("profile"));
    }

    @Test
    public void rowsThatNeedTheProfileWaitForIt() {
        Map<String, Object> member = TestMember.login(server);
        // Dropping the session leaves the member's data on the server, but the screen now loads as
        // logged out.
        server.sessions.values().remove(member);
        UserInfoActivity activity = profile();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.rl_ercode);
        click(activity, R.id.rl_user_password);
        click(activity, R.id.rl_sex);
        // None of the rows opened another screen, because the profile they depend on never loaded.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void changeTheAvatarFromTheGallery() throws Exception {
        Map<String, Object> member = TestMember.login(server);
        // Granting storage access up front lets the gallery button start the chooser at once
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UserInfoActivity activity = profile();
        click(activity, R.id.iv_user_icon);
        popup().findViewById(R.id.btn_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());

        File picture = new File(activity.getCacheDir(), "picked.png");
        // A 60x40 solid PNG in the cache dir stands in for the picked image and is returned as the
        // gallery result's data URI.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // After a gallery result the screen starts the crop screen; the test runs
        // ClipImageActivity with that intent, confirms the crop, and passes its result code and
        // intent back to the profile.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        clip.findViewById(R.id.title_right_tv).performClick();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        waitForServer();

        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        String headImg = (String) member.get("headImg");
        assertTrue(headImg, headImg.startsWith("upload/files/"));
        // The saved path carries the upload/files/ prefix, and the same name under the server's
        // uploadDir must be a non-empty file.
        assertTrue(new File(server.uploadDir, headImg.substring("upload/files/".length())).length() > 0);
    }

    @Test
    public void anUnsavedNicknameOutlivesAnAvatarChange() throws Exception {
        Map<String, Object> member = TestMember.login(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity activity = controller.get();
        waitForServer();
        click(activity, R.id.rl_nick_name);
        ((EditText) popup().findViewById(R.id.et_check_code)).setText("小画家");
        popup().findViewById(R.id.tv_sure).performClick();

        click(activity, R.id.iv_user_icon);
        popup().findViewById(R.id.btn_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen is paused while the results arrive and resumed afterwards, following the
        // lifecycle order in which Android delivers results.
        controller.pause();
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        clip.findViewById(R.id.title_right_tv).performClick();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        controller.resume();
        waitForServer();
        assertTrue(((String) member.get("headImg")).startsWith("upload/files/"));
        assertEquals("小画家", text(activity, R.id.tv_user_level));

        click(activity, R.id.tv_save);
        assertEquals("小画家", member.get("nickname"));
    }

    /** FileProvider keeps the folders it found first, and each test has folders of its own. */
    private static void forgetFileProviderRoots() throws Exception {
        // Reflection on FileProvider's private static sCache; clearing it makes the camera click
        // build its roots from this test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void theCamerasPhotoReachesTheCropAfterTheScreenIsRecreated() throws Exception {
        TestMember.login(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        waitForServer();
        click(controller.get(), R.id.iv_user_icon);
        // The cache is cleared again in finally, so later tests rebuild their roots even if the
        // click throws.
        forgetFileProviderRoots();
        try {
            popup().findViewById(R.id.btn_camera).performClick();
        } finally {
            forgetFileProviderRoots();
        }
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The photo URI the screen asked the camera to write to, kept to compare against the crop
        // input.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // Recreating destroys the screen that started the camera, so the new instance must recover
        // the photo location on its own.
        controller.recreate();
        waitForServer();
        // The data intent is null because a capture with EXTRA_OUTPUT returns no data; the screen
        // must use the stored URI.
        shadowOf(controller.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        Intent crop = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(ClipImageActivity.class.getName(), crop.getComponent().getClassName());
        // Only the last path segments are compared, because the crop may receive the same file
        // under another URI form.
        assertEquals(photo.getLastPathSegment(), crop.getData().getLastPathSegment());
    }

    @Test
    public void qrCardShowsThePhoneAndCopiesTheLink() throws Exception {
        Map<String, Object> member = TestMember.login(server);
        UserInfoActivity profile = profile();
        click(profile, R.id.rl_ercode);
        ErCodeActivity card = Robolectric.buildActivity(ErCodeActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_ercode)).getDrawable()).getBitmap();
        // Reads the bitmap as packed ARGB ints, width times height of them, which
        // RGBLuminanceSource takes directly.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The QR code encodes the member's phone number exactly.
        assertEquals(member.get("phone"), decoded);

        card.findViewById(R.id.btn_share).performClick();
        // The qqkongjian option copies the share link and shows a toast.
        popup().findViewById(R.id.qqkongjian).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the registration page and the member's phone as a query
        // parameter.
        assertTrue(clipboard.getText().toString().endsWith("reg.html?phone=" + member.get("phone")));
        card.findViewById(R.id.btn_share).performClick();
        // The weixinghaoyou option is only clicked and waited on; the test passes as long as
        // nothing throws.
        popup().findViewById(R.id.weixinghaoyou).performClick();
        waitForServer();
    }

    /**
     * Returns the code from the first smsCodes row whose phone matches, and fails the test if no
     * code was sent to that number.
     */
    private static String sentCode(String phone) {
        for (Map<String, Object> row : server.table("smsCodes")) {
            if (phone.equals(row.get("phone"))) {
                return (String) row.get("code");
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    @Test
    public void changeTheBoundPhoneWithTheCodeSentToIt() {
        Map<String, Object> member = TestMember.login(server);
        String oldPhone = (String) member.get("phone");
        UserInfoActivity profile = profile();
        click(profile, R.id.rl_user_password);
        ChangeBindPhoneActivity activity = Robolectric.buildActivity(ChangeBindPhoneActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("当前绑定手机：" + oldPhone, text(activity, R.id.tv_old_phone));
        type(activity, R.id.et_phone, "13900000021");
        click(activity, R.id.tv_send_code);
        assertEquals("短信验证码已发送！", ShadowToast.getTextOfLatestToast());

        // Prefixing "x" makes a code that is certainly wrong, so the screen must stay open and
        // leave the bound phone unchanged.
        type(activity, R.id.et_code, "x" + sentCode("13900000021"));
        click(activity, R.id.tv_confirm);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(oldPhone, member.get("phone"));

        // With the real code the screen finishes, and the member map now holds the new phone.
        type(activity, R.id.et_code, sentCode("13900000021"));
        click(activity, R.id.tv_confirm);
        assertTrue(activity.isFinishing());
        assertEquals("13900000021", member.get("phone"));
    }
}
