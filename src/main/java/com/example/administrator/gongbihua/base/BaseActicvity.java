package com.example.administrator.gongbihua.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.gongbihua.event.LoadingDissmiss;
import com.example.administrator.gongbihua.util.LoadingCustom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: sets the layout from setContentViewRes(), binds its views, fills the title
 * bar, then initView(). Screens that answer needEventBus() with true are registered on the
 * default EventBus while they live; a LoadingDissmiss then closes the loading dialog. Views stay
 * bound after onDestroy, for a countdown that still ticks after its screen has finished.
 */
public abstract class BaseActicvity extends FragmentActivity {
    protected TextView titleTV;
    protected TextView rightTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewRes());
        ButterKnife.bind(this);
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
        initTitle();
        initView();
    }

    @Override
    protected void onDestroy() {
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadingDissmiss event) {
        LoadingCustom.dismissprogress();
    }

    protected abstract int setContentViewRes();

    protected abstract void initView();

    protected abstract void initTitle();

    protected abstract boolean needEventBus();
}
