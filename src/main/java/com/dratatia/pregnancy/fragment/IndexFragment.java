/*
 * Builds a home screen as one vertical RecyclerView over the shared data list, with three rows: a
 * banner at index 0, notices and function links at index 1, and a function list at index 2.
 * getContentView creates empty holder objects, builds the adapter over them, then starts the
 * network requests. Each response fills its own holder and redraws only its own row, addressed by
 * index. Pull-to-refresh reruns the same requests after a one-second delay. Taps on notice labels
 * and other buttons resolve a URL through further requests and open it in WebCommonActivity, or
 * open MyNotificationActivity for notices of type notify.
 */
package com.dratatia.pregnancy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.activity.MyNotificationActivity;
import com.dratatia.pregnancy.activity.WebCommonActivity;
import com.dratatia.pregnancy.adapter.MultipleItemQuickAdapter;
import com.dratatia.pregnancy.bean.BannerDao;
import com.dratatia.pregnancy.bean.BannerEntity;
import com.dratatia.pregnancy.bean.BaseBean;
import com.dratatia.pregnancy.bean.FunctionEntity;
import com.dratatia.pregnancy.bean.FunctionListDao;
import com.dratatia.pregnancy.bean.FunctionListDaoNew;
import com.dratatia.pregnancy.bean.GoodNews;
import com.dratatia.pregnancy.bean.GoodNewsBean;
import com.dratatia.pregnancy.bean.KnowledgeDao;
import com.dratatia.pregnancy.bean.MultipleItem;
import com.dratatia.pregnancy.bean.NotificationDynamicBean;
import com.dratatia.pregnancy.bean.NotificationInfo;
import com.dratatia.pregnancy.bean.SocialDao;
import com.dratatia.pregnancy.bean.URLEntity;
import com.dratatia.pregnancy.bean.model.FunctionItem;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.JDHttpClient;
import com.dratatia.pregnancy.http.JDHttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.dratatia.pregnancy.listener.OnMainFuncClickListener;
import com.dratatia.pregnancy.utils.JDUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndexFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String BUNDLE_TITLE = "title";
    public List<String> urlList = new ArrayList<>();

    private int distance = 0;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private FunctionListDao mFunctionListDao; // 功能入口
    private FunctionListDaoNew mFunctionListDaoNew;
    private KnowledgeDao mKnowledgeDao;
    private SocialDao mSocialDao;
    private NotificationInfo mNotificationInfo;
    private BannerDao mBannerDao;
    private View view;
    MultipleItemQuickAdapter multipleItemAdapter;
    private Long hospitalId;

    /**
     * initAdapter fixes the row order: index 0 is the banner, 1 wraps mFunctionListDao, 2 wraps
     * mFunctionListDaoNew. The request callbacks redraw rows by these indices, so inserting a row
     * ahead of them would make the callbacks redraw the wrong one.
     */
    List<MultipleItem> data = new ArrayList<>();
    GoodNews goodNews = new GoodNews();
    List<GoodNewsBean> list = new ArrayList<>();

    /**
     * The title travels in the fragment arguments under BUNDLE_TITLE, so it is still there when
     * the system recreates the fragment.
     */
    public static IndexFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        IndexFragment tabFragment = new IndexFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);
        hospitalId = fanrApp.userManager.getUserBean().getHospitalId();
        EventBus.getDefault().register(this);
        // 模拟一些假数据
        mBannerDao = new BannerDao();
        // The banner list starts with one default-constructed entry, so row 0 has something to
        // bind until requestRollPics replaces the list.
        List<BannerEntity> bannerEntities = new ArrayList<>();
        BannerEntity bannerEntity = new BannerEntity();
        bannerEntities.add(bannerEntity);
        mBannerDao.setBannerEntities(bannerEntities);
        mFunctionListDao = new FunctionListDao();
        mFunctionListDaoNew = new FunctionListDaoNew();
        mKnowledgeDao = new KnowledgeDao();
        mSocialDao = new SocialDao();
        mNotificationInfo = new NotificationInfo();
        ArrayList<NotificationDynamicBean> list = new ArrayList<>();
        mNotificationInfo.setList(list);


        // The adapter and its three rows must exist before initDataSource runs, because every
        // response callback writes into data or calls notifyItemChanged on multipleItemAdapter.
        initAdapter();
        // 设置下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initDataSource();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics library can
        // time each visit to this screen.
        MobclickAgent.onPageStart("首页"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }


    @Override
    public void onRefresh() {
        // Load-more stays off while the refresh is pending and is turned back on by the delayed
        // task.
        multipleItemAdapter.setEnableLoadMore(false);
        // The Handler binds to the calling thread's looper, which for refresh callbacks is the
        // main thread, so the task runs there after 1000 ms. The task only starts new requests, so
        // the spinner is cleared after that delay whether or not any response has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initDataSource();
                mSwipeRefreshLayout.setRefreshing(false);
                multipleItemAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void updateRead() {
        HttpApi.getUnReadNum(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String json) {
                // The raw response is passed on unchanged in a local broadcast, and the receivers
                // of that action do the parsing.
                JDUtils.sendLocalBroadcast("com.dratatia.pregnancy.refresh_unread", json);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFault(String json, Integer code) {

            }
        }, getActivity()));
    }

    @Override
    protected void initDataSource() {
        // The banner, unread-count, new-function, function-list and notice requests start back to
        // back without waiting on each other. Their callbacks run in whatever order the responses
        // arrive, and each fills only its own holder and row.
        requestRollPics();
        updateRead();
        HttpResponseHandler httpResponseHandler = new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String data) {
                List<FunctionEntity> functionEntities = JSON.parseArray(data, FunctionEntity.class);
                mFunctionListDaoNew.setFunctionListEntities(functionEntities);
                // Index 2 is the FUNCTIONLIST row that wraps mFunctionListDaoNew.
                multipleItemAdapter.notifyItemChanged(2);

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFault(String json, Integer code) {

                Logger.e(json);
            }
        }, getActivity());
        HttpApi.getNewFunction(httpResponseHandler, false, true, false);
        HttpApi.requestFunctionList(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String data) {
                if (data != null) {
                    try {
                        List<FunctionItem> functionItems = JSON.parseArray(data, FunctionItem.class);
                        // requestNotice also redraws row 1, but the two requests write different
                        // parts of mFunctionListDao: the entities here and the notice list there.
                        // Neither overwrites the other.
                        mFunctionListDao.setFunctionListEntities(functionItems);
                        multipleItemAdapter.notifyItemChanged(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(e.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
                // Only this request's callbacks dismiss the loading view, on completion and on
                // fault alike.
                dismissLoadingView();
            }

            @Override
            public void onFault(String json, Integer code) {

                ToastUtils.showShort(json);
                dismissLoadingView();
            }
        }, getActivity()), true);
        requestNotice();
    }


    private void requestRollPics() {
        HttpApi.requestBannerList(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String json) {
                List<BannerEntity> bannerEntities = JSONObject.parseArray(json, BannerEntity.class);
                mBannerDao.setBannerEntities(bannerEntities);
                // Row 0 is replaced rather than only notified, re-wrapped around the same
                // mBannerDao. This needs initAdapter to have added row 0 first, or set throws
                // IndexOutOfBoundsException.
                data.set(0, new MultipleItem(MultipleItem.TOPBANNER, MultipleItem.IMG_SPAN_SIZE, mBannerDao));
                multipleItemAdapter.notifyItemChanged(0);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFault(String json, Integer code) {
                ToastUtils.showShort(json);
            }
        }, getActivity()), "banner");
    }


    private void requestNotice() {
        HttpApi.getNotificationList(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String json) {
                try {
                    // A parse error is only printed, which leaves the earlier notice list in
                    // mFunctionListDao and row 1 unchanged.
                    List<NotificationDynamicBean> notices = JSONArray.parseArray(json, NotificationDynamicBean.class);
                    // requestNotify later reads this list by click position.
                    mFunctionListDao.setList(notices);
                    multipleItemAdapter.notifyItemChanged(1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFault(String json, Integer code) {

            }
        }, getActivity()), "new", 1, 10);
    }


    @Override
    public void initAdapter() {
        // The rows are added in this order, and the callbacks later address them as indices 0, 1
        // and 2.
        data.add(new MultipleItem(MultipleItem.TOPBANNER, MultipleItem.IMG_SPAN_SIZE, mBannerDao));
        // 最新公告、链接
        data.add(new MultipleItem(MultipleItem.VIPSERVICE, MultipleItem.TEXT_SPAN_SIZE, mFunctionListDao));
        // 功能入口
        data.add(new MultipleItem(MultipleItem.FUNCTIONLIST, MultipleItem.TEXT_SPAN_SIZE, mFunctionListDaoNew));

        multipleItemAdapter = new MultipleItemQuickAdapter(getActivity(), data);
        multipleItemAdapter.setOnMainFuncClickListener(new OnMainFuncClickListener() {
            // 首页主要功能

            @Override
            public void onItemFuncClick(View view) {
                switch (view.getId()) {
                    case R.id.rl_notice://最新公告
                        // The position comes from a static field on the adapter rather than from
                        // this click, so it is whatever value the adapter last stored there.
                        int pos = MultipleItemQuickAdapter.pos;
                        requestNotify(pos, "announce");
                        break;
                    case R.id.zxkt://在线课堂
                        getKeyValue("CLASS_ONLINE_2017");
                        break;
                    case R.id.zjzd://专家指导
                        getKeyValue("EXPERT_GUIDANCE_2017");
                }
            }

            @Override
            public void onItemFuncClick(int position, View v) {
                // Here the adapter supplies the position directly, and requestNotify uses it as an
                // index into the notice list.
                if (v.getId() == R.id.notice_fast_label) { // 点击快捷标签 （通知 or 最新公告）
                    requestNotify(position, "announce");
                }
            }
        });
        // 功能列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(multipleItemAdapter);
    }

    /**
     * 点击快捷标签 （重点通知、最新公告、GOOD_NEWS）关联跳转通知带
     */
    public void getKeyValue(String key) {
        // Only these keys send a request. Any other key falls through and does nothing.
        switch (key) {
            case "announce"://最新公告
            case "goodnews"://最新动态
            case "CLASS_ONLINE_2017"://在线课堂
            case "EXPERT_GUIDANCE_2017"://专家指导
                HttpApi.getUrlInfo(new HttpResponseHandler(new OnHTTPResponseListener() {
                    @Override
                    public void onSucess(String data) {
                        // An empty body opens nothing. Otherwise setValue becomes the page URL and
                        // name becomes its title.
                        if (!TextUtils.isEmpty(data)) {
                            URLEntity urlInfo = JSON.parseObject(data, URLEntity.class);
                            Intent webAll = new Intent(getActivity(), WebCommonActivity.class);
                            webAll.putExtra("urlstr", urlInfo.getSetValue());
                            webAll.putExtra("name", urlInfo.getName());
                            startActivity(webAll);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFault(String json, Integer code) {
                        ToastUtils.showShort(json);
                    }
                }, getActivity(), false), key);
                break;
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 通知（公告）
     */
    private void requestNotify(int position, String type) {
        try {
            // position must fall within mFunctionListDao.getList(). An out-of-range index, a null
            // list or a null type throws, the outer catch swallows the exception, and the tap does
            // nothing.
            NotificationDynamicBean notificationDynamicBean = mFunctionListDao.getList().get(position);
            if (notificationDynamicBean != null && notificationDynamicBean.getType().equals("notify")) {
                Intent notify = new Intent(getActivity(), MyNotificationActivity.class);
                // Because the host activity starts it, the result with request code 2021 goes to
                // the activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(notify, 2021);
            } else if (notificationDynamicBean != null && notificationDynamicBean.getType().equals("dynamic")) {
                JDHttpClient.getInstance().requestBBSURL(getActivity(), type, new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(BaseBean<String> baseBean) {
                        super.onRequestCallback(baseBean);
                        if (baseBean.isSuccess()) {
                            try {
                                JSONObject parseObject = JSON.parseObject(baseBean.getData());
                                Intent webAll = new Intent(getActivity(), WebCommonActivity.class);
                                // The detail URL is the value field of the returned JSON plus the
                                // notice id. For example, value "V" with id 42 gives
                                // "V?noticeId=42".
                                webAll.putExtra("urlstr", parseObject.getString("value") + "?noticeId=" + notificationDynamicBean.getId());
                                webAll.putExtra("name", "公告详情");
                                startActivity(webAll);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                // Any other type, or a null entry, falls back to getKeyValue, which looks up the
                // URL stored under the type key itself.
                getKeyValue(type);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onBackPress() {
        return false;
    }
}
