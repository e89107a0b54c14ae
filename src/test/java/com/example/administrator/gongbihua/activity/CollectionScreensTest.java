/*
 * Checks the favourites screen, CollectionActivity, against favorites rows seeded straight into
 * the server table for a logged-in member. collect adds a row and collected reads back the product
 * ids still stored for that member, while open and click wait on the server after building the
 * screen or tapping a view so assertions see the loaded list.
 */
package com.example.administrator.gongbihua.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.TestMember;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

public class CollectionScreensTest extends ShopTest {

    /**
     * The favourite's id is stored as a string, while productId stays an int.
     */
    private static Map<String, Object> collect(Map<String, Object> member, int productId) {
        Map<String, Object> favorite = ShopServer.row("id", String.valueOf(server.newId()), "memberId", member.get("id"), "productId", productId);
        server.table("favorites").add(favorite);
        return favorite;
    }

    /**
     * Returns the productId of each row whose memberId matches, in table order, comparing ids with
     * ShopServer.sameId.
     */
    private static List<Object> collected(Map<String, Object> member) {
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> favorite : server.table("favorites")) {
            if (ShopServer.sameId(favorite.get("memberId"), member.get("id"))) {
                products.add(favorite.get("productId"));
            }
        }
        return products;
    }

    private static CollectionActivity open() {
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        waitForServer();
        return activity;
    }

    private static void click(CollectionActivity activity, int id) {
        activity.findViewById(id).performClick();
        waitForServer();
    }

    @Test
    public void listsOpensAndDeletesTheChecked() {
        Map<String, Object> member = TestMember.login(server);
        collect(member, 1);
        collect(member, 2);
        collect(member, 3);
        CollectionActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_list);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 shows product 1's name and its price formatted with the currency sign and two
        // decimals.
        assertEquals("狼毫勾线笔", ((TextView) row.findViewById(R.id.tv_collection_name)).getText().toString());
        assertEquals("￥ 30.00", ((TextView) row.findViewById(R.id.tv_collection_money)).getText().toString());
        // Outside edit mode the row checkboxes are hidden.
        assertEquals(View.GONE, row.findViewById(R.id.cb_all_check).getVisibility());

        // Tapping position 1 opens product 2, whose id is passed as a string extra.
        list.performItemClick(null, 1, 1);
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("productId"));

        // The title's right button enters edit mode, and its text changes to the done label.
        click(activity, R.id.title_right_tv);
        assertEquals("完成", ((TextView) activity.findViewById(R.id.title_right_tv)).getText().toString());
        // Rows 0 and 2, products 1 and 3, are checked; after delete only product 2 is left on the
        // server and in the list.
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_all_check).performClick();
        list.getAdapter().getView(2, null, list).findViewById(R.id.cb_all_check).performClick();
        click(activity, R.id.tv_delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2L, ((Number) collected(member).get(0)).longValue());
        assertEquals(1, collected(member).size());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void deleteWithNoneCheckedAndAnEmptyCollection() {
        Map<String, Object> member = TestMember.login(server);
        collect(member, 1);
        CollectionActivity activity = open();
        click(activity, R.id.title_right_tv);
        // Deleting with nothing checked shows a toast and removes nothing.
        click(activity, R.id.tv_delete);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(1, collected(member).size());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_collection).getVisibility());

        // The member from this second login has no favourites, so a newly opened screen shows the
        // empty-state text.
        TestMember.login(server);
        assertEquals(View.VISIBLE, open().findViewById(R.id.tv_no_collection).getVisibility());
    }
}
