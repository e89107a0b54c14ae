// Part of the shop server stand-in: the region tree (provinces, their cities, their areas) and the
// member's delivery addresses: list, add, change, delete, and one default address at most.
package shopserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AddressApi {
    private static final String[] FIELDS = {"receiverName", "receiverPhone", "zipCode", "addrProvince", "addrCity",
            "addrArea", "addrProvinceId", "addrCityId", "addrAreaId", "addrDetail", "isDefault"};

    AddressApi(final ShopServer server) throws IOException {
        server.seed("address.json");
        // Level 1 lists the provinces; levels 2 and 3 the children of parentId.
        server.route("GET", "address", request -> {
            int level = request.intParam("level", 1);
            String parent = request.param("parentId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> region : server.table("regions")) {
                if (((Number) region.get("level")).intValue() == level && (level == 1 || ShopServer.sameId(region.get("parentId"), parent))) {
                    list.add(ShopServer.row("areaId", region.get("areaId"), "areaName", region.get("areaName")));
                }
            }
            return ShopServer.row("list", list);
        });
        server.route("GET", "members/address", request -> {
            Object memberId = request.member().get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> address : server.table("addresses")) {
                if (ShopServer.sameId(address.get("memberId"), memberId)) {
                    list.add(address);
                }
            }
            return list;
        });
        server.route("POST", "members/address", request -> {
            Map<String, Object> address = ShopServer.row("id", server.newId(), "memberId", request.member().get("id"));
            for (String field : FIELDS) {
                address.put(field, numeric(field) ? (Object) 0 : "");
            }
            server.table("addresses").add(address);
            return change(server, request, address);
        });
        server.route("PUT", "members/address/{}", request -> change(server, request, own(server, request)));
        server.route("DELETE", "members/address/{}", request -> {
            server.table("addresses").remove(own(server, request));
            return null;
        });
    }

    private static Map<String, Object> own(ShopServer server, ShopServer.Request request) {
        Map<String, Object> address = server.find("addresses", request.pathVars.get(0));
        if (!ShopServer.sameId(address.get("memberId"), request.member().get("id"))) {
            throw new ShopServer.ApiError("记录不存在");
        }
        return address;
    }

    private static boolean numeric(String field) {
        return field.endsWith("Id") || field.equals("isDefault");
    }

    /** Sets the fields sent; an address made default takes that mark from the member's others. */
    private static Map<String, Object> change(ShopServer server, ShopServer.Request request, Map<String, Object> address) {
        for (String field : FIELDS) {
            String value = request.param(field);
            if (value != null) {
                address.put(field, numeric(field) ? (Object) request.intParam(field, 0) : value);
            }
        }
        if (((Number) address.get("isDefault")).intValue() == 1) {
            for (Map<String, Object> other : server.table("addresses")) {
                if (other != address && ShopServer.sameId(other.get("memberId"), address.get("memberId"))) {
                    other.put("isDefault", 0);
                }
            }
        }
        return address;
    }
}
