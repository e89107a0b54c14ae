/*
 * Shows the user's past complaints in a list. It uses the same COMPLAIN URL as the submit screen,
 * but with GET and the same stored authorization header. The response JSON is parsed by Gson into
 * ComplaintRecordBean, and its data list is wrapped in a ComplaintRecordAdapter set on the
 * ListView. Only the back button is handled.
 */
package com.example.administrator.gongbihua.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.ComplaintRecordAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.ComplaintRecordBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class ComplaintRecordActivity extends BaseActicvity {
    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_complaint_record;
    }

    @Override
    protected void initView() {
        // The list is loaded once, when the views are set up, and nothing here reloads it when the
        // user returns to the screen.
        getComplain();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("投诉记录");
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    private void getComplain(){
        OkHttpUtils
                .get()
                .url(URL.COMPLAIN)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Gson fills only the fields present in the JSON, so getData may hand the
                        // adapter null if the response lacks that field.
                        ComplaintRecordBean complaintRecordBean = new Gson().fromJson(response, ComplaintRecordBean.class);
                        ComplaintRecordAdapter complaintRecordAdapter = new ComplaintRecordAdapter(complaintRecordBean.getData(),ComplaintRecordActivity.this);
                        // Each call builds a new adapter that replaces whatever the list showed
                        // before.
                        lvList.setAdapter(complaintRecordAdapter);
                    }
                });
    }
}
