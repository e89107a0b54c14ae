/*
 * Builds the shop home tab from two chained server requests: the banner request starts when the
 * view is set up, and its success handler starts the category and product request, so the loading
 * dialog shown at the start is dismissed only once that second reply arrives. Each request sends
 * the stored "headers" value from the "session" preferences as its authorization header. The
 * parsed replies are kept in fields because click listeners read them later by position. Header
 * icons open search, cart, messages or a user-info request, and send anyone whose "isLogin"
 * preference is "0" or missing to login instead.
 */
package com.example.administrator.gongbihua.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.activity.BannerWebActivity;
import com.example.administrator.gongbihua.activity.CarActivity;
import com.example.administrator.gongbihua.activity.ErCodeActivity;
import com.example.administrator.gongbihua.activity.FullContentActivity;
import com.example.administrator.gongbihua.activity.LoginActivity;
import com.example.administrator.gongbihua.activity.MessageActivity;
import com.example.administrator.gongbihua.activity.SearchActivity;
import com.example.administrator.gongbihua.activity.ShopDataDetailActivity;
import com.example.administrator.gongbihua.adapter.MainDataAdapter;
import com.example.administrator.gongbihua.adapter.MainItemAdapter;
import com.example.administrator.gongbihua.base.BaseFragment;
import com.example.administrator.gongbihua.bean.BannerBean;
import com.example.administrator.gongbihua.bean.HomeDataBean;
import com.example.administrator.gongbihua.bean.UserInfoBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.GuideEvent;
import com.example.administrator.gongbihua.util.GlideImageLoader;
import com.example.administrator.gongbihua.util.HorizontalListView;
import com.example.administrator.gongbihua.util.InnerListView;
import com.example.administrator.gongbihua.util.LoadingCustom;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopFragment extends BaseFragment {


    /**
     * Bound by ShopFragment_ViewBinding when the view is created; iv_message, et_search,
     * iv_to_message and iv_car also have their clicks routed to onViewClicked.
     */
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_type_data)
    TextView tvTypeData;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.iv_round1)
    ImageView ivRound1;
    @BindView(R.id.iv_round2)
    ImageView ivRound2;
    @BindView(R.id.iv_to_message)
    ImageView ivToMessage;
    @BindView(R.id.iv_round3)
    ImageView ivRound3;
    @BindView(R.id.ll_round)
    AutoLinearLayout llRound;
    @BindView(R.id.hor_list)
    HorizontalListView horList;
    @BindView(R.id.lv_home_data)
    InnerListView lvHomeData;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    /**
     * Parsed banner reply; its top and mid lists are pruned in place so their indexes match the
     * slide positions that the click listeners receive later.
     */
    private BannerBean bannerBean;
    /**
     * Parsed category reply; entry 0 feeds the horizontal strip and its item clicks, and entries
     * from index 1 on feed the vertical list.
     */
    private HomeDataBean homeDataBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View mainV) {

        // Only the banner request starts here; the category request runs from its success handler,
        // so both always load in that order.
        getBannerData();

    }

    private void getBannerData() {

        // Dismissed only in setHomeData's response handler, so the dialog stays up across both
        // requests.
        LoadingCustom.showprogress(getContext(),"正在加载",false);

        OkHttpUtils
                .get()
                .url(URL.BANNER)
                .addHeader("authorization",getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers",""))
                .build()
                .execute(new MyCallBack() {


                    @Override
                    public void onResponse(String response) throws IOException {
                        // Every later step reads getData() from this bean, so the banner sections
                        // are assumed present in the reply.
                        bannerBean = new Gson().fromJson(response, BannerBean.class);


                        List<String> bannerList = new ArrayList<>();
                        List<String> bannerList1 = new ArrayList<>();

                        // Entries with a null path are left out of the image list and out of
                        // getTop() itself. The click handler indexes getTop() by slide position, so
                        // slides and entries line up.
                        for (int i = 0; i < bannerBean.getData().getTop().size(); i++) {
                            if (bannerBean.getData().getTop().get(i).getPath() != null){
                                bannerList.add(URL.BASEURL+bannerBean.getData().getTop().get(i).getPath());
                            }else {
                                // remove(i--) steps the index back so the entry that slides into
                                // the freed slot is checked next; for [A, null, B], i=1 removes
                                // null, i drops to 0, the loop raises it to 1 and B is checked
                                // rather than skipped.
                                bannerBean.getData().getTop().remove(i--);
                            }

                        }

                        // The top banner advances every 3000 ms; the middle one uses 5000 ms.
                        banner.setDelayTime(3000);
                        // Each image is URL.BASEURL joined with the entry path, and
                        // GlideImageLoader loads it into the slide.
                        banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The entry type chooses the target: "jumpUrl" opens a web page
                                // with the entry URL, "richtext" opens the full-text screen with
                                // its rich text, "productDetail" opens product detail; any other
                                // type does nothing.
                                if (bannerBean.getData().getTop().get(position).getType().equals("jumpUrl")){
                                    Intent intent =  new Intent(getContext(), BannerWebActivity.class);
                                    intent.putExtra("title","baidu");
                                    intent.putExtra("webUrl",bannerBean.getData().getTop().get(position).getUrl());
                                    startActivity(intent);
                                }else if (bannerBean.getData().getTop().get(position).getType().equals("richtext")){
                                    Intent intent =  new Intent(getContext(), FullContentActivity.class);
                                    intent.putExtra("title","baidu");
                                    intent.putExtra("fullText",bannerBean.getData().getTop().get(position).getRichtext());
                                    startActivity(intent);
                                }else if (bannerBean.getData().getTop().get(position).getType().equals("productDetail")){
                                    Intent intent =  new Intent(getContext(), ShopDataDetailActivity.class);
                                    // Appending "" turns the product id into a String, so the
                                    // detail screen gets a String extra.
                                    intent.putExtra("productId",bannerBean.getData().getTop().get(position).getProductId()+"");
                                    startActivity(intent);

                                }
                            }
                        });

                        // Same rule as the top banner: null paths are dropped from getMid() too,
                        // and clicks index getMid() by slide position.
                        for (int i = 0; i < bannerBean.getData().getMid().size(); i++) {
                            if (bannerBean.getData().getMid().get(i).getPath()  !=  null){
                                bannerList1.add(URL.BASEURL+bannerBean.getData().getMid().get(i).getPath());
                            }else {
                                bannerBean.getData().getMid().remove(i--);
                            }

                        }

                        banner1.setDelayTime(5000);
                        banner1.setImages(bannerList1).setImageLoader(new GlideImageLoader()).start();
                        banner1.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // Same type dispatch as the top banner, reading from the pruned
                                // getMid() list.
                                if (bannerBean.getData().getMid().get(position).getType().equals("jumpUrl")){
                                    Intent intent =  new Intent(getContext(), BannerWebActivity.class);
                                    intent.putExtra("title","baidu");
                                    intent.putExtra("webUrl",bannerBean.getData().getMid().get(position).getUrl());
                                    startActivity(intent);
                                }else if (bannerBean.getData().getMid().get(position).getType().equals("richtext")){
                                    Intent intent =  new Intent(getContext(), FullContentActivity.class);
                                    intent.putExtra("title","baidu");
                                    intent.putExtra("fullText",bannerBean.getData().getMid().get(position).getRichtext());
                                    startActivity(intent);
                                }else if (bannerBean.getData().getMid().get(position).getType().equals("productDetail")){
                                    Intent intent =  new Intent(getContext(), ShopDataDetailActivity.class);
                                    intent.putExtra("productId",bannerBean.getData().getMid().get(position).getProductId()+"");
                                    startActivity(intent);
                                }
                            }
                        });



                        // Only the first bottom entry is shown; when the list is null or empty the
                        // advert image gets neither a picture nor a click listener.
                        if (bannerBean.getData().getBottom() != null&&bannerBean.getData().getBottom().size()>0){
                            // Loaded with the application context rather than the fragment;
                            // R.mipmap.jiazai is shown if the load fails.
                            Glide.with(MyApplication.getInstance()).load(URL.BASEURL+bannerBean.getData().getBottom().get(0).getPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(ivAdvertising);
                            ivAdvertising.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same three-way type dispatch as the banners, always on
                                    // bottom entry 0.
                                    if (bannerBean.getData().getBottom().get(0).getType().equals("jumpUrl")){
                                        Intent intent =  new Intent(getContext(), BannerWebActivity.class);
                                        intent.putExtra("title","baidu");
                                        intent.putExtra("webUrl",bannerBean.getData().getBottom().get(0).getUrl());
                                        startActivity(intent);
                                    }else if (bannerBean.getData().getBottom().get(0).getType().equals("richtext")){
                                        Intent intent =  new Intent(getContext(), FullContentActivity.class);
                                        intent.putExtra("title","baidu");
                                        intent.putExtra("fullText",bannerBean.getData().getBottom().get(0).getRichtext());
                                        startActivity(intent);
                                    }else if (bannerBean.getData().getBottom().get(0).getType().equals("productDetail")){
                                        Intent intent =  new Intent(getContext(), ShopDataDetailActivity.class);
                                        intent.putExtra("productId",bannerBean.getData().getBottom().get(0).getProductId()+"");
                                        startActivity(intent);
                                    }
                                }
                            });
                        }



                        // Starts the category request only after both banners and the advert are
                        // set, keeping the loading dialog open until it answers.
                        setHomeData();
                    }
                });
    }

    /**
     * Requests the category list with limit "-1" and special "1", then fills the horizontal strip
     * and vertical list and posts a GuideEvent.
     */
    private void setHomeData() {
        OkHttpUtils
                .get()
                .url(URL.GOODSCATEGORIES)
                .addParams("limit", "-1")
                .addHeader("authorization",getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers",""))
                .addParams("special", "1")
                .build()
                .execute(new MyCallBack() {


                    @Override
                    public void onResponse(String response) throws IOException {
                        // Dismissed before parsing, so the dialog closes even when the rest of
                        // this handler fails.
                        LoadingCustom.dismissprogress();
                        homeDataBean = new Gson().fromJson(response,HomeDataBean.class);

                        // With no categories the strip and the category title keep whatever they
                        // held before.
                        if (homeDataBean.getData().size()>0){
                            MainItemAdapter adapter = new MainItemAdapter(homeDataBean.getData().get(0).getProducts(),getContext());
                            horList.setAdapter(adapter);
                            horList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                    Intent intent= new Intent(getContext(), ShopDataDetailActivity.class);
                                    // Position i indexes the same products list of entry 0 that
                                    // was given to MainItemAdapter, so the tapped item and the id
                                    // match.
                                    intent.putExtra("productId",homeDataBean.getData().get(0).getProducts().get(i).getProductId()+"");
                                    startActivity(intent);

                                }
                            });

                            tvTypeData.setText(homeDataBean.getData().get(0).getCategoryName());
                        }

                        // With 4 categories the strip shows category 0 and the vertical list gets
                        // the other 3; with 0 or 1 categories an empty adapter is set so the list
                        // shows nothing.
                        if (homeDataBean.getData().size()>1){

                            ArrayList<HomeDataBean.DataBean> dataBeans = new ArrayList<>();

                            for (int i = 1; i < homeDataBean.getData().size(); i++) {

                                dataBeans.add(homeDataBean.getData().get(i));
                            }
                            MainDataAdapter adapter = new MainDataAdapter(dataBeans,getContext());
                            lvHomeData.setAdapter(adapter);
                        }else {
                            MainDataAdapter adapter = new MainDataAdapter(new ArrayList<HomeDataBean.DataBean>(),getContext());
                            lvHomeData.setAdapter(adapter);
                        }

                        // Posted after the adapters are in place, whether or not any categories
                        // came back.
                        EventBus.getDefault().post(new GuideEvent());

                    }
                });
    }

    /**
     * Each of the four bound views is routed here by its id.
     */
    @OnClick({R.id.et_search, R.id.iv_message, R.id.iv_car,  R.id.iv_to_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.iv_car:
                // A missing "isLogin" key counts as "0", so the user is sent to login; any other
                // stored value counts as logged in.
                if (getContext().getSharedPreferences("session",Context.MODE_PRIVATE).getString("isLogin","0").equals("0")){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else {
                    startActivity(new Intent(getContext(), CarActivity.class));
                }
                break;
            case R.id.iv_message:

                if (getContext().getSharedPreferences("session",Context.MODE_PRIVATE).getString("isLogin","0").equals("0")){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else {
                    // A logged-in tap on iv_message first fetches the member's data, and
                    // getUserInfo opens the next screen from its reply.
                    getUserInfo();
                }        break;
            case R.id.iv_to_message:
                if (getContext().getSharedPreferences("session",Context.MODE_PRIVATE).getString("isLogin","0").equals("0")){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                }        break;
        }
    }

    /**
     * Fetches the member record with the session header and passes the avatar, nickname, grade
     * name and phone to ErCodeActivity as String extras.
     */
    private void getUserInfo() {

        OkHttpUtils.get()
                .url(URL.MEMBERS)
                .addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers",""))
                .build()
                .execute(new MyCallBack() {


                    @Override
                    public void onResponse(String response) throws IOException {
                        // Once the user has left this tab, a late reply opens nothing.
                        if (!isAdded()){
                            return;
                        }
                        UserInfoBean userInfoBean = new Gson().fromJson(response,UserInfoBean.class);

                        Intent intent = new Intent(getContext(), ErCodeActivity.class);
                        intent.putExtra("icon",userInfoBean.getData().getHeadImg());
                        intent.putExtra("nickName",userInfoBean.getData().getNickname());
                        intent.putExtra("gradeName",userInfoBean.getData().getGradeName());
                        intent.putExtra("phone",userInfoBean.getData().getPhone());
                        startActivity(intent);


                    }
                });
    }


}
