/*
 * Lists the user's bank cards and lets them add one, delete one, toggle the default card, or pick
 * one to return to the caller. onResume, each delete response and each default-change response
 * call getUserBank. That call rebuilds the adapter and re-attaches the item, delete and change
 * listeners. userBankBean holds the last fetched list, and the positions those listeners receive
 * index into it.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.BankAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.UserBankBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 选择银行卡  （银行卡管理）
 */
public class BindBankActivity extends BaseActicvity {


    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;
    /**
     * Latest parsed card list; null until the first fetch answers.
     */
    private UserBankBean userBankBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the fetch on resume makes a card added in AddBankActivity appear on return.
        getUserBank();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("银行卡管理");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_add_bank:
                Intent intent = new Intent(this, AddBankActivity.class);
                // Started without asking for a result; the new card shows through the onResume
                // reload.
                startActivity(intent);
                break;
        }
    }

    /**
     * Replaced on every fetch.
     */
    private BankAdapter bankAdapter;

    private void getUserBank() {
        OkHttpUtils.get()
                .url(URL.MEMBERSBANKS)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                userBankBean = new Gson().fromJson(response, UserBankBean.class);
                bankAdapter = new BankAdapter(userBankBean.getData(), BindBankActivity.this);
                lvList.setAdapter(bankAdapter);

                //item的点击事件
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // RESULT_OK is -1, so the default 0 never matches and taps do nothing when
                        // the caller sent no "result" extra.
                        int result = getIntent().getIntExtra("result", 0);

                        if (result == RESULT_OK) {
                            Intent intent = new Intent();
                            intent.putExtra("name", userBankBean.getData().get(position).getBankName());
                            intent.putExtra("number", userBankBean.getData().get(position).getBankCard());
                            intent.putExtra("icon", userBankBean.getData().get(position).getBankLogo());
                            intent.putExtra("id", userBankBean.getData().get(position).getId());

                            // The caller must check for result code 8888, not RESULT_OK, to read
                            // the chosen card's name, number, icon and id.
                            setResult(8888, intent);
                            finish();
                        }

                    }
                });

                /**
                 * 删除银行卡
                 */
                bankAdapter.setDeleteListener(new BankAdapter.DeleteListener() {
                    @Override
                    public void onDelete(int position) {
                        // The id is turned into a string by appending "" and used as the last path
                        // segment of the DELETE URL.
                        deleteUserBank(userBankBean.getData().get(position).getId() + "");
                    }
                });

                /**
                 * 切换当前使用银行卡
                 */
                bankAdapter.setChangeListener(new BankAdapter.ChangeListener() {
                    @Override
                    public void onChange(int position) {
                        setDefultUserBank(position);
                    }
                });
            }
        });
    }


    /**
     * 删除银行卡
     */
    private void deleteUserBank(String id) {
        // On a response the list is fetched again so the deleted card disappears.
        OkHttpUtils.delete()
                .url(URL.MEMBERSBANKS + "/" + id)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                //请求银行卡数据
                getUserBank();
            }

        });
    }

    /**
     * 设置当前银行卡
     */
    private void setDefultUserBank(final int position) {
        String defult;
        // Toggles the flag: isDefault 0 sends "1", any other value sends "0". For example, a card
        // with isDefault 1 sends "0".
        if (userBankBean.getData().get(position).getIsDefault() == 0) {
            defult = "1";
        } else {
            defult = "0";
        }
        // Uses a plain OkHttp client with a PUT form body; its callbacks run off the main thread,
        // which is why the failure toast goes through runOnUiThread.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("isDefault", defult)
                .build();

        Request request = new Request.Builder()
                .url(URL.MEMBERSBANKS + "/" + userBankBean.getData().get(position).getId())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .put(formBody)
                .build();

        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            // On failure nothing is reloaded, so the list keeps showing the old default state; the
            // user is told on the main thread.
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(BindBankActivity.this, "网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, so the list is reloaded even on an
                // error reply; the unused response is closed to release its connection.
                response.close();
                //请求银行卡数据
                getUserBank();
            }
        });
    }

}
