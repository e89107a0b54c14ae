/*
 * Drives the address list and address editor under Robolectric against the shop server held by
 * ShopTest, checking both the widgets and the rows left in the server's addresses table. Each test
 * logs a member in, seeds rows straight into the table with address, opens AddressManagerActivity,
 * and builds EditorAressActivity from the Intent the manager records. The pick, confirm and click
 * helpers tap a view or a picker popup and then call waitForServer. Saves that go through a plain
 * OkHttpClient are instead awaited with waitUntil, which polls the main looper until a condition
 * holds.
 */
package com.example.administrator.gongbihua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.TestMember;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

public class AddressScreensTest extends ShopTest {
    /**
     * The member row returned by TestMember.login; its id ties seeded and read-back address rows
     * to this member.
     */
    private Map<String, Object> member;

    @Before
    public void logIn() {
        // Runs before every test, so each screen's requests are made as this member.
        member = TestMember.login(server);
    }

    @Test
    public void addingAnAddressTakesProvinceThenCityThenArea() throws Exception {
        // Kept as a controller rather than the activity so the test can later pause and resume it
        // and see the list load again.
        ActivityController<AddressManagerActivity> manager = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        waitForServer();
        // No rows are seeded for this member, so the list starts empty and the empty-state text is
        // visible.
        assertEquals(View.VISIBLE, manager.get().findViewById(R.id.tv_no_address).getVisibility());

        manager.get().findViewById(R.id.tv_add_address).performClick();
        // Robolectric records the Intent instead of launching it; the editor is built from it so
        // it receives whatever extras the manager added.
        Intent started = shadowOf(manager.get()).getNextStartedActivity();
        assertEquals(EditorAressActivity.class.getName(), started.getComponent().getClassName());
        EditorAressActivity editor = Robolectric.buildActivity(EditorAressActivity.class, started).setup().get();
        assertEquals("新增地址", ((TextView) editor.findViewById(R.id.title_tv)).getText().toString());

        // City before province is refused with a toast, and area before city likewise, so the
        // pickers must be filled in the order province, city, area.
        click(editor, R.id.tv_choise_city);
        assertEquals("请先选择省！", ShadowToast.getTextOfLatestToast());
        pick(editor, R.id.tv_choise_province, "江苏省");
        click(editor, R.id.tv_choise_area);
        assertEquals("请先选择市！", ShadowToast.getTextOfLatestToast());
        pick(editor, R.id.tv_choise_city, "南京市");
        pick(editor, R.id.tv_choise_area, "玄武区");
        ((EditText) editor.findViewById(R.id.et_contact)).setText("张三");
        ((EditText) editor.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) editor.findViewById(R.id.et_real_name)).setText("中山路1号");
        // The save goes out through a plain OkHttpClient that waitForServer does not track, so the
        // test polls until the editor finishes itself after a successful save.
        click(editor, R.id.tv_confim);
        waitUntil(() -> editor.isFinishing());

