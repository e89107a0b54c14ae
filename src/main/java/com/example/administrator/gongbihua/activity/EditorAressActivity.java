/*
 * A form screen for one delivery address: initView fills the inputs from the address in the
 * intent, the province, city and area labels open list pickers filled from the server, and confirm
 * validates the form and saves it. The three levels must be chosen in order, because the city list
 * is fetched with provinceId as parent and the area list with cityId. Choosing a higher level
 * resets the lower labels to their placeholder text. choiseBean and pickerView hold only the most
 * recent list and picker, and each fetch replaces both. Every request carries the authorization
 * value stored under "headers" in the "session" preferences.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.AddressManagerBean;
import com.example.administrator.gongbihua.bean.ChoiseBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.AutoUiUtils;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Edits an existing address passed in the intent. Province, city and area come from cascading
 * pickers loaded from URL.ADDRESS. The result is sent with a PUT to URL.MEMBERSADDRESS/{id}; with
 * no address passed, a new one is added with a POST to URL.MEMBERSADDRESS.
 */
public class EditorAressActivity extends BaseActicvity {


    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_zip_code)
    EditText etZipCode;
    @BindView(R.id.tv_choise_province)
    TextView tvChoiseProvince;
    @BindView(R.id.tv_choise_city)
    TextView tvChoiseCity;
    @BindView(R.id.tv_choise_area)
    TextView tvChoiseArea;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.iv_is_default)
    ImageView ivIsDefault;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    /**
     * Only the picker built by the latest fetch; each init*Picker call replaces it, and its
     * listener dismisses it after a choice.
     */
    private PickerView pickerView;
    /**
     * 1 when the address is to be the default, else 0; the value is sent unchanged as the
     * isDefault form field.
     */
    private int isDefault = 0;
    /**
     * The address being edited; an id of 0 marks a new address and selects POST without an id in
     * addAdress.
     */
    private AddressManagerBean.DataBean bean;
    /**
     * The list returned by the latest province, city or area fetch; the picker listeners search it
     * to turn a chosen name into its id.
     */
    private ChoiseBean choiseBean;
    /**
     * The three ids start from the bean and are replaced when a picker choice matches a list
     * entry. provinceId is the parentId for the city fetch, cityId the parentId for the area
     * fetch, and all three are sent on save.
     */
    private int provinceId;
    private int cityId;
    private int areaId;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        // The intent carries a bundle "bundle" holding a DataBean under "address"; without it a new
        // address is added, starting blank.
        bean = getIntent().hasExtra("bundle") ? (AddressManagerBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("address") : new AddressManagerBean.DataBean();
        etContact.setText(bean.getReceiverName());
        etPhone.setText(bean.getReceiverPhone());
        etZipCode.setText(bean.getZipCode());
        // Only a saved address (id not 0) overwrites the three labels; otherwise they keep their
        // current text, which onViewClicked compares with the placeholders 选择省, 选择市 and 选择区.
        if (bean.getId() != 0) {
            tvChoiseProvince.setText(bean.getAddrProvince());
            tvChoiseCity.setText(bean.getAddrCity());
            tvChoiseArea.setText(bean.getAddrArea());
        }
        etRealName.setText(bean.getAddrDetail());
        provinceId = bean.getAddrProvinceId();
        cityId = bean.getAddrCityId();
        areaId = bean.getAddrAreaId();
        // Any value other than 1 is treated as not default.
        if (bean.getIsDefault() == 1) {
            isDefault = 1;
            ivIsDefault.setBackgroundResource(R.mipmap.dizhiguanli_sheweimoren);
        } else {
            isDefault = 0;
            ivIsDefault.setBackgroundResource(R.mipmap.dizhiguanli_guanbimoren);
        }
    }

    @Override
    protected void initTitle() {
        titleTV.setText("新增地址");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Handles every tap on the form through one switch on view id; the title back arrow just
     * closes the screen without saving.
     */
    @OnClick({R.id.iv_is_default, R.id.title_back_iv, R.id.tv_choise_area, R.id.tv_choise_city, R.id.tv_choise_province, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_is_default:
                // Each tap flips isDefault between 0 and 1 and swaps the switch image to match.
                if (isDefault == 0) {
                    isDefault = 1;
                    ivIsDefault.setBackgroundResource(R.mipmap.my_moren);
                } else {
                    isDefault = 0;
                    ivIsDefault.setBackgroundResource(R.mipmap.my_guanbi);
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_choise_area:
                // Area needs both higher levels. With no province, a toast stops it before the
                // keyboard is touched; with a province but no city, the keyboard is hidden first
                // and then the city toast is shown.
                if (tvChoiseProvince.getText().equals("选择省")) {
                    ToastUtils.showLong(this, "请先选择省！");
                } else {
                    // The keyboard is closed before fetching so the picker that opens from the
                    // response is not covered by it; the window token check skips this when the
                    // window has no token.
                    if (isSoftShowing()) {
                        View v = getWindow().peekDecorView();
                        if (v != null && v.getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    if (tvChoiseCity.getText().equals("选择市")) {
                        ToastUtils.showLong(this, "请先选择市！");
                    } else {
                        getArea();
                    }
                }
                break;
            case R.id.tv_choise_city:
                // City needs only a province; the city label is not checked here, so a city can be
                // chosen again after one was set.
                if (tvChoiseProvince.getText().equals("选择省")) {
                    ToastUtils.showLong(this, "请先选择省！");
                } else {
                    if (isSoftShowing()) {
                        View v = getWindow().peekDecorView();
                        if (v != null && v.getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    getCity();
                }
                break;
            case R.id.tv_choise_province:
                if (isSoftShowing()) {
                    View v = getWindow().peekDecorView();
                    if (v != null && v.getWindowToken() != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Province has no precondition, and each tap fetches the level-1 list again.
                getProvince();
                break;
            case R.id.tv_confim:
                // Contact, phone, detail and all three labels are required; the zip code may be
                // empty and is then sent as an empty string.
                if (etContact.getText().toString().equals("") || etPhone.getText().toString().equals("") || etRealName.getText().toString().equals("")
                        || tvChoiseProvince.getText().equals("选择省") || tvChoiseCity.getText().equals("选择市") || tvChoiseArea.getText().equals("选择区")) {
                    ToastUtils.showLong(EditorAressActivity.this, "请补全信息！");
                } else {
                    addAdress();
                }
                break;
        }
    }

    /**
     * Guesses whether the soft keyboard is open by comparing the visible frame with the decor
     * height. With a height of 1920, 1920 * 2 / 3 = 1280, so a visible bottom of 1000 returns true
     * and 1900 returns false.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //若满足此等式,说明输入法可能已经弹出了
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * Fetches the level-1 list with no parent and stores it in choiseBean. Once the response
     * arrives, it builds a new province picker that preselects the bean's saved province and shows
     * it from the province label.
     */
    private void getProvince() {
        OkHttpUtils
                .get()
                .url(URL.ADDRESS)
                .addParams("level", "1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        choiseBean = new Gson().fromJson(response, ChoiseBean.class);
                        initProvincePicker(tvChoiseProvince, bean.getAddrProvince());
                        pickerView.show(tvChoiseProvince);
                    }
                });
    }

    /**
     * Fetches the cities under provinceId, sent as text (provinceId 12 becomes "12"), then builds
     * and shows the city picker preselecting the bean's saved city.
     */
    private void getCity() {
        OkHttpUtils
                .get()
                .url(URL.ADDRESS)
                .addParams("level", "2")
                .addParams("parentId", provinceId + "")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        choiseBean = new Gson().fromJson(response, ChoiseBean.class);
                        initCityPicker(tvChoiseCity, bean.getAddrCity());
                        pickerView.show(tvChoiseCity);
                    }
                });
    }

    /**
     * Fetches the areas under cityId and shows the area picker; if a city was picked on this
     * screen, cityId is the id found for that choice, otherwise the one loaded from the bean.
     */
    private void getArea() {
        OkHttpUtils
                .get()
                .url(URL.ADDRESS)
                .addParams("level", "3")
                .addParams("parentId", cityId + "")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        choiseBean = new Gson().fromJson(response, ChoiseBean.class);
                        initAreaPicker(tvChoiseArea, bean.getAddrArea());
                        pickerView.show(tvChoiseArea);
                    }
                });
    }

    /**
     * Sends all 11 form fields, with the ids and isDefault turned into text. For an address with
     * id 42 the request is a PUT to URL.MEMBERSADDRESS + "/42"; for id 0 it is a POST to
     * URL.MEMBERSADDRESS itself.
     */
    private void addAdress() {
        // The save uses its own new OkHttpClient, not the OkHttpUtils helper used for the list
        // fetches, and enqueues the call so the main thread does not wait on it.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("receiverName", etContact.getText().toString())
                .add("receiverPhone", etPhone.getText().toString())
                .add("zipCode", etZipCode.getText().toString())
                .add("addrProvince", tvChoiseProvince.getText().toString())
                .add("addrCity", tvChoiseCity.getText().toString())
                .add("addrArea", tvChoiseArea.getText().toString())
                .add("addrProvinceId", provinceId + "")
                .add("addrCityId", cityId + "")
                .add("addrAreaId", areaId + "")
                .add("addrDetail", etRealName.getText().toString())
                .add("isDefault", isDefault + "")
                .build();
        Request request = new Request.Builder()
                .url(URL.MEMBERSADDRESS + (bean.getId() == 0 ? "" : "/" + bean.getId()))
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .method(bean.getId() == 0 ? "POST" : "PUT", formBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is also reported on OkHttp's worker thread, so the toast is
                // posted to the main thread; the screen stays open with the form filled.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(EditorAressActivity.this, "网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The callback runs on an OkHttp worker thread; the answer is shown on the main
                // thread. An error answer ({"code":..., "data":"message"}) shows its message and
                // the screen stays.
                final boolean saved = response.isSuccessful();
                // The body is read here on the worker thread, since string() blocks on the network
                // and the body can be read only once; the Runnable then uses this copy.
                final String body = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success means an HTTP status from 200 to 299; only then is the screen
                        // closed.
                        if (saved) {
                            ToastUtils.showLong(EditorAressActivity.this, "修改成功！");
                            finish();
                        } else {
                            try {
                                // optString gives an empty message when the answer has no data
                                // field, and a body that is not JSON only prints the parse error,
                                // with no toast.
                                ToastUtils.showLong(EditorAressActivity.this, new JSONObject(body).optString("data"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 初始化省选择
     */
    private void initProvincePicker(final TextView textView, String defaultText) {
        // Names are copied in list order, so a picker position matches a list index.
        String[] areaNames = new String[choiseBean.getData().getList().size()];
        for (int i = 0; i < areaNames.length; i++) {
            areaNames[i] = choiseBean.getData().getList().get(i).getAreaName();
        }
        PickerData data = new PickerData();
        //设置第一列的数据
        data.setFirstDatas(areaNames);
        // The picker height is 600 passed through AutoUiUtils; the same value is used for all
        // three levels.
        data.setHeight((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 600));
        // The initial selection is the name saved in the bean, not the label's current text.
        data.setInitSelectText(defaultText);

        pickerView = new PickerView(this, data);
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData data) {
                textView.setText(data.getSelectText());
                tvChoiseCity.setText("选择市");
                tvChoiseArea.setText("选择区");
                // The id is found by name: the last entry with that name wins, and if none
                // matches, provinceId keeps its old value.
                for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
                    if (choiseBean.getData().getList().get(i).getAreaName().equals(data.getSelectText())) {
                        provinceId = choiseBean.getData().getList().get(i).getAreaId();
                    }
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData data) {
                OnPickerClick(data);
            }
        });

    }

    /**
     * 初始化市选择
     */
    private void initCityPicker(final TextView textView, String defaultText) {
        String[] areaNames = new String[choiseBean.getData().getList().size()];
        for (int i = 0; i < areaNames.length; i++) {
            areaNames[i] = choiseBean.getData().getList().get(i).getAreaName();
        }
        PickerData data = new PickerData();
        //设置第一列的数据
        data.setFirstDatas(areaNames);
        data.setHeight((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 600));
        data.setInitSelectText(defaultText);
        pickerView = new PickerView(this, data);
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData data) {
                // A new city resets only the area label; the province stays as chosen.
                textView.setText(data.getSelectText());
                tvChoiseArea.setText("选择区");
                // cityId is set by the same name lookup as the province, so it becomes the parent
                // for the next area fetch.
                for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
                    if (choiseBean.getData().getList().get(i).getAreaName().equals(data.getSelectText())) {
                        cityId = choiseBean.getData().getList().get(i).getAreaId();
                    }
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData data) {
                OnPickerClick(data);
            }
        });

    }

    /**
     * 初始化区选择
     */
    private void initAreaPicker(final TextView textView, String defaultText) {
        String[] areaNames = new String[choiseBean.getData().getList().size()];
        for (int i = 0; i < areaNames.length; i++) {
            areaNames[i] = choiseBean.getData().getList().get(i).getAreaName();
        }
        PickerData data = new PickerData();
        //设置第一列的数据
        data.setFirstDatas(areaNames);
        data.setHeight((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 600));
        data.setInitSelectText(defaultText);
        pickerView = new PickerView(this, data);
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData data) {
                // The area is the lowest level, so no other label is reset.
                textView.setText(data.getSelectText());
                for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
                    if (choiseBean.getData().getList().get(i).getAreaName().equals(data.getSelectText())) {
                        // areaId keeps its old value when no name matches; it is sent as
                        // addrAreaId on save.
                        areaId = choiseBean.getData().getList().get(i).getAreaId();
                    }
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData data) {
                OnPickerClick(data);
            }
        });

    }
}
