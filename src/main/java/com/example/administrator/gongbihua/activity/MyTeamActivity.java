/*
 * Shows the user's team in two tabs over one list. getTeam runs once from initView, fetches
 * MEMBERSCHILD with the stored authorization token and keeps the parsed CustomerBean. The first
 * level is shown with CustomerAdapter as soon as it arrives. Clicking a department tab recolors
 * the two tab labels, swaps which underline is visible and replaces the list adapter: level1 goes
 * to CustomerAdapter and level2 to CustomerTwoAdapter, both taken from the kept bean. The back
 * arrow closes the screen.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.CustomerAdapter;
import com.example.administrator.gongbihua.adapter.CustomerTwoAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.CustomerBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class MyTeamActivity extends BaseActicvity {


    @BindView(R.id.tv_department_one)
    TextView tvDepartmentOne;
    @BindView(R.id.view_department_one)
    View viewDepartmentOne;
    @BindView(R.id.tv_department_two)
    TextView tvDepartmentTwo;
    @BindView(R.id.view_department_two)
    View viewDepartmentTwo;
    @BindView(R.id.lv_list)
    ListView lvList;

    /**
     * Filled by getTeam. Both tab handlers reuse it instead of requesting the data again.
     */
    private CustomerBean customerBean;
    @Override
    protected int setContentViewRes() {
        // Uses the activity_customer layout, which must contain every view bound below, because
        // the binding looks each one up as a required view.
        return R.layout.activity_customer;
    }

    @Override
    protected void initView() {
        // Called only here, so the team is fetched once per activity instance and not again on
        // resume.
        getTeam();
    }


    @Override
    protected void initTitle() {
        titleTV.setText("我的团队");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    private void getTeam() {

            OkHttpUtils.get().url(URL.MEMBERSCHILD)
                    .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                    .build().execute(new MyCallBack() {

                @Override
                public void onResponse(String response) throws IOException {
                    customerBean = new Gson().fromJson(response, CustomerBean.class);
                    // Level 1 is shown first; level 2 is built only when its tab is clicked.
                    CustomerAdapter customerAdapter = new CustomerAdapter(customerBean.getData().getLevel1(), MyTeamActivity.this);
                    lvList.setAdapter(customerAdapter);
                }
            });
    }

    @OnClick({R.id.title_back_iv, R.id.tv_department_one, R.id.tv_department_two})
    public void onViewClicked(View view) {
        // Before the team has loaded, or after it failed, the tabs do nothing.
        if (customerBean == null && view.getId() != R.id.title_back_iv) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_department_one:
                // The selected tab gets the main color and its underline; the other tab goes black
                // and its underline is removed from the layout with GONE.
                tvDepartmentOne.setTextColor(getResources().getColor(R.color.main));
                viewDepartmentOne.setVisibility(View.VISIBLE);
                tvDepartmentTwo.setTextColor(getResources().getColor(R.color.black));
                viewDepartmentTwo.setVisibility(View.GONE);
                // A fresh adapter over the kept data, so switching tabs issues no request.
                CustomerAdapter customerAdapter = new CustomerAdapter(customerBean.getData().getLevel1(), MyTeamActivity.this);
                lvList.setAdapter(customerAdapter);
                break;
            case R.id.tv_department_two:
                tvDepartmentTwo.setTextColor(getResources().getColor(R.color.main));
                viewDepartmentTwo.setVisibility(View.VISIBLE);
                tvDepartmentOne.setTextColor(getResources().getColor(R.color.black));
                viewDepartmentOne.setVisibility(View.GONE);
                CustomerTwoAdapter customerTwoAdapter = new CustomerTwoAdapter(customerBean.getData().getLevel2(), MyTeamActivity.this);
                lvList.setAdapter(customerTwoAdapter);
                break;
            default:
                break;
        }
    }
}
