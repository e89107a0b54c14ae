/*
 * Drives the order screens end to end: order tabs and their paging, order detail with pay, cancel,
 * logistics and receipt, refund and goods return with pictures, the after-sale list, and
 * evaluation. Orders are created through the server's own endpoints with call and moved on by
 * status number: 0 unpaid, 2 paid, 3 shipped via AfterSaleApi.ship, 4 received. Tests then read
 * the stored order map, where 5 means cancelled, 6 after-sale and 8 evaluated. Each screen is
 * built from the Intent its predecessor recorded, via next, and each tap waits on the server.
 */
package com.example.administrator.gongbihua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.example.administrator.gongbihua.MainScreensTest;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.TestMember;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.CarEvent;
import com.github.qing.stepviewlib.StepView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import shopserver.AfterSaleApi;
import shopserver.ShopServer;

public class OrderScreensTest extends ShopTest {
    private Map<String, Object> member;
    /**
     * Id of the address seeded in logIn; every order is placed to it.
     */
    private Object addressId;

    /** A member with a pay password and a balance, logged in, with an address to order to. */
    @Before
    public void logIn() {
        // The pay password and balance are set on the member map the server holds; the balance is
        // a string with two decimals.
        member = TestMember.login(server);
        member.put("tradePassword", "123456");
        member.put("balance", "1000.00");
        // commit writes the flag synchronously, so it is in place before any screen reads the
        // session preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putInt("isSetPassword", 1).commit();
        // The single address for this member, marked default.
        addressId = server.newId();
        server.table("addresses").add(ShopServer.row("id", addressId, "memberId", member.get("id"), "receiverName", "张三",
                "receiverPhone", "13700000000", "addrProvince", "浙江省", "addrCity", "杭州市", "addrArea", "西湖区",
                "addrDetail", "文三路1号", "isDefault", 1));
    }

    /** An order of two sheets of paper (product 3), made at checkout and moved on to that status. */
    private String order(int status) throws Exception {
        return order(status, "[[301,2]]");
    }

    /** An order of those SKUs and quantities, made at checkout and moved on to that status. */
    private String order(int status, String skuAndNum) throws Exception {
        // skuAndNum is a JSON array of [skuId, quantity] pairs; the call returns the new order's
        // id.
        String orderId = call(URL.ORDERS, "addressId", "" + addressId, "skuAndNum", skuAndNum);
        // Each step runs only when the target status reaches its number, so order(4) pays, ships
        // and confirms receipt in that order; status 1 is never produced here and tests set it by
        // hand.
        if (status >= 2) {
            // Paid with the pay password set in logIn; one order of two sheets takes 160.00, so
            // 1000.00 drops to 840.00.
            call(URL.ORDERSSTATUSPAY, "orderId", orderId, "payType", "1", "tradePassword", "123456");
        }
        if (status >= 3) {
            AfterSaleApi.ship(server, orderId);
        }
        if (status >= 4) {
            call(URL.ORDERSSTATUSEXPRESS, "orderId", orderId);
        }
        return orderId;
    }

    /**
     * Returns the live table row with that orderId, or fails the test with the id if none matches.
     */
    private Map<String, Object> stored(String orderId) {
        for (Map<String, Object> order : server.table("orders")) {
            if (orderId.equals(order.get("orderId"))) {
                return order;
            }
        }
        throw new AssertionError(orderId);
    }

    /**
     * The stored status may be any Number type, so it is read through Number.
     */
    private static int status(Map<String, Object> order) {
        return ((Number) order.get("status")).intValue();
    }

