// Part of the shop server stand-in: orders made from SKUs and quantities (cart lines or buy now)
// to one of the member's addresses, and their payment; an order costs what the confirmation screen
// shows, the lines' prices times quantities, with no freight. Order status: 0 to pay, 2 paid (to ship),
// 3 shipped, 4 received (to evaluate), 5 cancelled, 6 refunding, 7 refunded, 8 evaluated.
// Payment from the balance checks the pay password; WeChat and Alipay get their prepay data
// and leave the order unpaid, since no payment service is rebuilt to report back.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class OrderApi {
    OrderApi(final ShopServer server) {
        server.route("POST", "orders", request -> {
            Map<String, Object> member = request.member();
            Map<String, Object> address = null;
            for (Map<String, Object> row : server.table("addresses")) {
                if (ShopServer.sameId(row.get("id"), request.param("addressId")) && ShopServer.sameId(row.get("memberId"), member.get("id"))) {
                    address = row;
                }
            }
            if (address == null) {
                throw new ShopServer.ApiError("请先选择收货地址！");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            BigDecimal payment = BigDecimal.ZERO;
            JsonArray skuAndNum = (JsonArray) new JsonParser().parse(request.require("skuAndNum", "请选择商品"));
            for (JsonElement pair : skuAndNum) {
                Object skuId = pair.getAsJsonArray().get(0).getAsLong();
                int quantity = pair.getAsJsonArray().get(1).getAsInt();
                Map<String, Object> sku = ShopApi.sku(server, skuId);
                Map<String, Object> product = ShopApi.productOfSku(server, skuId);
                CartApi.inStock(sku, quantity);
                payment = payment.add(new BigDecimal(String.valueOf(sku.get("vipPrice"))).multiply(new BigDecimal(quantity)));
                items.add(ShopServer.row("id", server.newId(), "productId", product.get("id"), "skuId", sku.get("id"),
                        "productName", product.get("productName"), "skuName", sku.get("skuName"), "skuImg", sku.get("skuImg"),
                        "vipPrice", sku.get("vipPrice"), "quantity", quantity, "isRated", 0));
            }
            if (items.isEmpty()) {
                throw new ShopServer.ApiError("请选择商品");
            }
            for (Map<String, Object> item : items) {
                Map<String, Object> sku = ShopApi.sku(server, item.get("skuId"));
                sku.put("stock", ((Number) sku.get("stock")).intValue() - (Integer) item.get("quantity"));
            }
            String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + server.newId();
            server.table("orders").add(ShopServer.row("id", server.newId(), "orderId", orderId, "memberId", member.get("id"),
                    "status", 0, "items", items, "payment", money(payment), "shippingPrice", "0.00",
                    "receiverName", address.get("receiverName"), "receiverPhone", address.get("receiverPhone"),
                    "addrProvince", address.get("addrProvince"), "addrCity", address.get("addrCity"),
                    "addrArea", address.get("addrArea"), "addrDetail", address.get("addrDetail"),
                    "payType", 0, "createDate", now(), "payDate", ""));
            return orderId;
        });
        server.route("POST", "orders/status/pay", request -> {
            Map<String, Object> member = request.member();
            Map<String, Object> order = order(server, member, request.require("orderId", "订单不存在"));
            int status = ((Number) order.get("status")).intValue();
            if (status != 0 && status != 1) {
                throw new ShopServer.ApiError("订单已支付或已关闭");
            }
            String payType = request.require("payType", "请选择支付方式");
            if (payType.equals("1")) {
                Object password = member.get("tradePassword");
                if (password == null || String.valueOf(password).isEmpty()) {
                    throw new ShopServer.ApiError("请先设置支付密码！");
                }
                if (!password.equals(request.param("tradePassword"))) {
                    throw new ShopServer.ApiError("支付密码错误");
                }
                BigDecimal payment = new BigDecimal(String.valueOf(order.get("payment")));
                if (WalletApi.amount(member, "balance").compareTo(payment) < 0) {
                    throw new ShopServer.ApiError("余额不足");
                }
                WalletApi.account(server, member, money(payment.negate()), "购物支付：" + order.get("orderId"));
                order.put("status", 2);
                order.put("payType", 1);
                order.put("payDate", now());
                return "";
            }
            String nonce = UUID.randomUUID().toString().replace("-", "");
            if (payType.equals("3")) {
                order.put("prepayId", "wx" + nonce);
                // The appid and partnerid are fixed values, and sign is the random nonce
                // upper-cased, while prepayid is made up here. WeChat Pay's app payment data
                // instead carries the merchant's own app and merchant ids, a prepay id issued by
                // WeChat Pay's order service, and a signature computed over the other fields.
                return ShopServer.row("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000", "prepayid", order.get("prepayId"),
                        "noncestr", nonce.substring(0, 16), "timestamp", System.currentTimeMillis() / 1000, "sign", nonce.toUpperCase());
            }
            if (payType.equals("4")) {
                // Here app_id is a fixed value and sign is the random nonce. An Alipay app-payment
                // order string instead carries the merchant's own app id and a signature computed
                // over its other parameters.
                return "app_id=2021000000000000&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + order.get("orderId")
                        + "\",\"total_amount\":\"" + order.get("payment") + "\"}&sign=" + nonce;
            }
            throw new ShopServer.ApiError("请选择支付方式");
        });
    }

    /** The member's order of that order id. */
    static Map<String, Object> order(ShopServer server, Map<String, Object> member, String orderId) {
        for (Map<String, Object> order : server.table("orders")) {
            if (orderId.equals(order.get("orderId")) && ShopServer.sameId(order.get("memberId"), member.get("id"))) {
                return order;
            }
        }
        throw new ShopServer.ApiError("订单不存在");
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
