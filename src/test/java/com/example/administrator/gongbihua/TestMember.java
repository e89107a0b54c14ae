package com.example.administrator.gongbihua;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.UUID;

import shopserver.ShopServer;

/**
 * A new member with a session on the server, the app's "session" preferences logged in as it:
 * a shortcut past the login screens for tests of the screens behind them.
 */
public class TestMember {
    public static Map<String, Object> login(ShopServer server) {
        Map<String, Object> member = ShopServer.row("id", server.newId(), "phone", "138" + System.nanoTime() % 100000000);
        server.table("members").add(member);
        String token = UUID.randomUUID().toString();
        server.sessions.put(token, member);
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putString("headers", token).putString("isLogin", "1").commit();
        return member;
    }
}
