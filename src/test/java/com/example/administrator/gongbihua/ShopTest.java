package com.example.administrator.gongbihua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.example.administrator.gongbihua.activity.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import shopserver.ShopServer;

/**
 * Base of the screen tests: one shop server stand-in for the whole run, on a free port of this
 * machine that the app reaches through the "shop.url" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected static final ShopServer server = startServer();

    private static ShopServer startServer() {
        try (ServerSocket socket = new ServerSocket(0)) {
            int port = socket.getLocalPort();
            socket.close();
            System.setProperty("shop.url", "http://localhost:" + port + "/");
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Bound clicks are taken one at a time: after a click they wait for a task on the main looper,
     * which is dropped when an earlier test ends right after a click.
     */
    @Before
    public void acceptClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs a member in through the login screen with its phone and password. */
    protected static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitForServer();
        return login;
    }

    /** Posts a form to the server as the logged-in member, as the app would, and returns "data". */
    protected static String call(String url, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "");
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url)
                .header("authorization", token).post(form.build()).build()).execute()) {
            String body = response.body().string();
            assertEquals(body, 200, response.code());
            return new JSONObject(body).getString("data");
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /** Runs the main looper until every request to the server has been answered and handled. */
    protected static void waitForServer() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("the server did not answer in time");
    }
}
