package com.example.administrator.gongbihua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.TestMember;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ProfileScreensTest extends ShopTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitForServer();
    }

    private static String sentCode(String phone) {
        for (Map<String, Object> row : server.table("smsCodes")) {
            if (phone.equals(row.get("phone"))) {
                return (String) row.get("code");
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    @Test
    public void changeTheBoundPhoneWithTheCodeSentToIt() {
        Map<String, Object> member = TestMember.login(server);
        String oldPhone = (String) member.get("phone");
        ChangeBindPhoneActivity activity = Robolectric.buildActivity(ChangeBindPhoneActivity.class,
                new Intent().putExtra("phone", oldPhone)).setup().get();
        type(activity, R.id.et_phone, "13900000021");
        click(activity, R.id.tv_send_code);
        assertEquals("短信验证码已发送！", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_code, "x" + sentCode("13900000021"));
        click(activity, R.id.tv_confirm);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(oldPhone, member.get("phone"));

        type(activity, R.id.et_code, sentCode("13900000021"));
        click(activity, R.id.tv_confirm);
        assertTrue(activity.isFinishing());
        assertEquals("13900000021", member.get("phone"));
    }
}
