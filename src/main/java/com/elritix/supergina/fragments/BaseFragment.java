/*
 * Base for fragments whose layout is inflated once into rootView and then reused, with subclasses
 * naming the layout and filling in views and data.
 */
package com.elritix.supergina.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment的基础类,子类均要继承此类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * fragment的根布局，只创建一次，之后复用
     */
    protected View rootView;

    /**
     * 获取fragment对应的布局资源文件id
     *
     * @return 布局id
     */
    abstract int getLayoutId();

    /**
     * 初始化view
     *
     * @param rootView fragment布局
     */
    abstract void initViews(View rootView);

    /**
     * 初始化此fragment所需的数据
     */
    abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        // A reused root may still be attached to its old container, so it is detached, because a
        // view that has a parent cannot be added again. initViews and initData rerun on every
        // call, not only the first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        initViews(rootView);
        initData();
        return rootView;
    }
}
