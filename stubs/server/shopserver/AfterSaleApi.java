// Part of the shop server stand-in: the member's orders as the order screens read them (tab
// filters, paging), and what happens to an order after checkout: cancel with a reason, the shop
// shipping it, its logistics, confirming receipt, refunds and returns, and evaluating its lines,
// which then show on the product. Orders are the rows that OrderApi makes. Status: 0 or 1 to pay,
// 2 paid, 3 shipped, 4 received, 5 cancelled, 6 refunding, 7 refunded, 8 evaluated.
// Cancelling and settling a refund put the goods back into stock. Shipping and settling a
// refund are the shop's side: ship() and refund() here, also at
// POST shop/orders/ship and shop/orders/refund with the orderId.
package shopserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleApi {
    static final String COMPANY = "顺丰速运";

    AfterSaleApi(final ShopServer server) {
        server.route("GET", "order", request -> {
            Map<String, Object> member = request.member();
            List<String> statuses = new ArrayList<>();
            if (request.param("status") != null) {
                statuses.add(request.param("status"));
            }
            for (int i = 0; request.param("status[" + i + "]") != null; i++) {
                statuses.add(request.param("status[" + i + "]"));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : server.table("orders")) {
                if (ShopServer.sameId(order.get("memberId"), member.get("id"))
                        && (statuses.isEmpty() || statuses.contains(ShopServer.idText(order.get("status"))))) {
                    list.add(0, view(order));
                }
            }
            int limit = request.intParam("limit", 10);
            if (limit < 0) {
                return list;
            }
            int from = Math.min((request.intParam("page", 1) - 1) * limit, list.size());
            return list.subList(from, Math.min(from + limit, list.size()));
        });
        server.route("POST", "orders/status/cancel", request -> {
            Map<String, Object> order = order(server, request.member(), request.param("orderId"));
            String reason = request.require("reason", "请选择取消原因");
            if (status(order) != 0 && status(order) != 1) {
                throw new ShopServer.ApiError("订单已付款或已关闭，不能取消");
            }
            restock(server, order);
            order.put("status", 5);
            order.put("cancelReason", reason);
            order.put("cancelDate", now());
            return "";
        });
        server.route("GET", "express", request -> {
            Map<String, Object> order = order(server, request.member(), request.param("orderId"));
            if (order.get("expressNo") == null) {
                throw new ShopServer.ApiError("订单还未发货");
            }
            List<Map<String, Object>> steps = new ArrayList<>();
            if (order.get("receiveDate") != null) {
                steps.add(ShopServer.row("context", "已签收，签收人：" + order.get("receiverName"), "time", order.get("receiveDate")));
            }
            steps.add(ShopServer.row("context", "商家已发货，" + COMPANY + "已揽件", "time", order.get("shipDate")));
            return ShopServer.row("companyName", order.get("expressCompany"), "nu", order.get("expressNo"), "data", steps);
        });
        server.route("POST", "orders/status/express", request -> {
            Map<String, Object> order = order(server, request.member(), request.param("orderId"));
            if (status(order) != 3) {
                throw new ShopServer.ApiError("订单不是待收货状态");
            }
            order.put("status", 4);
            order.put("receiveDate", now());
            return "";
        });
        server.route("POST", "orders/status/refund", request -> {
            Map<String, Object> order = order(server, request.member(), request.param("orderId"));
            String reason = request.require("reason", "请选择退款原因");
            if (status(order) != 2 && status(order) != 3) {
                throw new ShopServer.ApiError("订单当前状态不能申请售后");
            }
            String imgs = request.param("imgs") == null ? "" : request.param("imgs").trim();
            order.put("status", 6);
            order.put("refundReason", reason);
            order.put("refundWay", "1".equals(request.param("refundway")) ? "1" : "0");
            order.put("refundDesc", request.param("desc") == null ? "" : request.param("desc"));
            order.put("refundImgs", imgs.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(imgs.split(","))));
            order.put("refundDate", now());
            return "";
        });
        server.route("POST", "goods/comments", request -> {
            Map<String, Object> member = request.member();
            for (Map<String, Object> order : server.table("orders")) {
                if (!ShopServer.sameId(order.get("memberId"), member.get("id"))) {
                    continue;
                }
                for (Map<String, Object> item : items(order)) {
                    if (ShopServer.sameId(item.get("id"), request.param("itemId"))) {
                        return evaluate(server, member, order, item, request);
                    }
                }
            }
            throw new ShopServer.ApiError("订单商品不存在");
        });
        server.route("POST", "shop/orders/ship", request -> {
            ship(server, request.require("orderId", "订单不存在"));
            return "";
        });
        server.route("POST", "shop/orders/refund", request -> {
            refund(server, request.require("orderId", "订单不存在"));
            return "";
        });
    }

    /** The shop ships a paid order: it goes to the member with a waybill of the carrier. */
    public static void ship(ShopServer server, String orderId) {
        synchronized (server) {
            Map<String, Object> order = order(server, null, orderId);
            if (status(order) != 2) {
                throw new ShopServer.ApiError("订单不是待发货状态");
            }
            order.put("status", 3);
            order.put("expressCompany", COMPANY);
            order.put("expressNo", "SF" + orderId);
            order.put("shipDate", now());
        }
    }

    /** The shop settles a refund: the payment goes back to the balance it was paid from. */
    public static void refund(ShopServer server, String orderId) {
        synchronized (server) {
            Map<String, Object> order = order(server, null, orderId);
            if (status(order) != 6) {
                throw new ShopServer.ApiError("订单没有进行中的售后");
            }
            if (ShopServer.sameId(order.get("payType"), 1)) {
                WalletApi.account(server, server.find("members", order.get("memberId")), String.valueOf(order.get("payment")),
                        "订单退款：" + orderId);
            }
            restock(server, order);
            order.put("status", 7);
            order.put("refundedDate", now());
        }
    }

    private static Object evaluate(ShopServer server, Map<String, Object> member, Map<String, Object> order,
                                   Map<String, Object> item, ShopServer.Request request) {
        if (status(order) != 4) {
            throw new ShopServer.ApiError("订单当前状态不能评价");
        }
        if (ShopServer.sameId(item.get("isRated"), 1)) {
            throw new ShopServer.ApiError("该商品已评价");
        }
        int mark = request.intParam("reviewMark", 5);
        if (mark < 1 || mark > 5) {
            throw new ShopServer.ApiError("请选择评分");
        }
        String imgs = request.param("imgs") == null ? "" : request.param("imgs").trim();
        Object nickname = member.get("nickname");
        server.table("goodsComments").add(ShopServer.row("id", server.newId(), "productId", item.get("productId"),
                "username", nickname == null || String.valueOf(nickname).isEmpty() ? member.get("phone") : nickname,
                "headImg", member.get("headImg") == null ? "" : member.get("headImg"),
                "reviewContent", request.param("reviewContent") == null ? "" : request.param("reviewContent"),
                "reviewMark", mark, "reviewDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                "skuName", item.get("skuName"),
                "imgs", imgs.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(imgs.split(",")))));
        item.put("isRated", 1);
        boolean allRated = true;
        for (Map<String, Object> line : items(order)) {
            allRated &= ShopServer.sameId(line.get("isRated"), 1);
        }
        if (allRated) {
            order.put("status", 8);
        }
        return "";
    }

    /** The order's goods go back into stock. */
    private static void restock(ShopServer server, Map<String, Object> order) {
        for (Map<String, Object> item : items(order)) {
            Map<String, Object> sku = ShopApi.sku(server, item.get("skuId"));
            sku.put("stock", ((Number) sku.get("stock")).intValue() + ((Number) item.get("quantity")).intValue());
        }
    }

    /** The order as the app reads it: each line also with its picture and what it costs. */
    private static Map<String, Object> view(Map<String, Object> order) {
        Map<String, Object> view = new LinkedHashMap<>(order);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> item : items(order)) {
            Map<String, Object> line = new LinkedHashMap<>(item);
            line.putIfAbsent("imgPath", item.get("skuImg"));
            if (!line.containsKey("salePrice") && item.get("vipPrice") != null) {
                line.put("salePrice", new BigDecimal(String.valueOf(item.get("vipPrice")))
                        .multiply(new BigDecimal(ShopServer.idText(item.get("quantity")))).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
            lines.add(line);
        }
        view.put("items", lines);
        return view;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("items");
    }

    private static int status(Map<String, Object> order) {
        return ((Number) order.get("status")).intValue();
    }

    /** The order of that order id; the member's own unless member is null (the shop's side). */
    private static Map<String, Object> order(ShopServer server, Map<String, Object> member, String orderId) {
        for (Map<String, Object> order : server.table("orders")) {
            if (String.valueOf(order.get("orderId")).equals(orderId)
                    && (member == null || ShopServer.sameId(order.get("memberId"), member.get("id")))) {
                return order;
            }
        }
        throw new ShopServer.ApiError("订单不存在");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
