/*
 * Robolectric tests cover the wallet screens (balance, commission withdrawal, bank cards and team)
 * against the ShopServer tables. The seeded agent is logged in through the login screen and
 * reaches a screen from the mine tab; the other tests log in a fresh member and build activities
 * directly. Rows are read by asking a list's adapter for a fresh view, and bank cards are seeded
 * straight into the banks table. Where one screen returns a result to another, the test passes the
 * result back through the shadows and cycles pause/resume so the caller reloads.
 */
package com.example.administrator.gongbihua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.gongbihua.MainScreensTest;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.TestMember;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import shopserver.ShopServer;
import shopserver.WalletApi;

public class WalletScreensTest extends ShopTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getView with no convertView builds a new row from the adapter's current data, not from what
     * is on screen.
     */
    private static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_list);
        return list.getAdapter().getView(position, null, list);
    }

    private static int count(Activity activity) {
        return ((ListView) activity.findViewById(R.id.lv_list)).getAdapter().getCount();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Adds the card straight to the banks table, with isDefault 1 for the default card. Screens
     * opened afterwards load it from there.
     */
    private static Map<String, Object> card(Map<String, Object> member, String name, String number, int isDefault) {
        Map<String, Object> card = ShopServer.row("id", server.newId(), "memberId", member.get("id"), "bankName", name,
                "bankCard", number, "bankLogo", "", "isDefault", isDefault);
        server.table("banks").add(card);
        return card;
    }

    /** Logs the seeded agent in through the login screen and opens that row of its mine tab. */
    private static <T extends Activity> ActivityController<T> agentOpens(int mineRow, Class<T> screen) {
        logIn("13900139000", "666666");
        return MainScreensTest.fromMineTab(mineRow, screen);
    }

    @Test
    public void balanceAndItsDetails() {
        BalanceActivity balance = agentOpens(R.id.ll_my_zhanghu, BalanceActivity.class).get();
        // The agent's balance is 300.00. Its detail lists two entries, the first a 100.00
        // recharge.
        assertEquals("300.00", text(balance.getWindow().getDecorView(), R.id.tv_balance_money));
        balance.findViewById(R.id.tv_check_detail).performClick();
        Activity detail = Robolectric.buildActivity(BalanceDetailActivity.class, shadowOf(balance).getNextStartedActivity()).setup().get();
        assertEquals("￥ 300.00", text(detail.getWindow().getDecorView(), R.id.tv_balance_money));
        waitForServer();
        assertEquals(2, count(detail));
        assertEquals("余额充值", text(row(detail, 0), R.id.tv_remark));
        assertEquals("100.00", text(row(detail, 0), R.id.tv_money));
    }

    @Test
    public void withdrawToAPickedCardAndSeeTheDetails() {
        Map<String, Object> agent = server.find("members", 2);
        // The default card shows as bank name plus last four digits: 工商银行(2233).
        card(agent, "工商银行", "6222020200112233", 1);
        card(agent, "建设银行", "6217000011114444", 0);
        ActivityController<CommissionActivity> controller = agentOpens(R.id.ll_my_yongjin, CommissionActivity.class);
        CommissionActivity commission = controller.get();
        View page = commission.getWindow().getDecorView();
        assertEquals("180.00", text(page, R.id.tv_balance_money));
        assertTrue(text(page, R.id.tv_withdraw_desc).startsWith("提现最低限额10元。\n提现实际到账金额自动扣除5.0%的手续费。"));
        assertEquals("工商银行(2233)", text(page, R.id.tv_recharge_type));

        commission.findViewById(R.id.tv_recharge_type).performClick();
        // Picking a card uses startActivityForResult. The picker is built from that same intent
        // and row 1 is clicked; its result is handed back and the screen reloads on pause/resume.
        Intent pick = shadowOf(commission).getNextStartedActivityForResult().intent;
        BindBankActivity cards = Robolectric.buildActivity(BindBankActivity.class, pick).setup().get();
        waitForServer();
        ((ListView) cards.findViewById(R.id.lv_list)).performItemClick(row(cards, 1), 1, 1);
        shadowOf(commission).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        controller.pause().resume();
        waitForServer();
        assertEquals("建设银行(4444)", text(page, R.id.tv_recharge_type));

        // Withdrawing 60 from 180.00 leaves 120.00 while tv_all_money stays 180.00. The 5.0% fee
        // makes the amount paid out 60 x 0.95 = 57.00.
        type(commission, R.id.et_withdraw_money, "60");
        commission.findViewById(R.id.tv_confirm_withdraw).performClick();
        waitForServer();
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals("120.00", text(page, R.id.tv_balance_money));
        assertEquals("180.00", text(page, R.id.tv_all_money));
        Map<String, Object> cash = server.table("cash").get(server.table("cash").size() - 1);
        assertEquals("57.00", cash.get("realMoney"));

        commission.findViewById(R.id.tv_check_detail).performClick();
        Activity detail = Robolectric.buildActivity(CommissionDetailActivity.class, shadowOf(commission).getNextStartedActivity()).setup().get();
        waitForServer();
        assertEquals("￥ 120.00", text(detail.getWindow().getDecorView(), R.id.tv_balance_money));
        assertEquals(3, count(detail));
        // The newest entry, the withdrawal, is first as -60.00, naming the chosen card.
        assertEquals("-60.00", text(row(detail, 0), R.id.tv_money));
        assertEquals("提现到建设银行(4444)", text(row(detail, 0), R.id.tv_remark));
        // The pending tab shows the pending commission total, 12.50, and its entries.
        detail.findViewById(R.id.tv_need_send).performClick();
        waitForServer();
        assertEquals("￥ 12.50", text(detail.getWindow().getDecorView(), R.id.tv_balance_money));
        assertEquals("待发放佣金", text(row(detail, 0), R.id.tv_remark));
    }

    @Test
    public void thePendingTabStaysPendingOnReturn() {
        Map<String, Object> member = TestMember.login(server);
        WalletApi.interest(server, member, "30.00", "1", "推荐订单佣金");
        // One commission entry is flagged "1" and one "0". The pending tab must total only the
        // 8.00 one, and stay on that tab after pause/resume.
        WalletApi.interest(server, member, "8.00", "0", "待发放佣金");
        ActivityController<CommissionDetailActivity> controller = Robolectric.buildActivity(CommissionDetailActivity.class).setup();
        CommissionDetailActivity detail = controller.get();
        waitForServer();
        detail.findViewById(R.id.tv_need_send).performClick();
        waitForServer();
        controller.pause().resume();
        waitForServer();
        assertEquals("￥ 8.00", text(detail.getWindow().getDecorView(), R.id.tv_balance_money));
        assertEquals("待发放佣金", text(row(detail, 0), R.id.tv_remark));
    }

    @Test
    public void tapsOnDataThatDidNotLoadDoNothing() {
        Map<String, Object> member = TestMember.login(server);
        // Dropping the member from the server's sessions makes every request fail with 请先登录, while
        // the app still holds the session.
        server.sessions.values().remove(member);
        CommissionActivity commission = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        waitForServer();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        commission.findViewById(R.id.tv_check_detail).performClick();
        // Nothing loaded, so the detail taps start no screen and the team tab leaves the list
        // without an adapter.
        assertEquals(null, shadowOf(commission).getNextStartedActivity());
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitForServer();
        balance.findViewById(R.id.tv_check_detail).performClick();
        assertEquals(null, shadowOf(balance).getNextStartedActivity());

        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        waitForServer();
        team.findViewById(R.id.tv_department_two).performClick();
        assertEquals(null, ((ListView) team.findViewById(R.id.lv_list)).getAdapter());
    }

    @Test
    public void withdrawalsRefused() {
        Map<String, Object> member = TestMember.login(server);
        WalletApi.interest(server, member, "30.00", "1", "推荐订单佣金");
        CommissionActivity commission = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        waitForServer();
        // Checks run in order: no amount, then no card, then 31 above the 30.00 available, then 5
        // under the 10 minimum. The interest stays 30.00 throughout.
        commission.findViewById(R.id.tv_confirm_withdraw).performClick();
        assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
        type(commission, R.id.et_withdraw_money, "20");
        waitForServer();
        commission.findViewById(R.id.tv_confirm_withdraw).performClick();
        assertEquals("请选择提现银行卡！", ShadowToast.getTextOfLatestToast());

        card(member, "工商银行", "6222020200115555", 1);
        commission = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        waitForServer();
        type(commission, R.id.et_withdraw_money, "31");
        commission.findViewById(R.id.tv_confirm_withdraw).performClick();
        waitForServer();
        assertEquals("可提现佣金不足", ShadowToast.getTextOfLatestToast());
        type(commission, R.id.et_withdraw_money, "5");
        commission.findViewById(R.id.tv_confirm_withdraw).performClick();
        waitForServer();
        assertEquals("提现最低限额10元", ShadowToast.getTextOfLatestToast());
        assertEquals("30.00", member.get("interest"));
    }

    @Test
    public void addSwitchAndDeleteCards() throws Exception {
        Map<String, Object> member = TestMember.login(server);
        ActivityController<BindBankActivity> controller = Robolectric.buildActivity(BindBankActivity.class).setup();
        BindBankActivity cards = controller.get();
        waitForServer();
        // The list starts empty. Each card is added through AddBankActivity, which must finish,
        // and pause/resume then reloads the list.
        assertEquals(0, count(cards));

        String[][] added = {{"工商银行", "6222020200112233"}, {"建设银行", "6217000011112222"}};
        for (String[] card : added) {
            cards.findViewById(R.id.tv_add_bank).performClick();
            Intent next = shadowOf(cards).getNextStartedActivity();
            assertEquals(AddBankActivity.class.getName(), next.getComponent().getClassName());
            AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, next).setup().get();
            ((EditText) add.findViewById(R.id.et_bank_name)).setText(card[0]);
            ((EditText) add.findViewById(R.id.et_bank_number)).setText(card[1]);
            add.findViewById(R.id.tv_confirm).performClick();
            waitForServer();
            assertTrue(add.isFinishing());
            controller.pause().resume();
            waitForServer();
        }
        assertEquals(2, count(cards));
        // The first card added becomes the default.
        assertEquals("默认", text(row(cards, 0), R.id.tv_default));

        // the second card becomes the default (a plain OkHttpClient request, then a reload)
        row(cards, 1).findViewById(R.id.tv_default).performClick();
        // Polls up to 200 times until row 1 shows as default, then expects row 0 to offer 设为默认.
        for (int i = 0; i < 200 && !"默认".equals(text(row(cards, 1), R.id.tv_default)); i++) {
            Thread.sleep(10);
            waitForServer();
        }
        assertEquals("默认", text(row(cards, 1), R.id.tv_default));
        assertEquals("设为默认", text(row(cards, 0), R.id.tv_default));

        // Deleting row 0 removes the card from the list and from the member's rows in banks.
        row(cards, 0).findViewById(R.id.tv_delete).performClick();
        waitForServer();
        assertEquals(1, count(cards));
        assertEquals(1, server.table("banks").stream().filter(b -> b.get("memberId").equals(member.get("id"))).count());
    }

    @Test
    public void aCardNumberTheServerRefusesIsShown() {
        TestMember.login(server);
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_bank_name)).setText("农业银行");
        ((EditText) add.findViewById(R.id.et_bank_number)).setText("1234");
        // The server refuses the number 1234, so the toast shows and the screen stays open.
        add.findViewById(R.id.tv_confirm).performClick();
        waitForServer();
        assertEquals("银行卡号不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void teamShowsBothLevels() {
        MyTeamActivity team = agentOpens(R.id.ll_my_tuandui, MyTeamActivity.class).get();
        assertEquals(2, count(team));
        // The first tab lists two team members. tv_department_two switches to the second level,
        // which holds one.
        assertEquals("13900139001", text(row(team, 0), R.id.tv_phone));
        assertEquals("13900139002", text(row(team, 1), R.id.tv_phone));
        team.findViewById(R.id.tv_department_two).performClick();
        assertEquals(1, count(team));
        assertEquals("13900139003", text(row(team, 0), R.id.tv_phone));
    }
}
