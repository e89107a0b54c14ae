// Part of the shop server stand-in: the member's own profile (nickname, ID card, birthday, sex,
// signature, avatar) and the change of the bound phone by an SMS code sent to the new phone.
package shopserver;

import java.util.Map;

class ProfileApi {
    private static final String[] FIELDS = {"nickname", "idCard", "birthday", "gender", "profile", "headImg"};

    ProfileApi(final ShopServer server) {
        server.route("POST", "members/safe", request -> {
            Map<String, Object> member = request.member();
            String phone = request.param("phone");
            if (phone != null) {
                if (!phone.matches("1\\d{10}")) {
                    throw new ShopServer.ApiError("请输入正确的手机号");
                }
                for (Map<String, Object> other : server.table("members")) {
                    if (phone.equals(other.get("phone"))) {
                        throw new ShopServer.ApiError("该手机号已注册");
                    }
                }
                if (!server.table("smsCodes").removeIf(row -> phone.equals(row.get("phone")) && row.get("code").equals(request.param("code")))) {
                    throw new ShopServer.ApiError("验证码错误");
                }
                member.put("phone", phone);
            }
            for (String field : FIELDS) {
                if (request.param(field) != null) {
                    member.put(field, request.param(field));
                }
            }
            return "";
        });
    }
}
