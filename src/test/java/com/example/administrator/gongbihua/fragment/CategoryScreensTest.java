/*
 * Drives the categories tab of the main screen under Robolectric against the shop server inherited
 * from ShopTest. The tab shows top-level categories in one list and the selected category's
 * children in another. The helpers start the app on that tab, read a row's name by building the
 * adapter's view, click a category and drain the main looper, and follow the started intent into
 * the product list. The product list is read only after waiting for the server. Each test calls
 * tab(), then choose(), then products(), in that order.
 */
package com.example.administrator.gongbihua.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.gongbihua.MainActivity;
import com.example.administrator.gongbihua.MainScreensTest;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.activity.ShopDataListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import shopserver.ShopServer;

/** The categories tab of the main screen, and a category's products. */
public class CategoryScreensTest extends ShopTest {

    /** Starts the app and opens the categories tab. */
    private static MainActivity tab() {
        MainActivity host = MainScreensTest.start();
        MainScreensTest.tab(host, R.id.ll_copy);
        return host;
    }

    /**
     * Builds a fresh row from the adapter instead of reading an on-screen child, so a row that is
     * not laid out can still be read. The row must contain a TextView with id tv_name.
     */
    private static String name(AdapterView<?> list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    private static void choose(ListView types, int position) {
        // Passes a null view and uses the position as the id, so the listener works from the
        // position alone. Idling the main looper afterwards runs whatever the click posted, such
        // as refilling the child list, before the test asserts.
        types.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The product list that the tab started, once the server has answered. */
    private static AdapterView<?> products(MainActivity host) {
        // Takes the one intent the host queued. Robolectric returns null when nothing was started,
        // so the getComponent call below fails in that case.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopDataListActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the screen from that exact intent so its extras pick the category. The grid is
        // empty until waitForServer lets the server's reply fill it.
        ShopDataListActivity list = Robolectric.buildActivity(ShopDataListActivity.class, intent).setup().get();
        waitForServer();
        return list.findViewById(R.id.gv_shop_data_list);
    }

    @Test
    public void tabShowsTheTreeAndAChildOpensItsProducts() {
        MainActivity host = tab();
        ListView types = host.findViewById(R.id.lv_type);
        ListView children = host.findViewById(R.id.gv_recommend_brand);
        assertEquals("商品分类", ((TextView) host.findViewById(R.id.title_tv)).getText().toString());
        // With the server's starting data there are three top-level categories. The child list
        // already holds rows before any click.
        assertEquals(3, types.getAdapter().getCount());
        assertEquals("纸张", name(types, 2));
        assertEquals("狼毫", name(children, 0));

        // Choosing position 1 replaces the child list with that category's single child. The
        // colour check rebuilds row 1, so it reads the adapter's selection state rather than an
        // old view.
        choose(types, 1);
        assertEquals(1, children.getAdapter().getCount());
        assertEquals("国画颜料", name(children, 0));
        assertEquals(host.getResources().getColor(R.color.main), ((TextView) types.getAdapter().getView(1, null, types).findViewById(R.id.tv_name)).getCurrentTextColor());

        // Clicks the built row view itself, so the click goes through a listener set on the row,
        // not through the list's item-click listener.
        children.getAdapter().getView(0, null, children).performClick();
        AdapterView<?> grid = products(host);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("国画颜料12色套装", name(grid, 0));
    }

    @Test
    public void thePictureListsTheSelectedCategorysProducts() {
        MainActivity host = tab();
        choose((ListView) host.findViewById(R.id.lv_type), 1);
        // The banner picture opens the product list for the selected top-level category (position
        // 1), which gives the same single product as its child did.
        host.findViewById(R.id.iv_advertising).performClick();
        AdapterView<?> grid = products(host);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("国画颜料12色套装", name(grid, 0));
    }

    @Test
    public void aCategoryWithNoChildrenShowsNone() {
        // Adds a fourth top-level category (pid 0) that no row names as parent. The finally block
        // removes the same map, so later tests see three categories again.
        Map<String, Object> frames = ShopServer.row("id", server.newId(), "pid", 0, "categoryName", "画框", "bigImageUrl", "upload/files/goods-ink.png");
        server.table("categories").add(frames);
        try {
            ListView types = tab().findViewById(R.id.lv_type);
            // The host activity is not kept here, so the child list is found through the type
            // list's parent view.
            ListView children = ((View) types.getParent()).findViewById(R.id.gv_recommend_brand);
            choose(types, 3);
            // An empty child list comes with a no-data toast.
            assertEquals(0, children.getAdapter().getCount());
            assertEquals("暂无数据！", ShadowToast.getTextOfLatestToast());
        } finally {
            server.table("categories").remove(frames);
        }
    }
}
