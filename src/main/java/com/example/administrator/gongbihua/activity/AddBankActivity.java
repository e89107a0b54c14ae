/*
 * Adds a bank card for the signed-in member. The confirm tap checks that both the bank name and
 * the card number are filled, then posts them to the members' banks endpoint with the stored
 * session header. When the response comes back, the screen shows a toast and closes. The back
 * arrow just closes the screen.
 */
package com.example.administrator.gongbihua.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 添加银行卡
 */
public class AddBankActivity extends BaseActicvity {

    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initTitle() {
        titleTV.setText("添加银行卡");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Both the back arrow and the confirm button route here and are told apart by view id.
     */
    @OnClick({R.id.title_back_iv, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_confirm:
                // Only a completely empty field is caught; text made of spaces passes and is sent
                // as typed. The name is checked before the number, so with both empty only the
                // bank-name toast shows.
                if (etBankName.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入开户银行！");
                    return;
                }
                if (etBankNumber.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入银行卡号！");
                    return;
                }
                addUserBank();
                break;
        }
    }

    private void addUserBank() {
        OkHttpUtils.post()
                .url(URL.MEMBERSBANKS)
                .addParams("bankName", etBankName.getText().toString())
                .addParams("bankCard", etBankNumber.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(AddBankActivity.this, "添加成功！");
                // finish() returns to whichever screen opened this one, once the toast is shown.
                finish();
            }
        });
    }
}
