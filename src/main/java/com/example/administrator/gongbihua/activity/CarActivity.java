/*
 * Keeps the cart lines from the server in carBean and, matched to them by position, a list of
 * check marks in clickPositionList that the adapter also reads. A quantity change or a deletion
 * goes to the server and then to a fresh getCar. A check-mark change goes straight to showTotal,
 * which recomputes the total and the select-all box from the two lists. Settling passes the
 * checked lines to ConfirmOrderActivity, and deleting sends their ids in one request. The two
 * lists must stay the same length, with index i of one describing index i of the other.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.CarAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.CarBean;
import com.example.administrator.gongbihua.bean.OrderIntentBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.DeleteCarEvent;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 购物车: the member's cart lines, each checked or not, with its quantity; the total of the checked
 * lines; delete them or settle them into an order (the lines ordered are deleted once the order
 * is made, see DeleteCarEvent).
 */
public class CarActivity extends BaseActicvity {
    private ListView lvList;
    private CheckBox cbAll;
    private TextView tvAllMoney;
    private CarBean carBean;
    private CarAdapter carAdapter;
    /**
     * Index i is true when line i of carBean is checked. The list starts empty and is sized in
     * getCar.
     */
    private ArrayList<Boolean> clickPositionList = new ArrayList<>();

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_car;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("购物车");
    }

    /**
     * Returns true, unlike the other screens here, to match the DeleteCarEvent subscriber at the
     * end of this class.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        lvList = (ListView) findViewById(R.id.lv_list);
        cbAll = (CheckBox) findViewById(R.id.cb_all);
        tvAllMoney = (TextView) findViewById(R.id.tv_all_money);
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Copies the box's new state to every line, then redraws. Before the first response the
        // list is empty, and showTotal then unchecks the box again.
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < clickPositionList.size(); i++) {
                    clickPositionList.set(i, cbAll.isChecked());
                }
                carAdapter.notifyDataSetChanged();
                showTotal();
            }
        });
        findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and settle both read only the check marks, never the adapter's rows.
                String ids = checkedIds();
                if (ids.isEmpty()) {
                    ToastUtils.showLong(CarActivity.this, "请选择商品");
                } else {
                    deleteCar(ids);
                }
            }
        });
        findViewById(R.id.btn_settle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<OrderIntentBean> orderIntentBeans = new ArrayList<>();
                for (int i = 0; i < clickPositionList.size(); i++) {
                    if (clickPositionList.get(i)) {
                        CarBean.DataBean line = carBean.getData().get(i);
                        // The quantity is turned into a string, and the cart line's own id is the
                        // last argument.
                        orderIntentBeans.add(new OrderIntentBean(line.getSkuId(), line.getSkuImg(), line.getSkuName(), line.getProductName(), line.getVipPrice(), "" + line.getQuantity(), line.getId()));
                    }
                }
                if (orderIntentBeans.isEmpty()) {
                    ToastUtils.showLong(CarActivity.this, "请选择商品");
                } else {
                    Intent intent = new Intent(CarActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("bean", orderIntentBeans);
                    intent.putExtra("isDelete", -1);
                    startActivity(intent);
                }
            }
        });
        // The adapter gets the same list object. When getCar replaces the list, it passes the new
        // one in with setClickListData.
        carAdapter = new CarAdapter(new ArrayList<CarBean.DataBean>(), this, clickPositionList);
        carAdapter.setSingleRudderListener(new CarAdapter.SingleRudderListener() {
            @Override
            public void onSteeringWheelChanged(int position, boolean isChecked) {
                clickPositionList.set(position, isChecked);
                showTotal();
            }
        });
        carAdapter.setReductionListener(new CarAdapter.ReductionListener() {
            @Override
            public void onReduction(int position, int number) {
                // A quantity of 0 or less sends no request. Any positive value is sent, and the
                // cart reloads.
                if (number > 0) {
                    setQuantity(carBean.getData().get(position).getId(), number);
                }
            }
        });
        lvList.setAdapter(carAdapter);
        getCar();
    }

    /**
     * 获取购物车; the check marks stay as they were while the lines stay the same.
     */
    private void getCar() {
        OkHttpUtils.get().url(URL.MEMBERSCART).addParams("limit", "-1").addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                carBean = new Gson().fromJson(response, CarBean.class);
                // Marks are reset to all false only when the number of lines changed; with the
                // same count they keep their positions. Example: with 3 lines, deleting 1 clears
                // the list to size 0, 2 lines come back, and since 0 ≠ 2 the marks become [false,
                // false].
                if (clickPositionList.size() != carBean.getData().size()) {
                    clickPositionList = new ArrayList<>();
                    for (int i = 0; i < carBean.getData().size(); i++) {
                        clickPositionList.add(false);
                    }
                }
                // Both lists go to the adapter before the redraw, since clickPositionList may be a
                // new object by now.
                carAdapter.setListData(carBean.getData());
                carAdapter.setClickListData(clickPositionList);
                carAdapter.notifyDataSetChanged();
                showTotal();
            }
        });
    }

    /**
     * 修改数量
     */
    private void setQuantity(int id, int quantity) {
        // Sends the new quantity, then reloads so the rows and the total reflect the server's
        // state.
        OkHttpUtils.post().url(URL.MEMBERSCART + "/" + id).addParams("quantity", "" + quantity).addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                getCar();
            }
        });
    }

    /**
     * 删除购物车 (ids comma-joined)
     */
    private void deleteCar(String ids) {
        OkHttpUtils.delete().url(URL.MEMBERSCART + "/" + ids).addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Clearing makes the next getCar rebuild the marks, because their count no longer
                // matches; an empty cart keeps the empty list.
                clickPositionList.clear();
                getCar();
            }
        });
    }

    private String checkedIds() {
        String ids = "";
        for (int i = 0; i < clickPositionList.size(); i++) {
            if (clickPositionList.get(i)) {
                // A comma goes before every id but the first: with ids 5 and 9 checked, the result
                // is "5,9".
                ids += (ids.isEmpty() ? "" : ",") + carBean.getData().get(i).getId();
            }
        }
        return ids;
    }

    private void showTotal() {
        float money = 0;
        // Starts true only if there are lines, and any unchecked line clears it, so an empty cart
        // leaves select-all unchecked.
        boolean all = !clickPositionList.isEmpty();
        for (int i = 0; i < clickPositionList.size(); i++) {
            if (clickPositionList.get(i)) {
                // vipPrice is a string, parsed as a float and multiplied by the quantity. Example:
                // "12.50" × 2 plus "3" × 1 gives 28.0, shown as "合计：￥ 28.00". Parsing throws on a
                // price that is not a number.
                money += Float.parseFloat(carBean.getData().get(i).getVipPrice()) * carBean.getData().get(i).getQuantity();
            } else {
                all = false;
            }
        }
        cbAll.setChecked(all);
        // Two decimals, formatted with the device's default locale.
        tvAllMoney.setText("合计：￥ " + String.format("%.2f", money));
    }

    /**
     * The lines just ordered leave the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteCarEvent event) {
        // The event's ids are deleted like a manual delete, and the marks reset on the reload that
        // follows.
        deleteCar(event.getIds());
    }
}
