/*
 * Lists the member's delivery addresses. Each row can set itself as the default, open the edit
 * screen, or be deleted after a confirmation dialog. getAddress fetches the list on every resume
 * and after each change on the server, and each fetch replaces the adapter with a fresh one built
 * from the response. Every request carries the session header read by session(). Row taps are
 * handled only in picking mode, where the chosen address goes back to the caller as the activity
 * result.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.AddressManagerBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.AlertDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.List;

/**
 * The member's delivery addresses: set the default, edit, delete, add. Started with extra
 * "result" = -1 (by ConfirmOrderActivity) it also picks one: tapping an address hands back its
 * "name", "phone", "address" and "id".
 */
public class AddressManagerActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initView() {
        // This listener is set once in initView. The adapter itself is replaced on each reload, so
        // the listener stays while the rows change.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the "result" extra, the default 0 is used and a row tap does nothing;
                // only -1 turns picking on.
                if (getIntent().getIntExtra("result", 0) == -1) {
                    AddressManagerBean.DataBean bean = (AddressManagerBean.DataBean) parent.getItemAtPosition(position);
                    Intent intent = new Intent();
                    intent.putExtra("name", bean.getReceiverName());
                    intent.putExtra("phone", bean.getReceiverPhone());
                    // The parts are joined with no separator: province "A", city "B", area "C" and
                    // detail "D" become "ABCD", the same text the row shows.
                    intent.putExtra("address", bean.getAddrProvince() + bean.getAddrCity() + bean.getAddrArea() + bean.getAddrDetail());
                    intent.putExtra("id", bean.getId());
                    // RESULT_OK with this intent is what the caller reads, and finishing right
                    // away returns to it.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Reloads on every resume, so an address added or changed on the edit screen shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddress();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("收货地址");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_add_address:
                // No "bundle": the edit screen adds a new address.
                startActivity(new Intent(this, EditorAressActivity.class));
                break;
        }
    }

    /**
     * Returns the authorization value stored under "headers" in the "session" preferences, or ""
     * when nothing was saved.
     */
    private String session() {
        return getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "");
    }

    private void getAddress() {
        OkHttpUtils.get().url(URL.MEMBERSADDRESS)
                .addParams("limit", "-1")
                .addHeader("authorization", session())
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        AddressManagerBean bean = new Gson().fromJson(response, AddressManagerBean.class);
                        // Builds a new adapter for each response; the previous one, with its row
                        // list, is dropped.
                        lvList.setAdapter(new AddressAdapter(bean.getData()));
                        // The empty-list message shows exactly when the server returns no
                        // addresses.
                        tvNoAddress.setVisibility(bean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Marks one address as default with a PUT of isDefault=1, then reloads the whole list so the
     * old default's row loses its mark too. This screen never sends isDefault 0 itself.
     */
    private void setDefault(int id) {
        OkHttpUtils.put().url(URL.MEMBERSADDRESS + "/" + id)
                .addParams("isDefault", "1")
                .addHeader("authorization", session())
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        getAddress();
                    }
                });
    }

    /**
     * Only the positive button sends the DELETE, and the list reloads once the server answers. The
     * id is final because the inner listener uses it.
     */
    private void deleteAddress(final int id) {
        final AlertDialog dialog = new AlertDialog(this).builder();
        dialog.setGone().setTitle("提示").setMsg("确定删除该地址？")
                .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Either button dismisses the dialog first, so it does not stay open while
                        // a request runs.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("删除", R.color.main, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        OkHttpUtils.delete().url(URL.MEMBERSADDRESS + "/" + id)
                                .addHeader("authorization", session())
                                .build()
                                .execute(new MyCallBack() {
                                    @Override
                                    public void onResponse(String response) throws IOException {
                                        getAddress();
                                    }
                                });
                    }
                }).show();
    }

    /**
     * Adapter over the rows from one response. getItemId is just the position, so the item
     * listener's id argument equals its position.
     */
    private class AddressAdapter extends BaseAdapter {
        private final List<AddressManagerBean.DataBean> list;

        AddressAdapter(List<AddressManagerBean.DataBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a convertView may still carry another address's text and
            // listeners, so every view and listener below is set again for this position.
            if (convertView == null) {
                convertView = LayoutInflater.from(AddressManagerActivity.this).inflate(R.layout.item_address, parent, false);
            }
            final AddressManagerBean.DataBean bean = list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getReceiverName());
            ((TextView) convertView.findViewById(R.id.tv_phone)).setText(bean.getReceiverPhone());
            ((TextView) convertView.findViewById(R.id.tv_address)).setText(bean.getAddrProvince() + bean.getAddrCity() + bean.getAddrArea() + bean.getAddrDetail());
            // Only 1 means default; any other value shows the row as not default.
            boolean isDefault = bean.getIsDefault() == 1;
            ((ImageView) convertView.findViewById(R.id.iv_default)).setImageResource(isDefault ? R.mipmap.dizhiguanli_sheweimoren : R.mipmap.dizhiguanli_guanbimoren);
            TextView tvDefault = (TextView) convertView.findViewById(R.id.tv_default);
            tvDefault.setText(isDefault ? "默认地址" : "设为默认");
            // The default row's button gets no listener, which also clears one left on a recycled
            // view, so tapping "默认地址" does nothing.
            tvDefault.setOnClickListener(isDefault ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDefault(bean.getId());
                }
            });
            convertView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's address goes into a Bundle under "address", and the Bundle travels
                    // under "bundle"; putSerializable requires the bean to be Serializable.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address", bean);
                    startActivity(new Intent(AddressManagerActivity.this, EditorAressActivity.class).putExtra("bundle", bundle));
                }
            });
            convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is final per call of getView, so each row's delete asks about its own
                    // address even though views are reused.
                    deleteAddress(bean.getId());
                }
            });
            return convertView;
        }
    }
}
