/*
 * Robolectric tests drive the shop screens end to end against the ShopServer tables inherited from
 * ShopTest: search, product detail, the spec popup, favorites, cart, order confirmation and
 * payment. The helpers open an activity with Robolectric or click a view by id, and then call
 * waitForServer before anything is read, so the asserts see the screen after its requests are
 * answered. A test follows the chain of screens by taking the Intent the previous activity started
 * (next) and opening it. It then checks both the widget text and the server rows in carts,
 * favorites, orders and the products' skus. login and defaultAddress seed the member state that
 * the checkout tests need first.
 */
package com.example.administrator.gongbihua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.TestMember;
import com.example.administrator.gongbihua.bean.OrderIntentBean;
import com.example.administrator.gongbihua.util.CSLayout;
import com.example.administrator.gongbihua.util.PopWindowUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

public class ShoppingScreensTest extends ShopTest {
    /**
     * Set by login, or directly in the starting-member test. The tests read balance back from this
     * same map after paying, so they treat it as the member's live server row.
     */
    private Map<String, Object> member;

    /** A new member with that balance and pay password, logged in on the app. */
    private void login(String balance, String tradePassword) {
        member = TestMember.login(server);
        member.put("tradePassword", tradePassword);
        member.put("balance", balance);
        // isSetPassword is 1 only for a non-empty tradePassword, so login("0", "") makes the app
        // believe no pay password is set. commit() writes synchronously, so the next activity
        // opened reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putInt("isSetPassword", tradePassword.isEmpty() ? 0 : 1).commit();
    }

    private void defaultAddress() {
        // Gives the current member one default address (isDefault 1). Checkout shows its receiver
        // 张三. Without it the confirmation shows tv_no_address and refuses to order.
        server.table("addresses").add(ShopServer.row("id", server.newId(), "memberId", member.get("id"), "receiverName", "张三",
                "receiverPhone", "13700000000", "addrProvince", "浙江省", "addrCity", "杭州市", "addrArea", "西湖区",
                "addrDetail", "文三路1号", "isDefault", 1));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the whole create-to-visible lifecycle. The screen's first load is sent
        // during it, so waitForServer comes after.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitForServer();
        return activity;
    }

    private static ShopDataDetailActivity product(int id) {
        // The product id travels as a String extra ("" + id), which is the form
        // SearchDataListActivity's intent is also asserted to carry.
        return open(ShopDataDetailActivity.class, new Intent().putExtra("productId", "" + id));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitForServer();
    }

