// Part of the shop server stand-in: members, SMS codes, login by password or code, passwords,
// the member's own data and complaints. The SMS gateway is not rebuilt: each code is kept in the
// "smsCodes" table and printed here.
package shopserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class AccountApi {
    private final ShopServer server;
    private final Random random = new Random();

    AccountApi(final ShopServer server) throws IOException {
        this.server = server;
        server.seed("account.json");
        server.route("POST", "members/sms", request -> {
            String phone = request.require("phone", "请输入手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            server.table("smsCodes").removeIf(row -> phone.equals(row.get("phone")));
            server.table("smsCodes").add(ShopServer.row("phone", phone, "code", code));
            System.out.println("SMS to " + phone + ": " + code);
            return "";
        });
        server.route("POST", "members", request -> {
            String phone = request.require("phone", "请输入手机号");
            String password = request.require("password", "请输入密码");
            if (memberByPhone(phone) != null) {
                throw new ShopServer.ApiError("该手机号已注册");
            }
            long referId = 0;
            String referPhone = request.param("referPhone");
            if (referPhone != null && !referPhone.isEmpty()) {
                Map<String, Object> refer = memberByPhone(referPhone);
                if (refer == null) {
                    throw new ShopServer.ApiError("推荐人不存在");
                }
                referId = ((Number) refer.get("id")).longValue();
            }
            useCode(phone, request.param("code"));
            server.table("members").add(ShopServer.row("id", (long) server.newId(), "phone", phone,
                    "password", password, "tradePassword", "", "referId", referId, "nickname", "",
                    "headImg", "", "gender", "", "idCard", "", "birthday", "", "profile", "",
                    "agentId", 0L, "agentName", "普通会员", "gradeName", "普通会员",
                    "interest", "0.00", "totalInterest", "0.00", "balance", "0.00", "createTime", now()));
            return "";
        });
        server.route("POST", "members/login", request -> {
            Map<String, Object> member = registered(request.require("phone", "请输入手机号"));
            if (!member.get("password").equals(request.param("password"))) {
                throw new ShopServer.ApiError("密码错误");
            }
            return login(request, member);
        });
        server.route("POST", "members/authcode", request -> {
            Map<String, Object> member = registered(request.require("phone", "请输入手机号"));
            useCode((String) member.get("phone"), request.param("code"));
            return login(request, member);
        });
        server.route("GET", "members", request -> {
            Map<String, Object> data = new LinkedHashMap<>(request.member());
            data.remove("password");
            data.remove("tradePassword");
            data.put("tradePasswordSet", tradePasswordSet(request.member()));
            return data;
        });
        server.route("POST", "password", request -> {
            Map<String, Object> member = registered(request.require("phone", "请输入手机号"));
            useCode((String) member.get("phone"), request.param("code"));
            member.put("password", request.require("password", "请输入新的登录密码"));
            return "";
        });
        server.route("POST", "members/password", request -> {
            Map<String, Object> member = request.member();
            if (!member.get("password").equals(request.param("oldPassword"))) {
                throw new ShopServer.ApiError("原密码错误");
            }
            member.put("password", request.require("password", "请输入新的登录密码"));
            return "";
        });
        server.route("POST", "members/tradepassword", request -> {
            Map<String, Object> member = request.member();
            if (tradePasswordSet(member) == 1 && !member.get("tradePassword").equals(request.param("oldPassword"))) {
                throw new ShopServer.ApiError("原支付密码错误");
            }
            String password = request.param("password");
            if (password == null || !password.matches("\\d{6}")) {
                throw new ShopServer.ApiError("支付密码须为6位数字");
            }
            member.put("tradePassword", password);
            return "";
        });
        server.route("POST", "complains", request -> {
            server.table("complains").add(ShopServer.row("id", (long) server.newId(),
                    "memberId", request.member().get("id"),
                    "content", request.require("content", "请描述您遇到的问题"), "createTime", now()));
            return "";
        });
        server.route("GET", "complains", request -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> row : server.table("complains")) {
                if (ShopServer.sameId(row.get("memberId"), request.member().get("id"))) {
                    mine.add(row);
                }
            }
            Collections.reverse(mine);
            return mine;
        });
    }

    private Map<String, Object> memberByPhone(String phone) {
        for (Map<String, Object> member : server.table("members")) {
            if (phone.equals(member.get("phone"))) {
                return member;
            }
        }
        return null;
    }

    private Map<String, Object> registered(String phone) {
        Map<String, Object> member = memberByPhone(phone);
        if (member == null) {
            throw new ShopServer.ApiError("该手机号未注册");
        }
        return member;
    }

    /** Checks the code last sent to the phone; a code serves once. */
    private void useCode(String phone, String code) {
        for (Map<String, Object> row : server.table("smsCodes")) {
            if (phone.equals(row.get("phone")) && row.get("code").equals(code)) {
                server.table("smsCodes").remove(row);
                return;
            }
        }
        throw new ShopServer.ApiError("验证码错误");
    }

    private Map<String, Object> login(ShopServer.Request request, Map<String, Object> member) {
        return ShopServer.row("id", member.get("id"), "phone", member.get("phone"),
                "token", request.login(member, server), "tradePasswordSet", tradePasswordSet(member));
    }

    private static int tradePasswordSet(Map<String, Object> member) {
        Object password = member.get("tradePassword");
        return password == null || password.toString().isEmpty() ? 0 : 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
