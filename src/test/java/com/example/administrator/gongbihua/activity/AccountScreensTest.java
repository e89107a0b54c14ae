/*
 * Robolectric tests that drive the account screens (registration, password and SMS login, password
 * reset and change, pay password, complaints) against the shared ShopServer from ShopTest. Each
 * test fills fields with type and presses views with click or clickAndWait. Both wait in
 * waitForServer, so server answers and their callbacks are handled before the test checks the
 * latest toast, the "session" preferences or the server's tables. The helpers read those tables
 * directly to find member rows and sent SMS codes. The server and its tables live for the whole
 * run, so every test uses its own phone numbers.
 */
package com.example.administrator.gongbihua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.util.ZXingUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;


import shopserver.ShopServer;

public class AccountScreensTest extends ShopTest {
    /**
     * Static counter shared by every test in the run; newMember reads and then increments it, so
     * no two calls build the same phone.
     */
    private static int nextPhone = 100;

    private static String newMember(String password) {
        // The number is built as "139000" + counter + "00". The first call gives "13900010000";
        // counter values 100 to 999 keep the phone at 11 digits.
        String phone = "139000" + (nextPhone++) + "00";
        // The cast stores the id as a boxed Long. The password is stored as given, which later
        // lets the tests compare member(phone).get("password") with plain strings.
        server.table("members").add(ShopServer.row("id", (long) server.newId(), "phone", phone,
                "password", password, "tradePassword", ""));
        return phone;
    }