    private static View popup() {
        // Returns the application's most recently shown PopupWindow, so call it right after the
        // click that opens the wanted popup, or an older one is returned.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void clickIn(View parent, int id) {
        parent.findViewById(id).performClick();
        waitForServer();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call yields
        // the following start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table(table)) {
            // sameId compares the ids through ShopServer, so a row id and the value need not share
            // a boxed type. Rows keep table order, and the list is empty when nothing matches.
            if (ShopServer.sameId(row.get(key), value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Searches every product's skus list. An unknown sku throws AssertionError, so the test fails
     * instead of reading a stock of 0.
     */
    private static int skuStock(int skuId) {
        for (Map<String, Object> product : server.table("products")) {
            for (Object sku : (List<?>) product.get("skus")) {
                if (ShopServer.sameId(((Map<?, ?>) sku).get("id"), skuId)) {
                    return ((Number) ((Map<?, ?>) sku).get("stock")).intValue();
                }
            }
        }
        throw new AssertionError();
    }

    @Test
    public void searchSortsFiltersAndOpensAProduct() {
        SearchActivity search = open(SearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("笔");
        click(search, R.id.iv_search);
        // The term is stored with a trailing comma, so a single search for 笔 leaves the history
        // "笔,".
        assertEquals("笔,", search.getSharedPreferences("qweqwe", Context.MODE_PRIVATE).getString("record", ""));
        SearchDataListActivity list = open(SearchDataListActivity.class, next(search));
        AdapterView<?> grid = list.findViewById(R.id.gv_shop_data_list);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals("1", next(list).getStringExtra("productId"));

        ((EditText) list.findViewById(R.id.et_search)).setText("");
        click(list, R.id.iv_search);
        click(list, R.id.ll_price);
        assertEquals("狼毫勾线笔", text(grid.getAdapter().getView(0, null, grid), R.id.tv_name));
        click(list, R.id.ll_price);
        assertEquals("熟宣纸四尺", text(grid.getAdapter().getView(0, null, grid), R.id.tv_name));
        click(list, R.id.ll_screen);
        View screen = popup();
        ((EditText) screen.findViewById(R.id.et_min_money)).setText("50");
        clickIn(screen, R.id.btn_confirm);
        assertEquals(2, grid.getAdapter().getCount());
        click(list, R.id.ll_screen);
        screen = popup();
        ((AdapterView<?>) screen.findViewById(R.id.gv_type)).performItemClick(null, 1, 1);
        clickIn(screen, R.id.btn_confirm);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("国画颜料12色套装", text(grid.getAdapter().getView(0, null, grid), R.id.tv_name));
    }

    /**
     * Returns the whole stored history string after one search, not just the new term.
     */
    private static String searchFor(String query) {
        SearchActivity search = open(SearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText(query);
        click(search, R.id.iv_search);
        return search.getSharedPreferences("qweqwe", Context.MODE_PRIVATE).getString("record", "");
    }

    @Test
    public void searchHistoryKeepsItsOtherEntriesWholeAndAnEmptySearchOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences("qweqwe", Context.MODE_PRIVATE).edit().putString("record", "毛笔,宣纸,").commit();
        // A new term goes to the end: "毛笔,宣纸," plus 笔 gives "毛笔,宣纸,笔,".
        assertEquals("毛笔,宣纸,笔,", searchFor("笔"));
        // Searching an existing term moves it to the front. 毛笔 must survive whole, not lose
        // characters while 宣纸 is cut out of the string.
        assertEquals("宣纸,毛笔,笔,", searchFor("宣纸"));
        // An empty query leaves the history as it was.
        assertEquals("宣纸,毛笔,笔,", searchFor(""));
    }

    @Test
    public void theFilterOpensOnceItsCategoriesCameAndStillShowsTheChosenOneAfterASort() {
        ActivityController<SearchDataListActivity> screen = Robolectric.buildActivity(SearchDataListActivity.class, new Intent().putExtra("searchText", "")).create();
        // The filter is tapped after create() only, before the categories request can have been
        // answered. That tap must not open a popup or fail, so later popup() calls return the one
        // opened after loading.
        screen.get().findViewById(R.id.ll_screen).performClick();
        SearchDataListActivity list = screen.start().postCreate(null).resume().visible().get();
        waitForServer();
        click(list, R.id.ll_screen);
        View filter = popup();
        ((AdapterView<?>) filter.findViewById(R.id.gv_type)).performItemClick(null, 1, 1);
        clickIn(filter, R.id.btn_confirm);
        // A price sort after filtering must keep the category filter, so the grid still holds one
        // product.
        click(list, R.id.ll_price);
        assertEquals(1, ((AdapterView<?>) list.findViewById(R.id.gv_shop_data_list)).getAdapter().getCount());
        click(list, R.id.ll_screen);
        AdapterView<?> types = popup().findViewById(R.id.gv_type);
        // Reopening the filter must still mark category 1 as chosen and not the first entry.
        assertTrue(types.getAdapter().getView(1, null, types).findViewById(R.id.tv_name).isSelected());
        assertFalse(types.getAdapter().getView(0, null, types).findViewById(R.id.tv_name).isSelected());
    }

    @Test
    public void productShowsItsDataAndAllEvaluations() throws InterruptedException {
        ShopDataDetailActivity detail = product(1);
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        // The banner's adapter arrives asynchronously. The loop polls up to 300 times, 10 ms apart
        // (about 3 s), idling the main looper each time until the adapter is set.
        for (int i = 0; i < 300 && banner.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals("狼毫勾线笔", text(detail, R.id.tv_context));
        assertEquals("￥ 36.00", text(detail, R.id.tv_money));
        assertEquals("选择规格,笔杆", text(detail, R.id.tv_specifications));
        // The evaluation count is shown in parentheses, and the first evaluation's text is
        // previewed on the detail screen.
        assertEquals("(2)", text(detail, R.id.tv_evaluatopn_num));
        assertEquals("笔锋很好，勾线流畅。", text(detail, R.id.iv_user_evaluation));
        assertEquals(2, ((AdapterView<?>) detail.findViewById(R.id.gv_recommend)).getAdapter().getCount());

        click(detail, R.id.tv_evaluation_more);
        EvaluationActivity evaluations = open(EvaluationActivity.class, next(detail));
        ListView list = evaluations.findViewById(R.id.lv_list);
        assertEquals("全部(2)", text(evaluations, R.id.tv_type_all));
        assertEquals(2, list.getAdapter().getCount());
        // The image tab keeps only the evaluations with pictures: 1 of the 2.
        click(evaluations, R.id.tv_type_image);
        assertEquals(1, list.getAdapter().getCount());
    }

    private static byte[] png(int width, int height) throws IOException {
        // A blank RGB image encoded as PNG. Only its dimensions matter, for the height check
        // below.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Opens product 3 with these detail images in place of its own. */
    private static ActivityController<ShopDataDetailActivity> productWithContent(Object content) {
        // Rewrites product 3's content in the shared server. Each caller restores the saved value
        // in finally, so other tests see the product unchanged.
        server.find("products", 3).put("content", content);
        ActivityController<ShopDataDetailActivity> screen = Robolectric.buildActivity(ShopDataDetailActivity.class, new Intent().putExtra("productId", "3")).setup();
        waitForServer();
        return screen;
    }

    @Test
    public void detailImagesComeInTheirOrderEachAtTheScreensWidthAndOnlyOnceAfterComingBack() throws Exception {
        Object own = server.find("products", 3).get("content");
        try {
            // The first image is uploaded at 120x30. The second path refers to a file already on
            // the server.
            ActivityController<ShopDataDetailActivity> screen = productWithContent(Arrays.asList(
                    ShopServer.row("path", server.saveUpload(png(120, 30), "wide.png")), ShopServer.row("path", "upload/files/goods-green.png")));
            ViewGroup images = screen.get().findViewById(R.id.tv_goods_detail);
            // Polls up to 300 times until both image views exist with positive heights, since the
            // heights are set only after each image loads.
            for (int i = 0; i < 300 && (images.getChildCount() < 2 || images.getChildAt(0).getLayoutParams().height <= 0
                    || images.getChildAt(1).getLayoutParams().height <= 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            int width = screen.get().getWindowManager().getDefaultDisplay().getWidth();
            assertEquals(2, images.getChildCount());
            // Heights are scaled to the screen width: 120x30 gives width * 30 / 120 = width / 4.
            // The second image is expected at a height equal to the width.
            assertEquals(width / 4, images.getChildAt(0).getLayoutParams().height);
            assertEquals(width, images.getChildAt(1).getLayoutParams().height);
            // pause/resume makes the screen reload. The child count must stay 2, so images are not
            // appended a second time.
            screen.pause().resume();
            waitForServer();
            assertEquals(2, images.getChildCount());
        } finally {
            server.find("products", 3).put("content", own);
        }
    }

    @Test
    public void aProductWithNoDetailImagesOrABrokenOneStillShowsItsBanner() {
        Object own = server.find("products", 3).get("content");
        try {
            // An empty content list must still leave the two banner pages.
            ViewPager banner = (ViewPager) ((ViewGroup) productWithContent(new ArrayList<>()).get().findViewById(R.id.banner)).getChildAt(0);
            assertEquals(2, banner.getAdapter().getCount());
            // A content path the test treats as broken must not stop the banner either.
            banner = (ViewPager) ((ViewGroup) productWithContent(Arrays.asList(ShopServer.row("path", "upload/files/none.png")))
                    .get().findViewById(R.id.banner)).getChildAt(0);
            assertEquals(2, banner.getAdapter().getCount());
        } finally {
            server.find("products", 3).put("content", own);
        }
    }

    @Test
    public void aPopupGoesToItsCallersOffsetsAndReportsItsDismiss() {
        ShopDataDetailActivity detail = product(1);
        View anchor = detail.findViewById(R.id.iv_back_icon);
        final List<String> dismissed = new ArrayList<>();
        // PopWindowUtil is a singleton, so the listener set here outlives the test. finally clears
        // it back to null.
        PopWindowUtil.getInstance().setOnDissmissListener(new PopWindowUtil.OnDissmissListener() {
            @Override
            public void dissmiss() {
                dismissed.add("dismissed");
            }
        });
        try {
            PopupWindow popup = PopWindowUtil.getInstance().makePopupWindowWrapAll(new View(detail), detail).showLocationWithAnimation(detail, anchor, 0, 0);
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
            int x = at.x;
            int y = at.y;
            popup.dismiss();
            popup = PopWindowUtil.getInstance().makePopupWindowWrapAll(new View(detail), detail).showLocationWithAnimation(detail, anchor, 10, 20);
            at = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
            // Showing with offsets 10 and 20 must move the window by exactly those amounts from
            // the 0,0 position.
            assertEquals(x + 10, at.x);
            assertEquals(y + 20, at.y);
            popup.dismiss();
            // Each dismiss reports once, so two popups give 2.
            assertEquals(2, dismissed.size());
        } finally {
            PopWindowUtil.getInstance().setOnDissmissListener(null);
        }
    }

    @Test
    public void loggedOutTapsOpenLogin() {
        // Clearing the session prefs logs the app out. Each of the four taps must then start
        // LoginActivity; next() consumes each intent, so every iteration sees its own.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().commit();
        ShopDataDetailActivity detail = product(1);
        for (int id : new int[]{R.id.tv_add_shop_car, R.id.tv_shop_buy, R.id.ll_collection, R.id.iv_shop_car}) {
            click(detail, id);
            assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        }
    }

    @Test
    public void chooseASkuAndAddItToTheCart() {
        login("0", "");
        ShopDataDetailActivity detail = product(1);
        click(detail, R.id.rl_specifications);
        View pop = popup();
        // The popup opens at 30.00. Choosing value 1 in spec row 1 switches the price to 32.00 and
        // updates the detail's spec text.
        assertEquals("￥ 30.00", text(pop, R.id.tv_specifications_money));
        ListView specifications = pop.findViewById(R.id.lv_specifications_list);
        CSLayout values = specifications.getAdapter().getView(1, null, specifications).findViewById(R.id.cs_layout);
        values.getChildAt(1).performClick();
        waitForServer();
        assertEquals("￥ 32.00", text(pop, R.id.tv_specifications_money));
        assertEquals("规格:小号,笔杆:木杆", text(detail, R.id.tv_specifications));
        // tv_add raises the quantity from 1 to 2, so the cart row holds sku 102 with quantity 2.
        clickIn(pop, R.id.tv_add);
        clickIn(pop, R.id.btn_add_car);
        List<Map<String, Object>> cart = rows("carts", "memberId", member.get("id"));
        assertEquals(1, cart.size());
        assertEquals(102L, ((Number) cart.get(0).get("skuId")).longValue());
        assertEquals(2, ((Number) cart.get(0).get("quantity")).intValue());
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConfirmBeforeTheChosenSkuIsKnownAddsNoOtherSku() {
        login("0", "");
        ShopDataDetailActivity detail = product(1);
        click(detail, R.id.rl_specifications);
        View pop = popup();
        ListView specifications = pop.findViewById(R.id.lv_specifications_list);
        CSLayout values = specifications.getAdapter().getView(1, null, specifications).findViewById(R.id.cs_layout);
        // No waitForServer after choosing the value, so the first confirm comes before the chosen
        // sku is answered. It must add nothing rather than a previous sku; the second confirm,
        // after the wait, adds 102.
        values.getChildAt(1).performClick();
        clickIn(pop, R.id.btn_add_car);
        assertEquals(0, rows("carts", "memberId", member.get("id")).size());
        clickIn(pop, R.id.btn_add_car);
        List<Map<String, Object>> cart = rows("carts", "memberId", member.get("id"));
        assertEquals(1, cart.size());
        assertEquals(102L, ((Number) cart.get(0).get("skuId")).longValue());
    }

    @Test
    public void collectAndUncollect() {
        login("0", "");
        ShopDataDetailActivity detail = product(2);
        click(detail, R.id.ll_collection);
        assertEquals(1, rows("favorites", "memberId", member.get("id")).size());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.ll_collection);
        assertEquals(0, rows("favorites", "memberId", member.get("id")).size());
        // Opening product 2 afresh must load its favorite state from the server, so the second
        // fresh screen's tap removes the favorite it had added.
        detail = product(2);
        click(detail, R.id.ll_collection);
        detail = product(2);
        click(detail, R.id.ll_collection);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("favorites", "memberId", member.get("id")).size());
    }

    /** Buy now from the product screen (one more than the first SKU) into the order confirmation. */
    private static ConfirmOrderActivity checkout(int productId) {
        ShopDataDetailActivity detail = product(productId);
        click(detail, R.id.tv_shop_buy);
        View pop = popup();
        // tv_add makes the quantity 2 before brn_confirm starts the confirmation.
        clickIn(pop, R.id.tv_add);
        clickIn(pop, R.id.brn_confirm);
        return open(ConfirmOrderActivity.class, next(detail));
    }

    private static void pay(ConfirmOrderActivity confirm, String password) {
        click(confirm, R.id.btn_confirm_order);
        View pop = popup();
        ((EditText) ((ViewGroup) pop.findViewById(R.id.password)).getChildAt(0)).setText(password);
        // The password goes into the first child of the password group before the confirm tap.
        clickIn(pop, R.id.tv_confim_password);
    }

    private List<Map<String, Object>> orders() {
        return rows("orders", "memberId", member.get("id"));
    }

    private Object lastOrderStatus() {
        // Takes the member's last order in table order. With no orders, get(-1) throws.
        return orders().get(orders().size() - 1).get("status");
    }

    @Test
    public void theStartingMemberPaysFromItsBalanceWhatTheConfirmationShows() {
        member = server.find("members", 1);
        member.put("tradePassword", "123456");
        logIn("13800138000", "123456");
        defaultAddress();
        int stock = skuStock(301);
        ConfirmOrderActivity confirm = checkout(3);
        assertEquals("张三", text(confirm, R.id.tv_user_name));
        // Two of sku 301 come to 160.00. Paying from balance sets the order status to 2, lowers
        // the balance by 160.00 to 340.00, and takes 2 off the sku's stock.
        assertEquals("￥ 160.00", text(confirm, R.id.tv_all_order_money));
        pay(confirm, "123456");
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertEquals(2, lastOrderStatus());
        assertEquals("340.00", member.get("balance"));
        assertEquals(stock - 2, skuStock(301));

        OrderActivity orders = open(OrderActivity.class, new Intent().putExtra("type", "all"));
        ListView list = orders.findViewById(R.id.lv_list);
        list.getAdapter().getView(0, null, list).performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, next(orders));
        // The order detail shows amounts with one decimal (160.0), while the confirmation showed
        // two.
        assertEquals("订单金额：￥160.0", text(detail, R.id.tv_order_money));
        assertEquals("￥ 0.00", text(detail, R.id.tv_points_deduction));
        assertEquals("￥ 160.0", text(detail, R.id.tv_real_payment));
    }

    @Test
    public void balancePaymentRefusesAWrongPasswordAndTooLittleBalance() {
        login("50.00", "123456");
        defaultAddress();
        ConfirmOrderActivity confirm = checkout(1);
        // A wrong password and then a balance of 10.00 both leave the order at status 0 and the
        // balance untouched.
        pay(confirm, "654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lastOrderStatus());
        member.put("balance", "10.00");
        pay(confirm, "123456");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lastOrderStatus());
        assertEquals("10.00", member.get("balance"));
    }

    @Test
    public void noPayPasswordOrNoAddressMakesNoOrder() {
        login("100.00", "");
        defaultAddress();
        ConfirmOrderActivity confirm = checkout(1);
        click(confirm, R.id.btn_confirm_order);
        // With no pay password set, the tap sends the member to ChangePayPasswordActivity.
        assertEquals("请先设置支付密码！", ShadowToast.getTextOfLatestToast());
        assertEquals(ChangePayPasswordActivity.class.getName(), next(confirm).getComponent().getClassName());

        // login creates a new member, who has no address, so tv_no_address shows and orders()
        // covers only that member.
        login("100.00", "123456");
        confirm = checkout(1);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_no_address).getVisibility());
        click(confirm, R.id.btn_confirm_order);
        assertEquals("请先选择收货地址！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders().size());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws InterruptedException {
        login("0", "123456");
        defaultAddress();
        ConfirmOrderActivity confirm = checkout(3);
        // The first line of the order is sku 301, product 3's first sku.
        assertEquals(301, ((OrderIntentBean) ((List<?>) confirm.getIntent().getSerializableExtra("bean")).get(0)).getId());
        click(confirm, R.id.ll_wechat_pay);
        click(confirm, R.id.btn_confirm_order);
        // WeChat payment closes the confirmation but leaves the order at status 0.
        assertTrue(confirm.isFinishing());
        assertEquals(0, lastOrderStatus());

        confirm = checkout(3);
        click(confirm, R.id.ll_ali_pay);
        click(confirm, R.id.btn_confirm_order);
        // The Alipay result dialog appears asynchronously, so this polls up to 300 times for its
        // message view.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("支付取消！", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        // Both checkouts made an order, and neither was paid.
        assertEquals(2, orders().size());
        assertEquals(0, lastOrderStatus());
    }

    @Test
    public void cartChangesChecksDeletesAndSettles() {
        login("200.00", "123456");
        defaultAddress();
        server.table("carts").add(ShopServer.row("id", server.newId(), "memberId", member.get("id"), "skuId", 101, "quantity", 1));
        server.table("carts").add(ShopServer.row("id", server.newId(), "memberId", member.get("id"), "skuId", 201, "quantity", 2));
        CarActivity car = open(CarActivity.class, new Intent());
        ListView list = car.findViewById(R.id.lv_list);
        // Raising row 0 (sku 101) to quantity 2 is written to the server row at once.
        clickIn(list.getAdapter().getView(0, null, list), R.id.tv_add);
        assertEquals(2, ((Number) rows("carts", "memberId", member.get("id")).get(0).get("quantity")).intValue());
        clickIn(list.getAdapter().getView(0, null, list), R.id.cb_check);
        clickIn(list.getAdapter().getView(1, null, list), R.id.cb_check);
        // With both rows checked the total is 160.00: 101 at 2 x 30.00 plus 201 at 2 x 50.00,
        // going by the 60.00 settlement below.
        assertEquals("合计：￥ 160.00", text(car, R.id.tv_all_money));
        clickIn(list.getAdapter().getView(0, null, list), R.id.cb_check);
        // Row 0 was unchecked again, so delete removes only the checked sku 201.
        click(car, R.id.btn_delete);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(101L, ((Number) rows("carts", "memberId", member.get("id")).get(0).get("skuId")).longValue());

        clickIn(list.getAdapter().getView(0, null, list), R.id.cb_check);
        click(car, R.id.btn_settle);
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, next(car));
        // Settling the remaining 101 x 2 gives 60.00. Paying leaves 200.00 - 60.00 = 140.00, and
        // the paid lines leave the cart both on the server and in the list.
        assertEquals("￥ 60.00", text(confirm, R.id.tv_all_order_money));
        pay(confirm, "123456");
        assertEquals(2, lastOrderStatus());
        assertEquals("140.00", member.get("balance"));
        assertEquals(0, rows("carts", "memberId", member.get("id")).size());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void theConfirmationShowsALinesAndTheOrdersTotalInYuanAndFen() {
        login("0", "123456");
        ArrayList<OrderIntentBean> lines = new ArrayList<>();
        // Price 1.10 times quantity 3 must show exactly 3.30, both as the line total and as the
        // order total.
        lines.add(new OrderIntentBean(101, "", "小号", "狼毫勾线笔", "1.10", "3", 0));
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, new Intent().putExtra("bean", lines).putExtra("isDelete", -1));
        ListView list = confirm.findViewById(R.id.lv_list);
        assertEquals("合计：3.30", text(list.getAdapter().getView(0, null, list), R.id.tv_goods_money));
        assertEquals("￥ 3.30", text(confirm, R.id.tv_all_order_money));
    }
}
