/*
 * Covers the plain content screens, namely the help list, the HTML detail page, the user agreement
 * and the banner web page, plus how MyCallBack handles an error answer. Screens that load from the
 * server are waited on with waitForServer, and the help list's expectations are read from the
 * server's questions table rather than fixed values.
 */
package com.example.administrator.gongbihua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.ShopTest;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ContentScreensTest extends ShopTest {

    @Test
    public void helpListShowsTheServersQuestions() {
        ShopContentActivity activity = Robolectric.buildActivity(ShopContentActivity.class).setup().get();
        waitForServer();
        ListView list = activity.findViewById(R.id.lv_list);
        // The row count must equal the questions table's size, and row 0 must show the first
        // question's title.
        assertEquals(server.table("questions").size(), list.getAdapter().getCount());
        Map<String, Object> first = server.table("questions").get(0);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals(first.get("title"), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void fullContentShowsTheGivenHtmlAndTitle() {
        // The fullText extra is HTML; the screen renders it, so the tags are gone and only the
        // words remain, trimmed of surrounding whitespace.
        Intent intent = new Intent().putExtra("title", "活动").putExtra("fullText", "<p>春季<b>特惠</b></p>");
        FullContentActivity activity = Robolectric.buildActivity(FullContentActivity.class, intent).setup().get();
        assertEquals("春季特惠", ((TextView) activity.findViewById(R.id.tv_shop_content)).getText().toString().trim());
        assertEquals("活动", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void agreementShowsTheServersTextAndHandsBackTheBox() {
        // The box's starting state arrives through the check extra and goes back in the result.
        Intent intent = new Intent().putExtra("check", false);
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        waitForServer();
        String text = ((TextView) activity.findViewById(R.id.tv_shop_content)).getText().toString();
        assertTrue(text, text.contains("注册即表示您同意"));
        CheckBox box = activity.findViewById(R.id.cb_agree);
        assertFalse(box.isChecked());
        box.setChecked(true);
        activity.findViewById(R.id.brn_confirm).performClick();
        assertTrue(activity.isFinishing());
        // Confirming finishes with result code 7890 and the box's state in the check extra.
        assertEquals(7890, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("check", false));
    }

    @Test
    public void bannerPageLoadsTheGivenAddress() {
        Intent intent = new Intent().putExtra("title", "活动页").putExtra("webUrl", URL.BASEURL + "questions");
        BannerWebActivity activity = Robolectric.buildActivity(BannerWebActivity.class, intent).setup().get();
        // webView is read as a field of the activity, and its Robolectric shadow records the last
        // URL loaded.
        assertEquals(URL.BASEURL + "questions", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("活动页", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void anErrorAnswerShowsTheServersMessage() {
        Activity activity = Robolectric.buildActivity(ShopContentActivity.class).setup().get();
        waitForServer();
        // An unknown path makes the server answer with an error; MyCallBack must show the server's
        // message as a toast and never reach onResponse, which throws here to fail the test.
        OkHttpUtils.get().url(URL.BASEURL + "no/such/path").build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) {
                throw new AssertionError("an error answer reached onResponse");
            }
        });
        waitForServer();
        assertEquals("没有这个接口：GET /no/such/path", ShadowToast.getTextOfLatestToast());
    }
}
