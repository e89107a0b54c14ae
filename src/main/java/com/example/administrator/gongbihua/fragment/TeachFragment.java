/*
 * Shows the training list. initView sets the page title and finds the list, and each onResume
 * fetches the items from TEACHES and sets a fresh adapter with them.
 */
package com.example.administrator.gongbihua.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.TeachAdapter;
import com.example.administrator.gongbihua.base.BaseFragment;
import com.example.administrator.gongbihua.bean.TeachBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 培训: the training items, loaded again on every resume so a comment just sent shows.
 */
public class TeachFragment extends BaseFragment {
    private ListView lvList;

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_teach;
    }

    @Override
    protected void initView(View mainV) {
        ((TextView) mainV.findViewById(R.id.title_tv)).setText("培训");
        // The back arrow is hidden, so this page shows no back button in its own title bar.
        mainV.findViewById(R.id.title_back_iv).setVisibility(View.GONE);
        lvList = (ListView) mainV.findViewById(R.id.lv_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is asynchronous: onResponse below runs later, and failures show MyCallBack's
        // error toast.
        OkHttpUtils.get()
                .url(URL.TEACHES)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        TeachBean teachBean = new Gson().fromJson(response, TeachBean.class);
                        // lvList is assigned only in initView, so the check skips the answer while
                        // the list is still null.
                        if (lvList != null) {
                            // A new adapter replaces the previous one on every resume, which
                            // resets the list's scroll position.
                            lvList.setAdapter(new TeachAdapter(teachBean.getData(), getContext()));
                        }
                    }
                });
    }
}