    /**
     * Returns the first members row whose phone matches, or null when none does.
     * registerRejectsAWrongCodeAndARegisteredPhone relies on the null to show that no row was
     * added.
     */
    private static Map<String, Object> member(String phone) {
        for (Map<String, Object> row : server.table("members")) {
            if (phone.equals(row.get("phone"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Reads the code the server recorded for a phone, from the first matching smsCodes row in the
     * table's order. It only works after a send click has been answered; otherwise it throws an
     * AssertionError naming the phone.
     */
    private static String code(String phone) {
        for (Map<String, Object> row : server.table("smsCodes")) {
            if (phone.equals(row.get("phone"))) {
                return (String) row.get("code");
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    private static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /**
     * The cast to TextView covers the EditText fields too, since EditText extends TextView.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks, waits for the server, then takes the next started intent and checks its target
     * class. It builds and sets up that screen from the same intent, so extras such as "phone"
     * reach it. If no screen was started, the intent is null and getComponent throws a
     * NullPointerException.
     */
    private static <T extends Activity> T click(Activity activity, int id, Class<T> next) {
        activity.findViewById(id).performClick();
        waitForServer();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /**
     * Used when the click's result is a toast or a change of state rather than a new screen.
     */
    private static void clickAndWait(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitForServer();
    }

    @Test
    public void registerWithTheReferrerThenLogInWithThePassword() throws Exception {
        // The "phone" extra supplies the referrer. The test later expects the new member's referId
        // to be 1L.
        Intent intent = new Intent().putExtra("phone", "13800138000");
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        RegisterActivity register = screen.get();
        type(register, R.id.et_username, "13700000001");
        type(register, R.id.et_password, "pw0001");
        clickAndWait(register, R.id.et_send_message);
        assertEquals("短信验证码已发送！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_message, code("13700000001"));
        // This first submit leaves the agreement box unchecked, so only the agreement toast is
        // expected and no member is created yet.
        clickAndWait(register, R.id.btn_login);
        assertEquals("请先同意【用户协议】！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        LoginActivity login = click(register, R.id.btn_login, LoginActivity.class);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, member("13700000001").get("referId"));
        // The screen goes with the countdown's last second still to tick.
        Field time = RegisterActivity.class.getDeclaredField("time");
        // Setting the private countdown field by reflection shortens the wait to one tick. The
        // label view is captured before the destroy, so the condition can still read it
        // afterwards.
        time.setAccessible(true);
        time.setInt(register, 1);
        TextView countdown = register.findViewById(R.id.et_send_message);
        screen.pause().stop().destroy();
        AddressScreensTest.waitUntil(() -> countdown.getText().equals("短信验证码"));

        // Logs in on the login screen that registration opened. On success the screen finishes and
        // the session holds isLogin "1", a headers token that the server maps to this member, and
        // the member id as a string under userId.
        type(login, R.id.et_username, "13700000001");
        type(login, R.id.et_password, "pw0001");
        clickAndWait(login, R.id.btn_login);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals("1", session().getString("isLogin", "0"));
        assertEquals(member("13700000001"), server.sessions.get(session().getString("headers", "")));
        assertEquals(String.valueOf(member("13700000001").get("id")), session().getString("userId", ""));
    }

    @Test
    public void registerRejectsAWrongCodeAndARegisteredPhone() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        type(register, R.id.et_username, "13700000002");
        type(register, R.id.et_password, "pw0002");
        clickAndWait(register, R.id.et_send_message);
        // The "x" prefix makes the typed code differ from the sent one whatever digits it has.
        type(register, R.id.et_message, "x" + code("13700000002"));
        clickAndWait(register, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // The code field still holds the wrong code, and no code was ever sent to this new phone.
        // The expected toast therefore puts the registered-phone answer ahead of any code check.
        type(register, R.id.et_username, newMember("old"));
        clickAndWait(register, R.id.btn_login);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals(null, member("13700000002"));
    }

    @Test
    public void aWrongReferrerLeavesTheCodeForTheCorrectedForm() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        type(register, R.id.et_username, "13700000003");
        type(register, R.id.et_password, "pw0003");
        clickAndWait(register, R.id.et_send_message);
        type(register, R.id.et_message, code("13700000003"));
        type(register, R.id.et_recommend_username, "13700009999");
        // The referrer phone belongs to no member. The later submit reuses the same code without
        // sending a new one, so the rejected attempt must leave that code usable.
        clickAndWait(register, R.id.btn_login);
        assertEquals("推荐人不存在", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_recommend_username, "13800138000");
        click(register, R.id.btn_login, LoginActivity.class);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, member("13700000003").get("referId"));
    }

    @Test
    public void scanningAReferrersQrCardFillsTheReferrer() throws Exception {
        // Writes a QR image of "13900139000" as card.png in the public Pictures directory before
        // the scan starts.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "card.png"))) {
            ZXingUtils.createQRImage("13900139000", 400, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Tapping ll_sceen starts a screen for a result. The test builds CaptureActivity from that
        // intent and passes its result code and intent back to the register screen, which should
        // copy the scanned text into the referrer field.
        register.findViewById(R.id.ll_sceen).performClick();
        Intent scan = shadowOf(register).getNextStartedActivityForResult().intent;
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(register).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("13900139000", ((TextView) register.findViewById(R.id.et_recommend_username)).getText().toString());
    }

    @Test
    public void smsLoginFromTheLoginScreen() throws Exception {
        String phone = newMember("secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FastLoginActivity fast = click(login, R.id.tv_fast_login, FastLoginActivity.class);
        // With the phone field still empty, the send tap only shows a toast asking for the phone.
        clickAndWait(fast, R.id.et_send_message);
        assertEquals("请先输入手机号！", ShadowToast.getTextOfLatestToast());
        type(fast, R.id.et_username, phone);
        clickAndWait(fast, R.id.et_send_message);
        // Picks a code that cannot match: "111111" when the sent code is "000000", otherwise
        // "000000".
        type(fast, R.id.et_message, "000000".equals(code(phone)) ? "111111" : "000000");
        clickAndWait(fast, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The default "0" also covers the case where isLogin was never written.
        assertEquals("0", session().getString("isLogin", "0"));

        type(fast, R.id.et_message, code(phone));
        clickAndWait(fast, R.id.btn_login);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", session().getString("isLogin", "0"));
        ActivityController<AddressManagerActivity> addresses = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        // The address manager requests its list on setup, so the test waits for that answer before
        // tapping add.
        waitForServer();
        EditorAressActivity editor = click(addresses.get(), R.id.tv_add_address, EditorAressActivity.class);
        AddressScreensTest.pick(editor, R.id.tv_choise_province, "江苏省");
        AddressScreensTest.pick(editor, R.id.tv_choise_city, "南京市");
        AddressScreensTest.pick(editor, R.id.tv_choise_area, "玄武区");
        type(editor, R.id.et_contact, "张三");
        type(editor, R.id.et_phone, phone);
        type(editor, R.id.et_real_name, "中山路1号");
        editor.findViewById(R.id.tv_confim).performClick();
        // The confirm tap is followed by a wait on the editor finishing rather than by
        // clickAndWait.
        AddressScreensTest.waitUntil(() -> editor.isFinishing());
        // The saved address must carry the SMS-logged-in member's id, which shows the new session
        // token was sent with the request.
        assertTrue(server.table("addresses").stream().anyMatch(address -> address.get("memberId").equals(member(phone).get("id"))));
        // Pausing and resuming the manager and then waiting is expected to reload the list with
        // the one new address.
        addresses.pause().resume();
        waitForServer();
        assertEquals(1, ((ListView) addresses.get().findViewById(R.id.lv_list)).getAdapter().getCount());
    }

    /** A second tap on send before the first code's answer: one countdown, which ends. */
    @Test
    public void aSecondSendBeforeTheAnswerLeavesOneCountdown() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_username, "13700000005");
        FastLoginActivity fast = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        // The register screen gets an unused phone, while the other three screens get phones of
        // members made by newMember.
        type(fast, R.id.et_username, newMember("twice"));
        GetBackPasswordNotLoginActivity notLoggedIn = Robolectric.buildActivity(GetBackPasswordNotLoginActivity.class).setup().get();
        type(notLoggedIn, R.id.et_phone, newMember("twice"));
        Intent phone = new Intent().putExtra("phone", newMember("twice"));
        GetBackPasswordActivity reset = Robolectric.buildActivity(GetBackPasswordActivity.class, phone).setup().get();
        Activity[] screens = {register, fast, notLoggedIn, reset};
        for (Activity screen : screens) {
            screen.findViewById(R.id.et_send_message).performClick();
            // Between the two taps the static debouncing flag is forced back on. The second tap
            // then passes without idling the looper and lands before the first code's answer.
            acceptClicks();
            screen.findViewById(R.id.et_send_message).performClick();
            acceptClicks();
        }
        waitForServer();
        for (Activity screen : screens) {
            Field time = screen.getClass().getDeclaredField("time");
            time.setAccessible(true);
            // Shortening every countdown to two ticks keeps the test short. The wait below then
            // needs each label back at its idle text.
            time.setInt(screen, 2);
        }
        for (Activity screen : screens) {
            TextView countdown = screen.findViewById(R.id.et_send_message);
            AddressScreensTest.waitUntil(() -> countdown.getText().equals("短信验证码"));
        }
        // The extra 1.5 s, followed by draining the looper, gives any second timer time to tick
        // and change a label. Every label must still read the idle text.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity screen : screens) {
            assertEquals("短信验证码", ((TextView) screen.findViewById(R.id.et_send_message)).getText().toString());
        }
    }

    @Test
    public void forgottenPasswordThenLoginWithTheNewOne() {
        String phone = newMember("forgot");
        FastLoginActivity fast = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        // The reset screen is reached from the SMS login screen without logging in.
        GetBackPasswordNotLoginActivity reset = click(fast, R.id.tv_find_password, GetBackPasswordNotLoginActivity.class);
        type(reset, R.id.et_phone, phone);
        clickAndWait(reset, R.id.et_send_message);
        clickAndWait(reset, R.id.tv_confim);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        // The sent code is typed into et_confirm_password and the new password into
        // et_old_password.
        type(reset, R.id.et_confirm_password, code(phone));
        type(reset, R.id.et_old_password, "remembered");
        clickAndWait(reset, R.id.tv_confim);
        assertEquals("找回成功！", ShadowToast.getTextOfLatestToast());

        // Uses ShopTest.logIn to show that the old password is rejected and the new one accepted.
        logIn(phone, "forgot");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        logIn(phone, "remembered");
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeAndResetTheLoginPasswordFromPasswordManagement() {
        String phone = newMember("first");
        logIn(phone, "first");
        // The phone extra is passed on to the screens that PasswordManagerActivity opens.
        Intent intent = new Intent().putExtra("phone", phone);
        PasswordManagerActivity manager = Robolectric.buildActivity(PasswordManagerActivity.class, intent).setup().get();
        ChangeLoginPasswordActivity change = click(manager, R.id.rl_login_password, ChangeLoginPasswordActivity.class);
        type(change, R.id.et_old_password, "wrong");
        type(change, R.id.et_new_password, "second");
        type(change, R.id.et_confirm_password, "second");
        clickAndWait(change, R.id.tv_confim);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_old_password, "first");
        clickAndWait(change, R.id.tv_confim);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("second", member(phone).get("password"));

        GetBackPasswordActivity reset = click(manager, R.id.rl_back_password, GetBackPasswordActivity.class);
        // The reset screen opens with the phone already filled in from the manager's extra, so no
        // phone is typed before sending the code.
        assertEquals(phone, ((TextView) reset.findViewById(R.id.et_phone)).getText().toString());
        clickAndWait(reset, R.id.et_send_message);
        type(reset, R.id.et_confirm_password, code(phone));
        type(reset, R.id.et_old_password, "third");
        clickAndWait(reset, R.id.tv_confim);
        assertEquals("找回成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("third", member(phone).get("password"));
    }

    @Test
    public void setThenChangeThePayPassword() {
        String phone = newMember("pay");
        logIn(phone, "pay");
        PasswordManagerActivity manager = Robolectric.buildActivity(PasswordManagerActivity.class).setup().get();
        // A member just made by newMember gets the screen in setting mode: the title reads for
        // setting, and the old-password row is hidden.
        ChangePayPasswordActivity pay = click(manager, R.id.rl_pay_password, ChangePayPasswordActivity.class);
        assertEquals("设置支付密码", ((TextView) pay.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.ll_old_password).getVisibility());
        type(pay, R.id.et_new_password, "123456");
        type(pay, R.id.et_confirm_password, "123457");
        clickAndWait(pay, R.id.tv_confim);
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_confirm_password, "123456");
        clickAndWait(pay, R.id.tv_confim);
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", member(phone).get("tradePassword"));
        // Setting the pay password also writes isSetPassword as the int 1 into the session.
        assertEquals(1, session().getInt("isSetPassword", 0));

        // A fresh screen after the pay password is set shows the old-password row, and a wrong old
        // password must be refused before the change is stored.
        pay = Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_old_password).getVisibility());
        type(pay, R.id.et_old_password, "000000");
        type(pay, R.id.et_new_password, "654321");
        type(pay, R.id.et_confirm_password, "654321");
        clickAndWait(pay, R.id.tv_confim);
        assertEquals("原支付密码错误", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_old_password, "123456");
        clickAndWait(pay, R.id.tv_confim);
        assertEquals("654321", member(phone).get("tradePassword"));
    }

    @Test
    public void fileAComplaintAndSeeItListed() {
        logIn(newMember("complain"), "complain");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        // Submitting with no content only shows a toast, and the screen stays open.
        clickAndWait(complaint, R.id.tv_confirm);
        assertEquals("请描述您遇到的问题！", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.et_content, "快递太慢");
        clickAndWait(complaint, R.id.tv_confirm);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(complaint.isFinishing());

        ComplaintRecordActivity record = click(complaint, R.id.title_right_tv, ComplaintRecordActivity.class);
        // click waited before it built the record screen, and that screen sends its own request on
        // setup, so a second wait is needed before reading the list.
        waitForServer();
        ListView list = record.findViewById(R.id.lv_list);
        // Exactly one row is expected because this member was just created and has filed only this
        // complaint.
        assertEquals(1, list.getAdapter().getCount());
        // getView with no view to reuse builds a fresh row, whose content and non-empty time are
        // then checked.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("快递太慢", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertNotEquals("", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }
}