    /**
     * The type extra picks the tab the screen opens on, as used with pay, all and finish below.
     */
    private static OrderActivity orders(String type) {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("type", type)).setup().get();
        waitForServer();
        return activity;
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.lv_list);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The detail of the order in that row of the list, opened as a tap on the row opens it. */
    private static OrderDetailActivity detail(OrderActivity orders, int position) {
        // A new view of the row is built from the adapter and clicked, which records the detail
        // Intent; next then builds the detail from it.
        row(list(orders), position).performClick();
        return next(orders, OrderDetailActivity.class);
    }

    /**
     * Opens the all tab and finds the row whose order-number text matches; fails with the id if no
     * row has it.
     */
    private static OrderDetailActivity detail(String orderId) {
        OrderActivity orders = orders("all");
        for (int i = 0; i < list(orders).getAdapter().getCount(); i++) {
            if (text(row(list(orders), i), R.id.tv_order_number).equals("订单号：" + orderId)) {
                return detail(orders, i);
            }
        }
        throw new AssertionError(orderId);
    }

    /**
     * Checks that the recorded Intent targets the expected class, builds that activity from it
     * with its extras, and waits for the activity's first loads.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitForServer();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitForServer();
    }

    /**
     * The latest popup window shown is looked up each time, so a popup must have just been opened
     * for its views to be found.
     */
    private static View popup() {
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
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabsListTheirOrders() throws Exception {
        // One unpaid, one paid and two shipped orders: the pay, send, receive and all tabs should
        // list 1, 1, 2 and 4.
        String unpaid = order(0);
        String paid = order(2);
        order(3);
        order(3);

        OrderActivity orders = orders("pay");
        assertEquals(1, list(orders).getAdapter().getCount());
        assertEquals("订单号：" + unpaid, text(row(list(orders), 0), R.id.tv_order_number));
        assertEquals("待付款", text(row(list(orders), 0), R.id.tv_order_statu));
        // Each tab switch loads the list for that status from the server.
        click(orders, R.id.tv_send);
        assertEquals(1, list(orders).getAdapter().getCount());
        assertEquals("订单号：" + paid, text(row(list(orders), 0), R.id.tv_order_number));
        click(orders, R.id.tv_receive);
        assertEquals(2, list(orders).getAdapter().getCount());
        assertEquals("待收货", text(row(list(orders), 1), R.id.tv_order_statu));
        click(orders, R.id.tv_all);
        assertEquals(4, list(orders).getAdapter().getCount());
        assertEquals(View.GONE, orders.findViewById(R.id.rl_none_data).getVisibility());

        // The unpaid order, created first, sits at row 3, the end of the all tab's list.
        OrderDetailActivity detail = detail(orders, 3);
        assertEquals("待付款", text(detail, R.id.tv_order_statu));
        assertEquals("订单号：" + unpaid, text(detail, R.id.tv_order_number));
        assertEquals("浙江省杭州市西湖区文三路1号", text(detail, R.id.tv_user_adress));
    }

    /** Pulls the list up at its end, which loads the next page. */
    private static void pullUp(Activity activity) {
        // Scrolls to the last row first, since the pull-up loads more only when the list is at its
        // end.
        list(activity).setSelection(list(activity).getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = activity.findViewById(R.id.refresh);
        // A down at y 400, then a move and an up at y 100, all at x 50 and the same time, make an
        // upward drag of 300 pixels on the refresh view.
        long now = SystemClock.uptimeMillis();
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], 50, touch[1], 0));
        }
        waitForServer();
    }

    @Test
    public void pullingUpLoadsTheNextPageAndATabOrComingBackStartsAgainFromTheFirst() throws Exception {
        // Eleven unpaid orders make a first page of 10 and a second page of 1; the paid order
        // belongs to another tab.
        for (int i = 0; i < 11; i++) {
            order(0);
        }
        String paid = order(2);
        // Opened the way the mine tab's need-pay entry opens it, and kept as a controller so it
        // can be paused and resumed.
        ActivityController<OrderActivity> screen = MainScreensTest.fromMineTab(R.id.ll_need_pay, OrderActivity.class);
        OrderActivity orders = screen.get();
        ListView list = list(orders);
        assertEquals(10, list.getAdapter().getCount());
        // The second page adds the eleventh order: 10 + 1 = 11.
        pullUp(orders);
        assertEquals(11, list.getAdapter().getCount());
        click(orders, R.id.tv_send);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("订单号：" + paid, text(row(list, 0), R.id.tv_order_number));

        // Back on the pay tab and paged to 11, then paused and resumed: the reload must start from
        // page one, giving 10.
        click(orders, R.id.tv_pay);
        pullUp(orders);
        screen.pause().resume();
        waitForServer();
        assertEquals(10, list.getAdapter().getCount());
    }

    /** Pays the order open in that detail from the balance, with the member's pay password. */
    private static void payFromBalance(OrderDetailActivity detail) {
        // The right button on an unpaid detail opens the password popup; its password view holds
        // an EditText as first child, where the pay password is typed.
        click(detail, R.id.tv_right_btn);
        ((EditText) ((ViewGroup) popup().findViewById(R.id.password)).getChildAt(0)).setText("123456");
        clickIn(popup(), R.id.tv_confim_password);
    }

    @Test
    public void aPaymentOrACartChangeAfterPagingReloadsTheListFromTheFirstPage() throws Exception {
        // Twelve orders of one unit of SKU 201: a full page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            order(0, "[[201,1]]");
        }
        OrderActivity orders = orders("pay");
        pullUp(orders);
        assertEquals(12, list(orders).getAdapter().getCount());
        // Paying row 0 leaves 11 unpaid, and the list reloads from page one, so it shows 10.
        payFromBalance(detail(orders, 0));
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(10, list(orders).getAdapter().getCount());

        // Paging again gives 11; posting a CarEvent on the default EventBus must also reset the
        // list to page one, 10 rows.
        pullUp(orders);
        assertEquals(11, list(orders).getAdapter().getCount());
        EventBus.getDefault().post(new CarEvent());
        waitForServer();
        assertEquals(10, list(orders).getAdapter().getCount());
    }

    @Test
    public void aTabWithoutOrdersShowsThatItIsEmpty() throws Exception {
        // The only order is unpaid, so the finished tab has none and shows its empty view.
        order(0);
        OrderActivity orders = orders("finish");
        assertEquals(View.VISIBLE, orders.findViewById(R.id.rl_none_data).getVisibility());
    }

    @Test
    public void cancellingAnUnpaidOrderTakesAReason() throws Exception {
        // The SKU map is the live server object, so reading its stock again after cancelling sees
        // any change.
        Map<?, ?> sku = (Map<?, ?>) ((List<?>) server.find("products", 3).get("skus")).get(0);
        Object stock = sku.get("stock");
        String orderId = order(0);
        OrderDetailActivity detail = detail(orderId);
        assertEquals("取消订单", text(detail, R.id.tv_left_btn));
        click(detail, R.id.tv_left_btn);
        // Picks the wrong-information reason, whose text is stored as cancelReason.
        clickIn(popup(), R.id.rb_wrong_renew);
        clickIn(popup(), R.id.tv_confirm_reason);

        assertEquals("取消订单成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(5, status(stored(orderId)));
        assertEquals("信息填写错误，重新拍", stored(orderId).get("cancelReason"));
        // After cancelling, stock equals its value before the order was placed.
        assertEquals(((Number) stock).intValue(), ((Number) sku.get("stock")).intValue());
    }

    @Test
    public void anOrderPaidMeanwhileIsNotCancelled() throws Exception {
        String orderId = order(0);
        OrderDetailActivity detail = detail(orderId);
        // The order is paid through the API while the detail still shows it unpaid, so the server
        // refuses the cancel and the detail stays open with status 2.
        call(URL.ORDERSSTATUSPAY, "orderId", orderId, "payType", "1", "tradePassword", "123456");
        click(detail, R.id.tv_left_btn);
        clickIn(popup(), R.id.tv_confirm_reason);

        assertEquals("订单已付款或已关闭，不能取消", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertEquals(2, status(stored(orderId)));
    }

    @Test
    public void payingAnUnpaidOrderFromItsDetail() throws Exception {
        String orderId = order(0);
        OrderDetailActivity detail = detail(orderId);
        // An unpaid detail shows the pay-type choice.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pay_type).getVisibility());
        click(detail, R.id.tv_right_btn);
        ((EditText) ((ViewGroup) popup().findViewById(R.id.password)).getChildAt(0)).setText("123456");
        clickIn(popup(), R.id.tv_confim_password);

        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(2, status(stored(orderId)));
        // 1000.00 less 160.00 for two sheets leaves 840.00, stored as a string.
        assertEquals("840.00", member.get("balance"));
    }

    @Test
    public void anOrderAwaitingPaymentWithStatusOneIsPaidOrCancelledFromItsDetail() throws Exception {
        String paid = order(0);
        // Status 1 is set directly on the stored map; the detail must treat it as unpaid, showing
        // that label and allowing both pay and cancel.
        stored(paid).put("status", 1);
        OrderDetailActivity detail = detail(paid);
        assertEquals("待付款", text(detail, R.id.tv_order_statu));
        payFromBalance(detail);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status(stored(paid)));

        String cancelled = order(0);
        stored(cancelled).put("status", 1);
        detail = detail(cancelled);
        click(detail, R.id.tv_left_btn);
        clickIn(popup(), R.id.tv_confirm_reason);
        assertEquals("取消订单成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(5, status(stored(cancelled)));
    }

    @Test
    public void confirmingReceiptOfAShippedOrderAfterLookingAtItsLogistics() throws Exception {
        String orderId = order(3);
        OrderDetailActivity detail = detail(orderId);
        // A shipped order's detail offers the logistics view on its left-aligned button.
        assertEquals("查看物流", text(detail, R.id.tv_align_left_btn));
        click(detail, R.id.tv_align_left_btn);
        assertEquals("顺丰速运", text(popup(), R.id.tv_logistics_name));
        assertEquals("运单号：SF" + orderId, text(popup(), R.id.tv_order_id));
        StepView steps = popup().findViewById(R.id.step);
        // One step, the shipped event: the step's second child group holds its texts, and the
        // first of them starts with the shipped message.
        assertEquals(1, steps.getChildCount());
        assertTrue(((TextView) ((ViewGroup) ((ViewGroup) steps.getChildAt(0)).getChildAt(1)).getChildAt(0)).getText().toString().startsWith("商家已发货"));
        clickIn(popup(), R.id.iv_cancle);

        // Confirming receipt goes through a dialog; its positive button sends it, and the order
        // moves to status 4.
        click(detail, R.id.tv_right_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForServer();
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(4, status(stored(orderId)));
    }

    @Test
    public void aRefundAndAReturnShowInAfterSales() throws Exception {
        String paid = order(2);
        OrderDetailActivity detail = detail(paid);
        // A paid order not yet shipped offers a refund.
        assertEquals("申请退款", text(detail, R.id.tv_right_btn));
        detail.findViewById(R.id.tv_right_btn).performClick();
        ApplyRefundActivity refund = next(detail, ApplyRefundActivity.class);
        assertEquals("申请退款", text(refund, R.id.title_tv));
        reason(refund, R.id.rb_quality);
        click(refund, R.id.brn_confirm);
        assertTrue(refund.isFinishing());
        // Status 6 marks an after-sale; refundWay is 0 for a refund only and 1, below, for a
        // return with refund.
        assertEquals(6, status(stored(paid)));
        assertEquals("0", stored(paid).get("refundWay"));

        String shipped = order(3);
        detail = detail(shipped);
        detail.findViewById(R.id.tv_left_btn).performClick();
        ApplyRefundGoodActivity goodsBack = next(detail, ApplyRefundGoodActivity.class);
        assertEquals("申请退货", text(goodsBack, R.id.title_tv));
        // The picture is written into the public Pictures folder, where the image selector lists
        // it.
        takePicture("goods.png", 40);
        GridView grid = goodsBack.findViewById(R.id.gv_list);
        // Item 0 starts the selector for a result; the selector is built from that Intent and the
        // result it set is handed back to the return screen with RESULT_OK.
        grid.performItemClick(null, 0, 0);
        Intent pick = shadowOf(goodsBack).getNextStartedActivityForResult().intent;
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        shadowOf(goodsBack).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // One picture picked plus one more cell gives 2.
        assertEquals(2, grid.getAdapter().getCount());
        reason(goodsBack, R.id.rb_wrong_good);
        ((EditText) goodsBack.findViewById(R.id.et_apply_desc)).setText("少发了一张");
        click(goodsBack, R.id.brn_confirm);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(6, status(stored(shipped)));
        assertEquals("1", stored(shipped).get("refundWay"));
        assertEquals(1, ((List<?>) stored(shipped).get("refundImgs")).size());

        // The server completes the paid order's refund: 1000.00 less 160.00 for each of the two
        // paid orders plus 160.00 back leaves 840.00.
        AfterSaleApi.refund(server, paid);
        assertEquals("840.00", member.get("balance"));
        BackActivity backs = Robolectric.buildActivity(BackActivity.class).setup().get();
        waitForServer();
        // Two after-sales: row 0 is the return still in progress, row 1 the refund already done.
        assertEquals(2, list(backs).getAdapter().getCount());
        assertEquals("退款进行中", text(row(list(backs), 0), R.id.tv_goods_money));
        assertEquals("退款成功", text(row(list(backs), 1), R.id.tv_goods_money));
        // The row's right button opens the after-sale detail, which shows the return's way, reason
        // and description.
        row(list(backs), 0).findViewById(R.id.tv_right_btn).performClick();
        BackDetailActivity back = next(backs, BackDetailActivity.class);
        assertEquals("退货退款", text(back, R.id.tv_back_way));
        assertEquals("退款原因：商品错发，漏发", text(back, R.id.tv_back_reason));
        assertEquals("退款说明：少发了一张", text(back, R.id.tv_back_desc));
    }

    @Test
    public void aReturnSendsEachPictureAsItselfAndLeavesOutOneDeletedSinceItWasPicked() throws Exception {
        String shipped = order(3);
        OrderDetailActivity detail = detail(shipped);
        detail.findViewById(R.id.tv_left_btn).performClick();
        ApplyRefundGoodActivity goodsBack = next(detail, ApplyRefundGoodActivity.class);
        // Widths 40, 41 and 42 tell the three pictures apart after upload.
        takePicture("a.png", 40);
        takePicture("b.png", 41);
        File deleted = takePicture("c.png", 42);
        GridView grid = goodsBack.findViewById(R.id.gv_list);
        grid.performItemClick(null, 0, 0);
        Intent pick = shadowOf(goodsBack).getNextStartedActivityForResult().intent;
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        shadowOf(goodsBack).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // Three pictures plus one more cell gives 4.
        assertEquals(4, grid.getAdapter().getCount());
        // The third file is deleted after being picked and before submit, so only two are stored.
        assertTrue(deleted.delete());
        reason(goodsBack, R.id.rb_wrong_good);
        click(goodsBack, R.id.brn_confirm);

        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(6, status(stored(shipped)));
        List<?> imgs = (List<?>) stored(shipped).get("refundImgs");
        assertEquals(2, imgs.size());
        for (int i = 0; i < 2; i++) {
            // Strips the upload/files/ prefix from each stored path to find the file in the
            // server's upload directory; widths 40 and 41 show each upload is its own picture, in
            // pick order.
            String path = new File(server.uploadDir, imgs.get(i).toString().substring("upload/files/".length())).getPath();
            assertEquals(40 + i, BitmapFactory.decodeFile(path).getWidth());
        }
    }

    @Test
    public void backFromAnAfterSaleTheListStartsAgainAndATapOpensTheRowShown() throws Exception {
        // Raised so eleven payments of 160.00, 1760.00 in all, fit the balance.
        member.put("balance", "2000.00");
        String refunded = null;
        // Eleven orders are paid and sent to after-sale with a reason; only the last one is then
        // refunded by the server.
        for (int i = 0; i < 11; i++) {
            refunded = order(2);
            call(URL.ORDERSSTATUSREFUND, "orderId", refunded, "reason", "不想要了");
        }
        AfterSaleApi.refund(server, refunded);
        ActivityController<BackActivity> screen = MainScreensTest.fromMineTab(R.id.ll_alerdy_back, BackActivity.class);
        BackActivity backs = screen.get();
        // After paging, row 10 is the oldest after-sale, still in progress; tapping it must open
        // that row's own detail.
        pullUp(backs);
        assertEquals(11, list(backs).getAdapter().getCount());
        list(backs).performItemClick(row(list(backs), 10), 10, 10);
        assertEquals("退款进行中", text(next(backs, BackDetailActivity.class), R.id.tv_back_statu));

        // Coming back reloads page one, 10 rows, with the refunded one on top; tapping row 0 must
        // open it, not a row of the older list.
        screen.pause().resume();
        waitForServer();
        assertEquals(10, list(backs).getAdapter().getCount());
        assertEquals("退款成功", text(row(list(backs), 0), R.id.tv_goods_money));
        list(backs).performItemClick(row(list(backs), 0), 0, 0);
        assertEquals("退款成功", text(next(backs, BackDetailActivity.class), R.id.tv_back_statu));
    }

    @Test
    public void aRefundNeedsAReason() throws Exception {
        String paid = order(2);
        OrderDetailActivity detail = detail(paid);
        detail.findViewById(R.id.tv_right_btn).performClick();
        ApplyRefundActivity refund = next(detail, ApplyRefundActivity.class);
        // With no reason picked, the screen shows a toast, stays open, and the order stays paid.
        click(refund, R.id.brn_confirm);
        assertEquals("请选择退货原因！", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
        assertEquals(2, status(stored(paid)));
    }

    @Test
    public void evaluatingAReceivedOrderShowsOnTheProduct() throws Exception {
        // A received order, status 4, offers the evaluate button.
        String orderId = order(4);
        OrderDetailActivity detail = detail(orderId);
        assertEquals("评价", text(detail, R.id.tv_right_btn));
        detail.findViewById(R.id.tv_right_btn).performClick();
        EvaluateOrderActivity evaluate = next(detail, EvaluateOrderActivity.class);
        RecyclerView lines = evaluate.findViewById(R.id.lv_comments);
        // The first line of the review list, laid out by the RecyclerView during setup.
        View line = lines.getChildAt(0);
        View stars = line.findViewById(R.id.star_view);
        long now = SystemClock.uptimeMillis();
        // A touch at half the star view's width sets the rating, stored as 3 below.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.5f, 1, 0));
        ((EditText) line.findViewById(R.id.edt_content)).setText("纸很绵，吸墨好");
        click(evaluate, R.id.tv_submit_evaluate);
        assertEquals("发表成功！", ShadowToast.getTextOfLatestToast());
        next(evaluate, EvaluateSuccessActivity.class);
        // 8 marks the order as evaluated; the newest goodsComments row holds the rating.
        assertEquals(8, status(stored(orderId)));
        Map<String, Object> comment = server.table("goodsComments").get(server.table("goodsComments").size() - 1);
        assertEquals(3, comment.get("reviewMark"));

        // The product page for product 3 then shows that comment.
        Activity product = Robolectric.buildActivity(ShopDataDetailActivity.class, new Intent().putExtra("productId", "3")).setup().get();
        waitForServer();
        assertEquals("纸很绵，吸墨好", text(product, R.id.iv_user_evaluation));
    }

    @Test
    public void aReviewBoxScrolledOntoAnotherItemKeepsTheFirstItemsReview() throws Exception {
        // Eight lines of the same SKU make the review list longer than the screen, so its views
        // get reused.
        String orderId = order(4, "[[201,1],[201,1],[201,1],[201,1],[201,1],[201,1],[201,1],[201,1]]");
        OrderDetailActivity detail = detail(orderId);
        detail.findViewById(R.id.tv_right_btn).performClick();
        EvaluateOrderActivity evaluate = next(detail, EvaluateOrderActivity.class);
        RecyclerView lines = evaluate.findViewById(R.id.lv_comments);
        View first = lines.getChildAt(0);
        ((EditText) first.findViewById(R.id.edt_content)).setText("笔锋尖挺");
        while (lines.canScrollVertically(1)) {
            lines.scrollBy(0, 100);
        }
        assertTrue(lines.getChildAdapterPosition(first) > 0);
        ((EditText) first.findViewById(R.id.edt_content)).setText("颜色很正");
        // Counts comments before submit so only the new ones are read.
        int before = server.table("goodsComments").size();
        click(evaluate, R.id.tv_submit_evaluate);

        assertEquals(8, status(stored(orderId)));
        List<Map<String, Object>> comments = server.table("goodsComments");
        List<Object> reviews = new java.util.ArrayList<>();
        for (Map<String, Object> comment : comments.subList(before, comments.size())) {
            reviews.add(comment.get("reviewContent"));
        }
        // All eight lines send a review, and both typed texts are among them.
        assertEquals(8, reviews.size());
        assertTrue(reviews.contains("笔锋尖挺"));
        assertTrue(reviews.contains("颜色很正"));
    }

    /** Picks a reason in the screen's reason popup. */
    private static void reason(Activity activity, int reason) {
        // Opens the reason popup from the screen's reason view, taps the given option and
        // confirms; each tap waits on the server.
        click(activity, R.id.tv_apply_reson);
        clickIn(popup(), reason);
        clickIn(popup(), R.id.tv_confirm_reason);
    }

    /** A picture of that width in the device's Pictures folder, where the picker finds it. */
    private static File takePicture(String name, int width) throws IOException {
        // mkdirs makes sure the Pictures folder exists before the file is written.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File picture = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank bitmap of the given width and height 30, written as PNG; only the width is
            // checked later.
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }
}
