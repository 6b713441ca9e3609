/*
 * Paged list of the current user's consult records, filtered by the "status" argument, 20 per
 * page. Building the view wires up the adapter, pull-to-refresh and load-more, then fetches page
 * 1. onRefresh goes back to page 1, and onLoadMoreRequested moves to the next page while it is
 * below the server's page count. Every fetch goes through getConsultList, whose callback replaces
 * or appends rows depending on isLoadMore and updates totalPage from the reply.
 */
package com.dratatia.pregnancy.fragment.consult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.BaseBean;
import com.dratatia.pregnancy.fragment.BaseFragment;
import com.dratatia.pregnancy.http.JDHttpClient;
import com.dratatia.pregnancy.http.JDHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户某些状态（参数 "status"）的问诊记录，每页 20 条，下拉刷新、上拉加载
 */
public class ConsultListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ConsultAdapter mAdapter;
    /**
     * totalPage starts at 0 and is updated from "pages" in each successful reply, so a load-more
     * before the first reply ends at once (1 < 0 is false).
     */
    private int mPage = 1, mPageSize = 20, totalPage = 0;
    /**
     * Decides whether the reply replaces the list (false) or is appended (true); it is set before
     * each request.
     */
    private boolean isLoadMore = false;

    /**
     * Shared by the subclass factories: it stores the status under "status", which getConsultList
     * reads on every request.
     */
    protected static <F extends ConsultListFragment> F withStatus(F fragment, String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consult_list, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.rv_consult);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter = new ConsultAdapter(new ArrayList<JSONObject>());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        getConsultList();
        return view;
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        isLoadMore = false;
        getConsultList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPage 3 and mPage 3 the list is complete, so loadMoreEnd(false) stops
        // further requests and keeps the end view showing.
        if (mPage < totalPage) {
            mPage++;
            isLoadMore = true;
            // Refresh is turned off during a load-more so a pull cannot reset mPage mid-request;
            // the callback turns it back on.
            mSwipeRefreshLayout.setEnabled(false);
            getConsultList();
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    private void getConsultList() {
        JDHttpClient.getInstance().reqNewConList(getActivity(), mPage, mPageSize, getArguments().getString("status"),
                new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {}) {
                    @Override
                    public void onRequestCallback(BaseBean<String> baseBean) {
                        super.onRequestCallback(baseBean);
                        // Both indicators are reset on success and on failure alike.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        if (baseBean.isSuccess()) {
                            JSONObject data = JSONObject.parseObject(baseBean.getData());
                            // The reply data is a JSON string that holds "list" and "pages"; it is
                            // parsed here because the handler's TypeReference keeps it as a
                            // String.
                            List<JSONObject> list = data.getJSONArray("list").toJavaList(JSONObject.class);
                            totalPage = data.getIntValue("pages");
                            if (isLoadMore) {
                                mAdapter.addData(list);
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.setNewData(list);
                                // The empty view is set only when page 1 or a refresh returns no
                                // rows.
                                if (list.isEmpty()) mAdapter.setEmptyView(R.layout.empty_view);
                            }
                        } else {
                            // 加载失败时退回上一页，下次加载重新请求
                            if (isLoadMore) mPage--;
                            Toast.makeText(getActivity(), R.string.error_tip_no_network, Toast.LENGTH_LONG).show();
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public boolean onBackPress() {
        return false;
    }
}
