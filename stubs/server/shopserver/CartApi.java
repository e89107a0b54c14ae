// Part of the shop server stand-in: the member's cart, one line a SKU with its quantity.
package shopserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class CartApi {
    CartApi(final ShopServer server) {
        server.route("GET", "members/cart", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> line : server.table("carts")) {
                if (ShopServer.sameId(line.get("memberId"), request.member().get("id"))) {
                    Map<String, Object> sku = ShopApi.sku(server, line.get("skuId"));
                    Map<String, Object> product = ShopApi.productOfSku(server, line.get("skuId"));
                    list.add(ShopServer.row("id", line.get("id"), "productId", product.get("id"), "skuId", sku.get("id"),
                            "productName", product.get("productName"), "skuName", sku.get("skuName"), "skuImg", sku.get("skuImg"),
                            "vipPrice", sku.get("vipPrice"), "quantity", line.get("quantity")));
                }
            }
            return list;
        });
        server.route("POST", "members/cart", request -> {
            Map<String, Object> member = request.member();
            Map<String, Object> sku = ShopApi.sku(server, request.require("skuId", "请选择规格"));
            int quantity = request.intParam("quantity", 1);
            for (Map<String, Object> line : server.table("carts")) {
                if (ShopServer.sameId(line.get("memberId"), member.get("id")) && ShopServer.sameId(line.get("skuId"), sku.get("id"))) {
                    line.put("quantity", inStock(sku, quantity + ((Number) line.get("quantity")).intValue()));
                    return "";
                }
            }
            server.table("carts").add(ShopServer.row("id", server.newId(), "memberId", member.get("id"), "skuId", sku.get("id"),
                    "quantity", inStock(sku, quantity)));
            return "";
        });
        server.route("POST", "members/cart/{}", request -> {
            Map<String, Object> line = mine(server, request, request.pathVars.get(0));
            line.put("quantity", inStock(ShopApi.sku(server, line.get("skuId")), request.intParam("quantity", 1)));
            return "";
        });
        server.route("DELETE", "members/cart/{}", request -> {
            for (String id : Arrays.asList(request.pathVars.get(0).split(","))) {
                server.table("carts").remove(mine(server, request, id));
            }
            return "";
        });
    }

    private static Map<String, Object> mine(ShopServer server, ShopServer.Request request, String id) {
        Map<String, Object> line = server.find("carts", id);
        if (!ShopServer.sameId(line.get("memberId"), request.member().get("id"))) {
            throw new ShopServer.ApiError("记录不存在");
        }
        return line;
    }

    /** The quantity, if the SKU's stock holds it. */
    static int inStock(Map<String, Object> sku, int quantity) {
        if (quantity < 1) {
            throw new ShopServer.ApiError("请填写数量！");
        }
        if (quantity > ((Number) sku.get("stock")).intValue()) {
            throw new ShopServer.ApiError("库存不足");
        }
        return quantity;
    }
}
