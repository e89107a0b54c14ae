/*
 * Tests the message centre and the promotion list against the server's seeded messages for a
 * logged-in member. Opening an unread promotion first sends a mark-as-read request, and only after
 * its answer does the list start MessageDetailActivity. The tests therefore poll the main looper,
 * up to 500 rounds of 10 ms, until the expected toast or started Intent appears, and read checks
 * the messageReads table for this member's mark.
 */
package com.example.administrator.gongbihua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.TestMember;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import shopserver.ShopServer;

public class MessageScreensTest extends ShopTest {
    private Map<String, Object> member;

    @Before
    public void logIn() {
        member = TestMember.login(server);
    }

    @Test
    public void messageCentreCountsUnreadPromotionsAndOpensThem() {
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitForServer();
        assertEquals("消息中心", ((TextView) centre.findViewById(R.id.title_tv)).getText().toString());
        // The centre shows the latest promotion's title and a visible badge with an unread count
        // of 2.
        assertEquals("颜料新品上架", ((TextView) centre.findViewById(R.id.tv_last_message)).getText().toString());
        TextView unread = centre.findViewById(R.id.tv_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("2", unread.getText().toString());

        centre.findViewById(R.id.ll_system_message).performClick();
        assertEquals(MessagePromotionActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedMarkAsReadShowsTheServersMessage() throws Exception {
        MessagePromotionActivity promotions = Robolectric.buildActivity(MessagePromotionActivity.class).setup().get();
        waitForServer();
        // Removes every session whose value is this very member map, compared by identity, so the
        // server refuses the mark-as-read request as not logged in.
        server.sessions.values().removeIf(m -> m == member);
        ListView list = promotions.findViewById(R.id.lv_list);
        // Row 1 is unread, so the tap goes through the mark-as-read request first.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        for (int i = 0; i < 500 && !"请先登录".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A refused mark must not open the detail.
        assertNull(shadowOf(promotions).getNextStartedActivity());
    }

    @Test
    public void openingAnUnreadPromotionMarksItReadFirst() throws Exception {
        ActivityController<MessagePromotionActivity> controller = Robolectric.buildActivity(MessagePromotionActivity.class).setup();
        MessagePromotionActivity promotions = controller.get();
        waitForServer();
        ListView list = promotions.findViewById(R.id.lv_list);
        // Two promotions; row 1 is the unread one, with its dot visible.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("宣纸满减", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_unread).getVisibility());

        list.performItemClick(row, 1, 1);
        Intent detail = null;
        // The detail starts only after the mark-as-read answer arrives, so the loop polls for the
        // recorded Intent.
        for (int i = 0; i < 500 && detail == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            detail = shadowOf(promotions).getNextStartedActivity();
        }
        assertNotNull(detail);
        // Message 2 is the one in row 1, and its read mark is now stored for this member.
        assertTrue(read(2));
        MessageDetailActivity shown = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        assertEquals("本周宣纸全场满200减30。", ((TextView) shown.findViewById(R.id.tv_shop_content)).getText().toString().trim());

        // Pausing and resuming reloads the list, and row 1 then has its unread dot hidden.
        controller.pause().resume();
        waitForServer();
        row = list.getAdapter().getView(1, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.v_unread).getVisibility());
        // A read message opens at once.
        list.performItemClick(row, 1, 1);
        assertEquals(MessageDetailActivity.class.getName(), shadowOf(promotions).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * True when messageReads holds a row for this member and that message, with both ids compared
     * by ShopServer.sameId.
     */
    private boolean read(Object messageId) {
        for (Map<String, Object> mark : server.table("messageReads")) {
            if (ShopServer.sameId(mark.get("messageId"), messageId) && ShopServer.sameId(mark.get("memberId"), member.get("id"))) {
                return true;
            }
        }
        return false;
    }
}
