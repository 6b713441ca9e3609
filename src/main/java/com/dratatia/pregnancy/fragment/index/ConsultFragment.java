/*
 * Shows a paged list of doctors for the user's hospital, with pull-to-refresh and load-more, and
 * swaps in a second list of search results while text is in the host MainActivity's toolbar search
 * box. onCreate reads the hospital id from the application's current user. getContentView binds
 * the views, builds one adapter per list and fetches page 1. getAdvisedDoctor fetches page mPage
 * and either appends or replaces rows depending on isLoadMore, which onLoadMoreRequested sets and
 * onRefresh clears. afterTextChanged sends a page-1 search for the typed text and shows one list
 * while hiding the other.
 */
package com.dratatia.pregnancy.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.activity.ConsultListActivity;
import com.dratatia.pregnancy.activity.MainActivity;
import com.dratatia.pregnancy.adapter.DoctorListAdapter;
import com.dratatia.pregnancy.bean.BaseBean;
import com.dratatia.pregnancy.bean.DoctorEntity;
import com.dratatia.pregnancy.bean.DoctorListDao;
import com.dratatia.pregnancy.bean.UserBean;
import com.dratatia.pregnancy.fragment.BaseFragment;
import com.dratatia.pregnancy.http.JDHttpClient;
import com.dratatia.pregnancy.http.JDHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own load-more listener for the doctor list, refresh listener for the swipe layout,
 * and text watcher for the toolbar search box.
 */
