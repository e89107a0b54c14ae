package com.example.administrator.gongbihua.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: sets the layout from setContentViewRes(), binds its views, fills the title
 * bar, then initView(). Screens that answer needEventBus() with true are registered on the
 * default EventBus while they live.
 */
public abstract class BaseActicvity extends FragmentActivity {
    protected TextView titleTV;
    protected TextView rightTV;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewRes());
        unbinder = ButterKnife.bind(this);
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
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int setContentViewRes();

    protected abstract void initView();

    protected abstract void initTitle();

    protected abstract boolean needEventBus();
}
