package com.example.administrator.gongbihua.activity;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import shopserver.ShopServer;

/** A member made on the server and logged in on the app, as login would leave them. */
final class TestMember {
    private TestMember() {
    }

    static Map<String, Object> create(ShopServer server, String phone, Object referId) {
        Map<String, Object> member = ShopServer.row("id", server.newId(), "phone", phone, "nickname", "会员" + phone.substring(7),
                "referId", referId, "headImg", "", "agentName", "普通会员", "interest", "0.00", "totalInterest", "0.00", "balance", "0.00",
                "createTime", "2026-01-01 10:00:00");
        server.table("members").add(member);
        return member;
    }

    static Map<String, Object> login(ShopServer server, String phone) {
        Map<String, Object> member = create(server, phone, null);
        String token = "token" + member.get("id");
        server.sessions.put(token, member);
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putString("headers", token).putString("isLogin", "1").commit();
        return member;
    }
}
