/*
 * Fragment base: onCreateView inflates the layout from setContentViewRes without attaching it,
 * binds the fragment's fields to it, and calls initView with the root, so bound fields are ready
 * there. onDestroyView releases the binding each time the view goes.
 */
package com.example.administrator.gongbihua.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab fragments: inflates setContentViewRes(), binds its views, then initView().
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainV = inflater.inflate(setContentViewRes(), container, false);
        unbinder = ButterKnife.bind(this, mainV);
        initView(mainV);
        return mainV;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are bound again on the next onCreateView.
        unbinder.unbind();
    }

    protected abstract int setContentViewRes();

    protected abstract void initView(View mainV);
}
