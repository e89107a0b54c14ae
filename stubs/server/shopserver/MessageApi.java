// Part of the shop server stand-in: messages to members (to one member, or to all when memberId is
// null), promotions among them (isDiscounts 1), each with a read flag of its own for every member.
package shopserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MessageApi {
    MessageApi(final ShopServer server) throws IOException {
        server.seed("message.json");
        server.route("GET", "members/message", request -> {
            Object memberId = request.member().get("id");
            String discounts = request.param("isDiscounts");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> message : server.table("messages")) {
                if ((message.get("memberId") == null || ShopServer.sameId(message.get("memberId"), memberId))
                        && (discounts == null || ShopServer.sameId(message.get("isDiscounts"), discounts))) {
                    Map<String, Object> item = new LinkedHashMap<>(message);
                    item.put("read", read(server, message, memberId) ? 1 : 0);
                    list.add(0, item);
                }
            }
            return ShopServer.row("list", list, "total", list.size());
        });
        server.route("PUT", "members/message/{}", request -> {
            Object memberId = request.member().get("id");
            Map<String, Object> message = server.find("messages", request.pathVars.get(0));
            if (message.get("memberId") != null && !ShopServer.sameId(message.get("memberId"), memberId)) {
                throw new ShopServer.ApiError("记录不存在");
            }
            if (request.intParam("read", 0) == 1 && !read(server, message, memberId)) {
                server.table("messageReads").add(ShopServer.row("messageId", message.get("id"), "memberId", memberId));
            }
            return null;
        });
    }

    private static boolean read(ShopServer server, Map<String, Object> message, Object memberId) {
        for (Map<String, Object> mark : server.table("messageReads")) {
            if (ShopServer.sameId(mark.get("messageId"), message.get("id")) && ShopServer.sameId(mark.get("memberId"), memberId)) {
                return true;
            }
        }
        return false;
    }
}