public class ConsultFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    /**
     * Filled in by ButterKnife.bind in getContentView through ConsultFragment_ViewBinding; they
     * are null before that call.
     */
    @BindView(R.id.gv_doctors)
    RecyclerView mRecycleView;
    @BindView(R.id.search_rv)
    RecyclerView mSearchRecycleView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private UserBean userBean;
    /**
     * mAdapter shows doctorList in mRecycleView and mSearchAdapter shows searchDoctorList in
     * mSearchRecycleView.
     */
    private DoctorListAdapter mAdapter ,mSearchAdapter;
    private List<DoctorEntity> doctorList,searchDoctorList;
    /**
     * mPage is the doctor list's 1-based page; the search always asks for page 1. mPageSize also marks
     * the last page: a reply with fewer than 20 rows ends loading.
     */
    private int mPage = 1, mPageSize = 20;
    public static ConsultFragment newInstance(String mTitle) {
        return new ConsultFragment();
    }
    /**
     * isLoadMore makes a reply append instead of replace, and isFirstTime limits the loading view
     * to the first fetch.
     */
    private boolean isLoadMore=false, isLoadMoreSearch=false, isFirstTime=true;
    /**
     * totalPage holds the page count from the last doctor-list reply, and onLoadMoreRequested
     * compares mPage against it.
     */
    private int totalPage =0 ,totalSearchPage = 0;
    private EditText searchText;

    private String hospitalId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Needs the fragment to be attached, because the application is reached through
        // getActivity.
        userBean=((MyApplication) getActivity().getApplication()).userManager.getUserBean();
        // A null hospital id becomes an empty string rather than the text "null", so requests
        // never carry that word.
        hospitalId=String.valueOf(userBean.getHospitalId()==null?"":userBean.getHospitalId());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, re-applying this fragment's title, button and search box to
        // the shared MainActivity toolbar.
        generateToolBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing; onPause ends the same page name, so the two strings must match.
        MobclickAgent.onPageStart("咨询首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("咨询首页");
    }

    /**
     * Casts the host to MainActivity, so this fragment works only inside it.
     * An earlier registration of this fragment is removed first, so it listens once.
     */
    public void generateToolBar() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setRightTvFunc("问诊记录", R.color.textColorNormal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMyConsult();
            }
        });
        mainActivity.showCustomView("TOPSEARCH"," 搜索医生", false,true,true);
        // The search box is cast to EditText, so the view returned by MainActivity must be an
        // EditText.
        searchText=(EditText)mainActivity.getSearchView();
        // Removing before adding keeps one registration even though generateToolBar runs on every
        // hide and show.
        searchText.removeTextChangedListener(this);
        searchText.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empties the search rows before every edit of the box, so earlier results are dropped
        // from the backing list.
        searchDoctorList.clear();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box brings the doctor list back and hides the search list; any other text does
        // the reverse and searches.
        if (TextUtils.isEmpty(s.toString())) {
            searchDoctorList.clear();
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mSearchRecycleView.setVisibility(View.GONE);
        }else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mSearchRecycleView.setVisibility(View.VISIBLE);
            // The search always asks for page 1 with the trimmed text as the key and mPageSize
            // rows.
            JDHttpClient.getInstance().requestDocList(getActivity(),hospitalId,s.toString().trim(),1, mPageSize,
                    null, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {}) {
                        @Override
                        public void onRequestCallback(BaseBean<String> baseBean) {
                            super.onRequestCallback(baseBean);
                            dismissLoadingView();
                            if(baseBean.isSuccess()){
                                // The reply's data is a JSON string holding the row list and the
                                // page count.
                                DoctorListDao model = JSONObject.parseObject(baseBean.getData(),DoctorListDao.class);
                                List<DoctorEntity> list = model.getList();
                                totalSearchPage = model.getPages();
                                int size=list.size();
                                if(isLoadMoreSearch) {
                                    mSearchAdapter.addData(list);
                                    mSearchAdapter.loadMoreComplete();
                                    mSwipeRefreshLayout.setEnabled(true);
                                    if(size<mPageSize)mSearchAdapter.loadMoreEnd(true);
                                }else{
                                    // Replaces the search list with the new results.
                                    mSearchAdapter.setNewData(list);
                                }
                            }else{
                                // On a failed reply a toast is shown and the search list's
                                // load-more footer is set to its failed state.
                                Toast.makeText(getActivity(), R.string.error_tip_no_network,
                                        Toast.LENGTH_LONG).show();
                                mSearchAdapter.loadMoreFail();
                            }
                        }
                    });
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the check. For example, with totalPage 3, mPage going from 2
        // to 3 fetches page 3, and the next call makes it 4, which turns load-more off.
        mPage++;
        if(mPage<=totalPage){
            isLoadMore = true;
            // Pull-to-refresh stays off while a page is loading; a successful append turns it back
            // on.
            mSwipeRefreshLayout.setEnabled(false);
           getAdvisedDoctor();
        }else {
            mAdapter.setEnableLoadMore(false);
        }
    }
    @Override
    public void onRefresh() {
        // Resetting to page 1 and clearing isLoadMore makes the next reply replace the list
        // instead of appending to it.
        mPage = 1;
        isLoadMore = false;
        mAdapter.setEnableLoadMore(false);
        // After a 1000 ms delay the fetch is started, the spinner is hidden and load-more is
        // enabled again. The spinner goes away when the request is sent, not when its reply
        // arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAdvisedDoctor();
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }
    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_consult,container, false);
        ButterKnife.bind(this, view);
        generateToolBar();
        doctorList=new ArrayList<>();
        searchDoctorList=new ArrayList<>();
        mAdapter= new DoctorListAdapter(getActivity(),doctorList);
        mSearchAdapter=new DoctorListAdapter(getActivity(),searchDoctorList);
        mRecycleView.setAdapter(mAdapter);
        mSearchRecycleView.setAdapter(mSearchAdapter);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        LinearLayoutManager linearLayoutManagerS=new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mSearchRecycleView.setLayoutManager(linearLayoutManagerS);
        mRecycleView.setAdapter(mAdapter);
        mSearchRecycleView.setAdapter(mSearchAdapter);
        // Load-more triggers are tied to mRecycleView only; the search list gets no load-more
        // listener here.
        mAdapter.setOnLoadMoreListener(this, mRecycleView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // First fetch uses mPage 1 and shows the loading view because isFirstTime is still true.
        getAdvisedDoctor();
        return view;
    }

    private void getAdvisedDoctor() {
        // The loading view appears only on the first call; refreshes and later pages rely on the
        // list's own indicators.
        if(isFirstTime){
            showLoadingView();
            isFirstTime=false;
        }
        // A null search key asks for the hospital's doctors without a text filter, page mPage of
        // mPageSize rows.
        JDHttpClient.getInstance().requestDocList(getActivity(),hospitalId,null,mPage, mPageSize,
                    null, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {}) {
                        @Override
                        public void onRequestCallback(BaseBean<String> baseBean) {
                            super.onRequestCallback(baseBean);
                            dismissLoadingView();
                            if(baseBean.isSuccess()){
                                DoctorListDao model = JSONObject.parseObject(baseBean.getData(),DoctorListDao.class);
                                List<DoctorEntity> list = model.getList();
                                totalPage = model.getPages();
                                int size=list.size();
                                // An empty page sets the empty view and leaves the current rows as
                                // they are, for both refresh and load-more.
                                if(size!=0){
                                    if(isLoadMore) {
                                        mAdapter.addData(list);
                                        mAdapter.loadMoreComplete();
                                        mSwipeRefreshLayout.setEnabled(true);
                                        // A short page means there are no more rows. With
                                        // BaseQuickAdapter, false keeps the end-of-list footer
                                        // visible.
                                        if(size<mPageSize)mAdapter.loadMoreEnd(false);
                                    }else{
                                        mAdapter.setNewData(list);
                                    }
                                }else{
                                    mAdapter.setEmptyView(R.layout.empty_view);
                                }
                            }else{
                                // Steps the page back after a failure, so a retried load-more asks
                                // for the same page: 3 becomes 2, and both 2 and 1 become 1.
                                mPage=mPage-1<=1?1:mPage-1;
                                Toast.makeText(getActivity(), R.string.error_tip_no_network,
                                        Toast.LENGTH_LONG).show();
                                mAdapter.loadMoreFail();
                            }
                        }
                    });
    }

    @Override
    public boolean onBackPress() {
        return false;
    }


    /**
     * 打开问诊记录
     */
    void clickMyConsult(){
        startActivity(new Intent(getActivity(),ConsultListActivity.class));
    }

}
