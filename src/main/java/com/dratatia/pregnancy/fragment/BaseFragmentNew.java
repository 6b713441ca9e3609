/*
 * Template for fragments built from a layout id. onCreateView inflates the root through
 * inflateView, binds annotated fields with ButterKnife, then runs initWidget and initData in that
 * order, so both hooks can already use the bound views.
 */
package com.dratatia.pregnancy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 页面基类：加载 getLayoutId，绑定视图，再依次调用 initWidget、initData
 */
public abstract class BaseFragmentNew extends Fragment {

    private View mRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflateView(inflater, container);
        ButterKnife.bind(this, mRoot);
        initWidget(mRoot);
        initData();
        return mRoot;
    }

    /**
     * Passing false for attachToRoot leaves attaching to the fragment manager; subclasses override
     * this method to wrap the layout.
     */
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    protected abstract int getLayoutId();

    /**
     * Works only after onCreateView has set mRoot; before that the root is null.
     */
    protected View findView(int id) {
        return mRoot.findViewById(id);
    }
}