        Map<String, Object> address = addresses().get(0);
        assertEquals("张三", address.get("receiverName"));
        // The four stored parts are joined, so this checks that province, city, area and detail
        // each hold exactly the picked or typed text.
        assertEquals("江苏省南京市玄武区中山路1号", "" + address.get("addrProvince") + address.get("addrCity") + address.get("addrArea") + address.get("addrDetail"));
        // The area id comes from the picker's data for the chosen area, not from any typed text.
        assertEquals(320102, address.get("addrAreaId"));
        // Pausing and resuming makes the manager fetch its list again; the count is read from the
        // adapter, so it reflects what the screen now shows.
        manager.pause().resume();
        waitForServer();
        assertEquals(1, list(manager.get()).getAdapter().getCount());
        assertEquals(View.GONE, manager.get().findViewById(R.id.tv_no_address).getVisibility());
    }

    @Test
    public void editingAnAddressNeedsAnAreaAgainAfterANewCity() throws Exception {
        // This is the very map held in the table, so the asserts at the end see the server's edits
        // to it in place.
        Map<String, Object> address = address("李四", 1);
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        waitForServer();
        // Builds row 0 through the adapter and taps its edit view; the editor then opens with that
        // address's fields filled in.
        row(manager, 0).findViewById(R.id.tv_edit).performClick();
        EditorAressActivity editor = Robolectric.buildActivity(EditorAressActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        assertEquals("李四", ((EditText) editor.findViewById(R.id.et_contact)).getText().toString());
        assertEquals("南京市", ((TextView) editor.findViewById(R.id.tv_choise_city)).getText().toString());

        // Changing the city resets the area to its prompt text, so confirming now fails with the
        // incomplete-information toast until an area is picked again.
        pick(editor, R.id.tv_choise_city, "苏州市");
        assertEquals("选择区", ((TextView) editor.findViewById(R.id.tv_choise_area)).getText().toString());
        click(editor, R.id.tv_confim);
        assertEquals("请补全信息！", ShadowToast.getTextOfLatestToast());
        pick(editor, R.id.tv_choise_area, "姑苏区");
        ((EditText) editor.findViewById(R.id.et_phone)).setText("13700000000");
        click(editor, R.id.tv_confim);
        waitUntil(() -> editor.isFinishing());

        // Still one row for this member: editing changes the existing address instead of adding a
        // second.
        assertEquals(1, addresses().size());
        assertEquals("苏州市", address.get("addrCity"));
        assertEquals(320500, address.get("addrCityId"));
        assertEquals("姑苏区", address.get("addrArea"));
        assertEquals("13700000000", address.get("receiverPhone"));
        // The default flag keeps its value of 1 through the edit.
        assertEquals(1, address.get("isDefault"));
    }

    @Test
    public void confirmingThePickersTakesTheirChoicesWithTheirIds() throws Exception {
        // Built with no Intent, so the editor is in add mode and each picker starts on the first
        // entry of its list.
        EditorAressActivity editor = Robolectric.buildActivity(EditorAressActivity.class).setup().get();
        // confirm accepts whatever a picker starts on, so this yields the first province, then the
        // first city under it, then the first area under that, with ids 110000, 110100 and 110101
        // checked below.
        confirm(editor, R.id.tv_choise_province);
        assertEquals("北京市", ((TextView) editor.findViewById(R.id.tv_choise_province)).getText().toString());
        confirm(editor, R.id.tv_choise_city);
        assertEquals("北京城区", ((TextView) editor.findViewById(R.id.tv_choise_city)).getText().toString());
        confirm(editor, R.id.tv_choise_area);
        assertEquals("东城区", ((TextView) editor.findViewById(R.id.tv_choise_area)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_contact)).setText("赵六");
        ((EditText) editor.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) editor.findViewById(R.id.et_real_name)).setText("长安街1号");
        click(editor, R.id.tv_confim);
        waitUntil(() -> editor.isFinishing());
        Map<String, Object> address = addresses().get(0);
        assertEquals(110000, address.get("addrProvinceId"));
        assertEquals(110100, address.get("addrCityId"));
        assertEquals(110101, address.get("addrAreaId"));
    }

    @Test
    public void aSavedAddressEndsItsRequestAndARefusedOneStaysOnScreen() throws Exception {
        // Two rows: the first is the default, and the second is kept so it can be taken out of the
        // table while its editor is open.
        address("李四", 1);
        Map<String, Object> gone = address("王五", 0);
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        waitForServer();
        row(manager, 0).findViewById(R.id.tv_edit).performClick();
        EditorAressActivity saved = Robolectric.buildActivity(EditorAressActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        // Confirming with no changes still sends a save and succeeds.
        click(saved, R.id.tv_confim);
        waitUntil(() -> saved.isFinishing());
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // Passes only once no live thread has a stack frame in EditorAressActivity or its nested
        // classes, whose names start with its name, so the first save's background work has
        // returned before the second editor starts.
        waitUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(EditorAressActivity.class.getName())));

        // Removed meanwhile, from another device.
        row(manager, 1).findViewById(R.id.tv_edit).performClick();
        EditorAressActivity refused = Robolectric.buildActivity(EditorAressActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        // Removing the row after the editor has loaded it but before confirm makes the server
        // refuse the update.
        server.table("addresses").remove(gone);
        click(refused, R.id.tv_confim);
        // The refusal text comes from the server through the untracked client, so the test waits
        // for that toast itself.
        waitUntil(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the editor must stay open.
        assertFalse(refused.isFinishing());
    }

    @Test
    public void makingAnAddressDefaultTakesTheMarkFromTheOther() {
        // Row 0 is this first seeded address, which shows the default label.
        Map<String, Object> first = address("甲", 1);
        Map<String, Object> second = address("乙", 0);
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        waitForServer();
        assertEquals("默认地址", ((TextView) row(manager, 0).findViewById(R.id.tv_default)).getText().toString());
        // Tapping the second row's default mark moves the mark: the server clears isDefault on the
        // first map and sets it on the second, and both row labels swap.
        row(manager, 1).findViewById(R.id.tv_default).performClick();
        waitForServer();
        assertEquals(0, first.get("isDefault"));
        assertEquals(1, second.get("isDefault"));
        // Rows are rebuilt from the adapter after waitForServer, so the labels reflect the
        // reloaded data.
        assertEquals("设为默认", ((TextView) row(manager, 0).findViewById(R.id.tv_default)).getText().toString());
        assertEquals("默认地址", ((TextView) row(manager, 1).findViewById(R.id.tv_default)).getText().toString());
    }

    @Test
    public void deletingAnAddressAsksFirst() {
        address("甲", 1);
        Map<String, Object> second = address("乙", 0);
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        waitForServer();
        // Delete opens a confirmation dialog first; only its positive button sends the removal.
        row(manager, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForServer();
        assertEquals(1, addresses().size());
        // contains compares maps by content, and the row left is the second one.
        assertTrue(addresses().contains(second));
        assertEquals(1, list(manager).getAdapter().getCount());
    }

    @Test
    public void pickingAnAddressForAnOrderHandsItBack() {
        Map<String, Object> address = address("王五", 0);
        // As SetFragment starts it: tapping an address picks nothing.
        AddressManagerActivity managing = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        waitForServer();
        // Started with no result extra, as from the settings screen, a tap on a row must not
        // finish the manager.
        list(managing).performItemClick(row(managing, 0), 0, 0);
        assertFalse(managing.isFinishing());

        // As ConfirmOrderActivity starts it, for a result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class).putExtra("result", -1);
        AddressManagerActivity picking = Robolectric.buildActivity(AddressManagerActivity.class, intent).setup().get();
        waitForServer();
        list(picking).performItemClick(row(picking, 0), 0, 0);
        assertTrue(picking.isFinishing());
        // The returned Intent carries name, phone, the joined address text and the address id as
        // an int.
        Intent result = shadowOf(picking).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picking).getResultCode());
        assertEquals("王五", result.getStringExtra("name"));
        assertEquals("13900000000", result.getStringExtra("phone"));
        assertEquals("江苏省南京市玄武区中山路1号", result.getStringExtra("address"));
        assertEquals(((Number) address.get("id")).intValue(), result.getIntExtra("id", 0));
    }

    /**
     * Seeds one address row for the logged-in member straight into the server table, with fixed
     * province, city and area names and ids, and returns the same map so tests can watch server
     * edits to it. ShopServer.row builds the map from alternating keys and values.
     */
    private Map<String, Object> address(String name, int isDefault) {
        Map<String, Object> address = ShopServer.row("id", server.newId(), "memberId", member.get("id"),
                "receiverName", name, "receiverPhone", "13900000000", "zipCode", "210000",
                "addrProvince", "江苏省", "addrCity", "南京市", "addrArea", "玄武区",
                "addrProvinceId", 320000, "addrCityId", 320100, "addrAreaId", 320102,
                "addrDetail", "中山路1号", "isDefault", isDefault);
        // Added to the live table, so the next list request returns it.
        server.table("addresses").add(address);
        return address;
    }

    /**
     * Filters the whole table down to this member's rows in table order, comparing ids with
     * ShopServer.sameId rather than equals.
     */
    private List<Map<String, Object>> addresses() {
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> address : server.table("addresses")) {
            if (ShopServer.sameId(address.get("memberId"), member.get("id"))) {
                own.add(address);
            }
        }
        return own;
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.lv_list);
    }

    private static View row(Activity activity, int position) {
        // Asks the adapter for a new view with no convertView, so the row reflects the adapter's
        // current data even if the ListView has not laid it out.
        ListView list = list(activity);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Each tap is followed by waitForServer so any request it starts through the tracked path has
     * finished before the test reads the screen.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitForServer();
    }

    /** Opens the picker behind the given text and taps the choice. */
    static void pick(Activity activity, int id, String choice) {
        // The picker is a popup window; Robolectric keeps the latest one shown on the
        // application's shadow, and its content is a LinearLayout whose second child is the list
        // of choices.
        click(activity, id);
        LinearLayout content = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView choices = (ListView) content.getChildAt(1);
        // Taps every item equal to the choice; if none matches, the text stays unchanged and the
        // assert below fails.
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (choices.getAdapter().getItem(i).equals(choice)) {
                choices.performItemClick(null, i, i);
            }
        }
        assertEquals(choice, ((TextView) activity.findViewById(id)).getText().toString());
        // Drains the main looper so the popup's dismissal and any posted work run before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the picker behind the given text and confirms the choice it starts on. */
    private static void confirm(Activity activity, int id) {
        click(activity, id);
        LinearLayout content = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup content's first child is the confirm control; tapping it accepts the choice
        // currently shown.
        content.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Requests through a plain OkHttpClient are not tracked by waitForServer: wait for their effect. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds, each idling the main looper then sleeping 10 ms, so it gives up after
        // about 5 seconds of sleep; the final assertTrue then fails if the condition is still
        // false.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }
}
