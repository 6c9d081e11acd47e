/*
 * Base for the app's fragments. It takes the host activity's Glide RequestManager, inflates the
 * subclass's layout, binds its annotated views with ButterKnife, then calls initData and initViews
 * in that order. Both lookups cast getActivity() to BaseActivity, so any other host throws
 * ClassCastException.
 */
package com.elritix.bumblebeeapp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.bumptech.glide.RequestManager;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;

    public RequestManager requestManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = ((BaseActivity) getActivity()).getRequestManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        if (requestManager == null) {
            requestManager = ((BaseActivity) getActivity()).getRequestManager();
        }
        // initData runs first so the data it prepares, such as a list an adapter needs, exists
        // when initViews uses it.
        initData(savedInstanceState);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null once the view is gone.
        ButterKnife.unbind(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData(Bundle savedInstanceState);
}
