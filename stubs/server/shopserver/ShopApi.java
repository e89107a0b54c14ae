// Part of the shop server stand-in: categories, products with their pictures, attributes, SKUs,
// stock and prices, search, recommended products, product evaluations and the member's
// collections. The pictures of the starting data are written to the upload folder and served there.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ShopApi {
    private final ShopServer server;

    @SuppressWarnings("unchecked")
    ShopApi(final ShopServer server) throws IOException {
        this.server = server;
        server.seed("shop.json");
        for (Map.Entry<String, Object> picture : ((Map<String, Object>) server.data.remove("pictures")).entrySet()) {
            Files.write(new File(server.uploadDir, picture.getKey()).toPath(), Base64.getDecoder().decode((String) picture.getValue()));
        }
        server.route("GET", "goods/categories", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> category : server.table("categories")) {
                // tree=1: the top categories, each with its children
                if ("1".equals(request.param("tree")) && !ShopServer.sameId(category.get("pid"), 0)) {
                    continue;
                }
                if (request.param("pid") == null || ShopServer.sameId(category.get("pid"), request.param("pid"))) {
                    Map<String, Object> row = new LinkedHashMap<>(category);
                    row.put("child", children(category.get("id")));
                    list.add(row);
                }
            }
            return list;
        });
        server.route("GET", "goods/products", request -> search(request));
        server.route("GET", "goods/products/refer", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> product : server.table("products")) {
                if (ShopServer.sameId(product.get("refer"), 1)) {
                    list.add(summary(product));
                }
            }
            return list;
        });
        server.route("GET", "goods/products/attributes", request -> product(request.param("productId")).get("attributes"));
        server.route("GET", "goods/products/{}", request -> detail(request));
        server.route("POST", "goods/attrtosku", request -> {
            Map<String, Object> product = product(request.param("productId"));
            Set<String> chosen = pairs(request.require("skuAttrs", "请选择规格"));
            for (Map<String, Object> sku : skus(product)) {
                if (pairs(ShopServer.GSON.toJson(sku.get("attrs"))).equals(chosen)) {
                    Map<String, Object> data = new LinkedHashMap<>(sku);
                    data.remove("attrs");
                    return data;
                }
            }
            throw new ShopServer.ApiError("该规格暂无商品");
        });
        server.route("GET", "goods/comments", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> comment : server.table("goodsComments")) {
                if (ShopServer.sameId(comment.get("productId"), request.param("productId"))
                        && (!"1".equals(request.param("hasImg")) || !((List<?>) comment.get("imgs")).isEmpty())) {
                    list.add(comment);
                }
            }
            return ShopServer.row("dataCount", list.size(), "list", list);
        });
        server.route("GET", "members/favorite", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> favorite : server.table("favorites")) {
                if (ShopServer.sameId(favorite.get("memberId"), request.member().get("id"))) {
                    Map<String, Object> product = product(favorite.get("productId"));
                    list.add(ShopServer.row("id", favorite.get("id"), "productId", product.get("id"), "title", product.get("productName"),
                            "imgPath", product.get("imgPath"), "vipPrice", product.get("vipPrice")));
                }
            }
            return list;
        });
        server.route("POST", "members/favorite", request -> {
            Map<String, Object> product = product(request.param("productId"));
            if (favorite(request.member(), product.get("id")) != null) {
                throw new ShopServer.ApiError("已收藏");
            }
            String id = String.valueOf(server.newId());
            server.table("favorites").add(ShopServer.row("id", id, "memberId", request.member().get("id"), "productId", product.get("id")));
            return ShopServer.row("id", id);
        });
        server.route("DELETE", "members/favorite/{}", request -> {
            // one id or several, comma-joined
            for (String id : request.pathVars.get(0).split(",")) {
                Map<String, Object> favorite = server.find("favorites", id);
                if (!ShopServer.sameId(favorite.get("memberId"), request.member().get("id"))) {
                    throw new ShopServer.ApiError("记录不存在");
                }
                server.table("favorites").remove(favorite);
            }
            return "";
        });
    }

    Map<String, Object> product(Object id) {
        return server.find("products", id);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> skus(Map<String, Object> product) {
        return (List<Map<String, Object>>) product.get("skus");
    }

    /** The SKU of that id. */
    static Map<String, Object> sku(ShopServer server, Object skuId) {
        return skus(productOfSku(server, skuId)).stream().filter(sku -> ShopServer.sameId(sku.get("id"), skuId)).findFirst().get();
    }

    /** The product a SKU belongs to. */
    static Map<String, Object> productOfSku(ShopServer server, Object skuId) {
        for (Map<String, Object> product : server.table("products")) {
            for (Map<String, Object> sku : skus(product)) {
                if (ShopServer.sameId(sku.get("id"), skuId)) {
                    return product;
                }
            }
        }
        throw new ShopServer.ApiError("商品不存在");
    }

    private List<Map<String, Object>> children(Object id) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> category : server.table("categories")) {
            if (ShopServer.sameId(category.get("pid"), id)) {
                list.add(category);
            }
        }
        return list;
    }

    private Map<String, Object> favorite(Map<String, Object> member, Object productId) {
        for (Map<String, Object> favorite : server.table("favorites")) {
            if (ShopServer.sameId(favorite.get("memberId"), member.get("id")) && ShopServer.sameId(favorite.get("productId"), productId)) {
                return favorite;
            }
        }
        return null;
    }

    private Map<String, Object> detail(ShopServer.Request request) {
        Map<String, Object> product = product(request.pathVars.get(0));
        Map<String, Object> data = new LinkedHashMap<>(product);
        data.remove("attributes");
        List<Map<String, Object>> skus = new ArrayList<>();
        for (Map<String, Object> sku : skus(product)) {
            skus.add(ShopServer.row("id", sku.get("id"), "skuName", sku.get("skuName"), "vipPrice", sku.get("vipPrice"), "stock", sku.get("stock")));
        }
        data.put("skus", skus);
        Map<String, Object> favorite = request.member == null ? null : favorite(request.member, product.get("id"));
        data.put("farvirate", favorite != null);
        data.put("farvirateId", favorite == null ? 0 : Integer.parseInt(ShopServer.idText(favorite.get("id"))));
        return data;
    }

    private static Map<String, Object> summary(Map<String, Object> product) {
        return ShopServer.row("id", product.get("id"), "productName", product.get("productName"), "imgPath", product.get("imgPath"),
                "salePrice", product.get("salePrice"), "vipPrice", product.get("vipPrice"), "saleCounts", product.get("saleCounts"),
                "addedDate", product.get("addedDate"));
    }

    /** Products by name, category (or its parent), sale price range, in the order of orderStr ("field.asc|desc"). */
    private List<Map<String, Object>> search(ShopServer.Request request) {
        String name = request.param("productName") == null ? "" : request.param("productName").trim();
        String categoryId = request.param("categoryId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : server.table("products")) {
            BigDecimal price = new BigDecimal(String.valueOf(product.get("salePrice")));
            if (!String.valueOf(product.get("productName")).contains(name)
                    || (categoryId != null && !ShopServer.sameId(product.get("categoryId"), categoryId)
                    && !ShopServer.sameId(server.find("categories", product.get("categoryId")).get("pid"), categoryId))
                    || (notEmpty(request.param("salePrice[0]")) && price.compareTo(new BigDecimal(request.param("salePrice[0]"))) < 0)
                    || (notEmpty(request.param("salePrice[1]")) && price.compareTo(new BigDecimal(request.param("salePrice[1]"))) > 0)) {
                continue;
            }
            list.add(summary(product));
        }
        String order = request.param("orderStr");
        if (notEmpty(order)) {
            final String field = order.substring(0, order.indexOf('.'));
            Comparator<Map<String, Object>> comparator = field.equals("addedDate")
                    ? Comparator.comparing(row -> String.valueOf(row.get(field)))
                    : Comparator.comparing(row -> new BigDecimal(String.valueOf(row.get(field))));
            list.sort(order.endsWith(".desc") ? comparator.reversed() : comparator);
        }
        return list;
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** "[[1,11],[2,21]]" as the set {"1:11", "2:21"}. */
    private static Set<String> pairs(String json) {
        Set<String> set = new HashSet<>();
        JsonElement parsed = new JsonParser().parse(json);
        for (JsonElement pair : (JsonArray) parsed) {
            set.add(pair.getAsJsonArray().get(0).getAsLong() + ":" + pair.getAsJsonArray().get(1).getAsLong());
        }
        return set;
    }
}
