/*
 * Shows a four-column grid of function entries parsed from a JSON array passed in the "list"
 * argument. Parsing and adapter setup run 200 ms after the view is created. A tap on an entry with
 * a URL containing "photoSeach" opens the capture screen. Any other non-empty URL opens the web
 * screen with that URL and the entry's name. Entries with no URL do nothing.
 */
package com.dratatia.pregnancy.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.activity.CustomCaptureActivity;
import com.dratatia.pregnancy.activity.WebCommonActivity;
import com.dratatia.pregnancy.adapter.MainFuncListAdapter;
import com.dratatia.pregnancy.bean.FunctionsItem;
import com.dratatia.pregnancy.fragment.BaseFragment;

import java.util.List;

/**
 * 主页子Fragment
 */
public class SubFunctionFragments extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rv_main_func)
    RecyclerView recyclerView;
    private MainFuncListAdapter mainFuncListAdapter;
    private List<FunctionsItem> list;


    /**
     * The JSON is kept in the fragment's arguments, which Android restores when the fragment is
     * recreated.
     */
    public static SubFunctionFragments newInstance(String list) {
        SubFunctionFragments fragments = new SubFunctionFragments();
        Bundle bundle = new Bundle();
        bundle.putString("list", list);
        fragments.setArguments(bundle);
        return fragments;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public View getContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.head_view_main_func_fragment, viewGroup, false);
        ButterKnife.bind(this, view);
        // Only schedules the setup; the grid is empty until the delayed task runs.
        requestFuncList();
        return view;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // TextUtils.isEmpty treats null and empty URLs alike, so such taps are ignored.
        if (!TextUtils.isEmpty(list.get(position).getFunctionUrl())) {
            Intent intent = new Intent();

            // A substring match, so any URL containing this text goes to the capture screen.
            if (list.get(position).getFunctionUrl().contains("photoSeach")) {
                intent.setClass(getActivity(), CustomCaptureActivity.class);
                startActivity(intent);
            } else {
                intent.setClass(getActivity(), WebCommonActivity.class);
                // The web screen reads the URL and title from the "urlstr" and "name" extras.
                intent.putExtra("urlstr", list.get(position).getFunctionUrl());
                intent.putExtra("name", list.get(position).getName());
                startActivity(intent);
            }
        }
    }

    /**
     * 从参数中解析服务列表
     */
    private void requestFuncList() {
        // list and mainFuncListAdapter stay null until this runs; taps cannot reach onItemClick
        // before then because no adapter is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String listJson = getArguments().getString("list");
                // Parses the argument's JSON array into FunctionsItem objects; list also serves as
                // the click lookup by position.
                list = JSON.parseArray(listJson, FunctionsItem.class);

                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recyclerView.setHasFixedSize(false);
                mainFuncListAdapter = new MainFuncListAdapter(getContext(), list);
                mainFuncListAdapter.setOnItemClickListener(SubFunctionFragments.this);
                mainFuncListAdapter.setOnItemChildClickListener(SubFunctionFragments.this);
                recyclerView.setAdapter(mainFuncListAdapter);
            }
        },200);
    }


}
