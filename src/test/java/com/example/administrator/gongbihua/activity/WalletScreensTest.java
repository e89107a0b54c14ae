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

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import shopserver.WalletApi;

public class WalletScreensTest extends ShopTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_list);
        return list.getAdapter().getView(position, null, list);
    }

    private static int count(Activity activity) {
        return ((ListView) activity.findViewById(R.id.lv_list)).getAdapter().getCount();
    }

    @Test
    public void commissionDetailsShowEachPayoutStatus() {
        Map<String, Object> member = TestMember.login(server, "13800000011");
        WalletApi.interest(server, member, "30.00", "1", "推荐订单佣金");
        WalletApi.interest(server, member, "12.50", "0", "待发放佣金");
        Activity activity = Robolectric.buildActivity(CommissionDetailActivity.class,
                new Intent().putExtra("money", "30.00")).setup().get();
        waitForServer();
        assertEquals("￥ 30.00", text(activity.getWindow().getDecorView(), R.id.tv_balance_money));
        assertEquals(1, count(activity));
        assertEquals("推荐订单佣金", text(row(activity, 0), R.id.tv_remark));
        activity.findViewById(R.id.tv_need_send).performClick();
        waitForServer();
        assertEquals("￥ 12.50", text(activity.getWindow().getDecorView(), R.id.tv_balance_money));
        assertEquals("12.50", text(row(activity, 0), R.id.tv_money));
    }

    @Test
    public void addPickSwitchAndDeleteCards() throws Exception {
        Map<String, Object> member = TestMember.login(server, "13800000012");
        ActivityController<BindBankActivity> controller = Robolectric.buildActivity(BindBankActivity.class,
                new Intent().putExtra("result", -1)).setup();
        BindBankActivity cards = controller.get();
        waitForServer();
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
        assertEquals("默认", text(row(cards, 0), R.id.tv_default));

        // the second card becomes the default (a plain OkHttpClient request, then a reload)
        row(cards, 1).findViewById(R.id.tv_default).performClick();
        for (int i = 0; i < 200 && !"默认".equals(text(row(cards, 1), R.id.tv_default)); i++) {
            Thread.sleep(10);
            waitForServer();
        }
        assertEquals("默认", text(row(cards, 1), R.id.tv_default));
        assertEquals("设为默认", text(row(cards, 0), R.id.tv_default));

        ListView list = cards.findViewById(R.id.lv_list);
        list.performItemClick(row(cards, 1), 1, 1);
        assertEquals(8888, shadowOf(cards).getResultCode());
        assertEquals("6217000011112222", shadowOf(cards).getResultIntent().getStringExtra("number"));

        row(cards, 0).findViewById(R.id.tv_delete).performClick();
        waitForServer();
        assertEquals(1, count(cards));
        assertEquals(1, server.table("banks").stream().filter(b -> b.get("memberId").equals(member.get("id"))).count());
    }

    @Test
    public void aCardNumberTheServerRefusesIsShown() {
        TestMember.login(server, "13800000013");
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_bank_name)).setText("农业银行");
        ((EditText) add.findViewById(R.id.et_bank_number)).setText("1234");
        add.findViewById(R.id.tv_confirm).performClick();
        waitForServer();
        assertEquals("银行卡号不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void teamShowsBothLevels() {
        Map<String, Object> me = TestMember.login(server, "13800000014");
        Map<String, Object> child = TestMember.create(server, "13800000015", me.get("id"));
        TestMember.create(server, "13800000016", child.get("id"));
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        waitForServer();
        assertEquals(1, count(team));
        assertEquals("13800000015", text(row(team, 0), R.id.tv_phone));
        team.findViewById(R.id.tv_department_two).performClick();
        assertEquals(1, count(team));
        assertEquals("13800000016", text(row(team, 0), R.id.tv_phone));
    }
}
