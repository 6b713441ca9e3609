/*
 * Shows a list of articles in a RecyclerView inside a SmartRefreshLayout, in one of two modes that
 * initData picks from the SEARCH_FLAG argument. In list mode it fetches pages from the server:
 * onRefresh sets pageNum to 1 and onLoadMore raises it, then both call initData again, whose HTTP
 * callbacks replace the rows for page 1 and append rows for later pages. In search mode it builds
 * the rows once from a JSON SearchEntity passed in the arguments, with paging turned off. The data
 * list is shared with the adapter, so callbacks change it in place and then notify the adapter.
 * initData relies on the adapter that initWidget creates.
 */
package com.dratatia.pregnancy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.activity.WebCommonActivity;
import com.dratatia.pregnancy.adapter.IndexSearchAdapter;
import com.dratatia.pregnancy.adapter.SectionNormalMultipleEntity;
import com.dratatia.pregnancy.bean.ArticleEntity;
import com.dratatia.pregnancy.bean.SearchEntity;
import com.dratatia.pregnancy.bean.SimplePageBean;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.dratatia.pregnancy.message.BusMessageEvent;
import com.dratatia.pregnancy.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndexSubNewsFragment extends BaseFragmentNew implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Rows that the adapter shows; each article becomes a TYPE_ARTICALE entry, and search mode puts one
     * section-header row first.
     */
    List<SectionNormalMultipleEntity> data = new ArrayList<>();
    /**
     * Holds the latest page or search result; each successful response replaces it before its rows
     * are copied into data.
     */
    List<ArticleEntity> articleEntities = new ArrayList<>();

    @BindView(R.id.base_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Built over the same data list object, so adding or clearing rows in data followed by a
     * notify call is enough to refresh the screen.
     */
    private IndexSearchAdapter mIndexSearchAdapter;
    /**
     * Argument keys: KEY holds an int category id in list mode but a SearchEntity JSON string in
     * search mode.
     */
    private static final String KEY = "key";
    private static final String REFRESH_SUPPORT = "refresh_support";
    private static final String TYPE = "type";
    private static final String IS_INDEX = "is_index";

    /**
     * Category id sent with each list request in list mode; in search mode it holds the result
     * type read from TYPE.
     */
    private Integer id;

    /**
     * List-mode factory; it never sets SEARCH_FLAG, so getBoolean reads false and initData takes
     * the paged server path, with isIndex choosing the endpoint.
     */
    public static IndexSubNewsFragment newInstance(Integer key, boolean isIndex, boolean showRefresh, String code, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY, key);
        bundle.putBoolean(REFRESH_SUPPORT, showRefresh);
        bundle.putBoolean(IS_INDEX, isIndex);
        bundle.putString("code", code);
        bundle.putString("type", type);
        IndexSubNewsFragment fragment = new IndexSubNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Search-mode factory; key must parse as a SearchEntity, and only type 3 makes articles show.
     */
    public static IndexSubNewsFragment newInstance(String key, boolean searchFlag, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, key);
        bundle.putBoolean(SEARCH_FLAG, searchFlag);
        bundle.putInt(TYPE, type);
        IndexSubNewsFragment fragment = new IndexSubNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pages are 1-based, 20 records per request; pageNum is read by the response callbacks to
     * decide between replacing and appending.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 20;
    private static final String SEARCH_FLAG = "search_flag";
    private boolean searchFlag = false;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        initData();
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);

        // The click handler below reads rows from data by position, so positions match data only
        // while the adapter adds no header view of its own.
        mIndexSearchAdapter = new IndexSearchAdapter(R.layout.item_layout_header, data);
        mIndexSearchAdapter.openLoadAnimation();
        mIndexSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry a title rather than an ArticleEntity, so casting their content
                // would fail.
                if (data.get(position).isHeader) {
                    return;
                }
                ArticleEntity articleEntity = (ArticleEntity) data.get(position).getContent();
                // Opens the article's link together with its id, summary, picture and list
                // position.
                WebCommonActivity.show(getActivity(), articleEntity.getHrefUrl(), 36L, "", "文章详情", articleEntity.getInfo(), articleEntity.getPicPath(), Long.valueOf(articleEntity.getId()), position, "news");
                //调用新增阅读量接口
                HttpApi.increaseReadArticle(new HttpResponseHandler(new OnHTTPResponseListener() {
                    @Override
                    public void onSucess(String result) {
                        // After the server accepts the read, the count is bumped locally: an empty
                        // value becomes "0" then "1", and "41" becomes "42"; the row is then
                        // redrawn without reloading the page.
                        if (data != null || data.size() > 0) {
                            if (TextUtils.isEmpty(articleEntity.getReadNumber())) {
                                articleEntity.setReadNumber("0");
                            }
                            int readNumber = Integer.valueOf(articleEntity.getReadNumber()) + 1;
                            articleEntity.setReadNumber(readNumber + "");
                            data.get(position).setContent(articleEntity);
                            mIndexSearchAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg, Integer errorCode) {

                    }

                    @Override
                    public void onComplete() {
                        // These finish calls also end any refresh or load-more still showing when
                        // the read request ends.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();

                    }
                }, getActivity(), false), articleEntity.getId());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mIndexSearchAdapter);
        mSmartRefreshLayout = (SmartRefreshLayout) findView(R.id.sm_refresh);
    }

    @Override
    protected void initData() {
        // initData runs again on every refresh and load-more, so the mode and the listener setup
        // below are applied again each time.
        searchFlag = getArguments().getBoolean(SEARCH_FLAG);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Content is blocked during refresh and loading so the user cannot tap rows while data is
        // being replaced.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setDisableContentWhenLoading(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        if (!searchFlag) {
            //不是搜索
            id = getArguments().getInt(KEY);
            // IS_INDEX false takes the category page endpoint; true takes the index endpoint,
            // which also sends the code argument and a hospital id.
            if (!getArguments().getBoolean(IS_INDEX)) {
                HttpApi.getCmsArticlePage(new HttpResponseHandler(new OnHTTPResponseListener() {
                    @Override
                    public void onSucess(String result) {
                        SimplePageBean simplePageBean = JSON.parseObject(result, SimplePageBean.class);
                        // The records are turned back into a JSON string and parsed again as a
                        // list of ArticleEntity.
                        articleEntities = JSON.parseArray(simplePageBean.getRecords().toString(), ArticleEntity.class);
                        if (pageNum == 1) {
                            // An empty first page clears the rows and sets the empty view.
                            if (articleEntities == null || (articleEntities != null && articleEntities.size() == 0)) {
                                data.clear();
                                mIndexSearchAdapter.notifyDataSetChanged();
                                EmptyLayout emptyLayout = new EmptyLayout(getActivity());
                                emptyLayout.setNoDataContent("暂时没有数据");
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                                mIndexSearchAdapter.setEmptyView(emptyLayout);
                            } else {
                                // Clearing first makes a refresh replace the old rows instead of
                                // adding to them; setNewData is handed the same list the adapter
                                // already holds.
                                data.clear();
                                for (ArticleEntity s : articleEntities) {
                                    SectionNormalMultipleEntity e = new SectionNormalMultipleEntity(s, IndexSearchAdapter.TYPE_ARTICALE);
                                    data.add(e);
                                }
                                mIndexSearchAdapter.setNewData(data);
                                mIndexSearchAdapter.notifyDataSetChanged();

                            }
                        } else {
                            // A later page's records are appended; the server's last page also
                            // ends load-more.
                            for (ArticleEntity s : articleEntities) {
                                SectionNormalMultipleEntity e = new SectionNormalMultipleEntity(s, IndexSearchAdapter.TYPE_ARTICALE);
                                data.add(e);
                            }
                            mIndexSearchAdapter.notifyDataSetChanged();
                            // The end of data is only checked for pages after the first: with 3
                            // pages, loading page 3 gives 3 >= 3 and turns off further load-more.
                            if (pageNum >= simplePageBean.getPages()) {
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }


                    }

                    @Override
                    public void onFault(String errorMsg, Integer errorCode) {
                        // A failed load-more asks for the same page next time.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Even on failure the spinner has to be stopped, or the blocked content
                        // stays blocked.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        // IS_INDEX is read from the arguments again here, inside the branch taken
                        // when it is false.
                        if (getArguments().getBoolean(IS_INDEX)) {
                            EventBus.getDefault().post(new BusMessageEvent(200, null, null));

                        }
                    }
                }, getActivity()), id, pageNum, pageSize);
            } else {

                // The index request is started 200 ms later on the RecyclerView's handler; the
                // hospital id sent is the logged-in user's, as a string, or "36" when there is no
                // user or no hospital id.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //首页新闻
                        HttpApi.getCmsArticleIndex(new HttpResponseHandler(new OnHTTPResponseListener() {
                            @Override
                            public void onSucess(String result) {
                                SimplePageBean simplePageBean = JSON.parseObject(result, SimplePageBean.class);
                                articleEntities = JSON.parseArray(simplePageBean.getRecords().toString(), ArticleEntity.class);
                                if (pageNum == 1) {
                                    // Same page handling as the category endpoint: page 1 replaces
                                    // the rows or shows the empty view, and later pages append and
                                    // may stop load-more.
                                    if (articleEntities == null || (articleEntities != null && articleEntities.size() == 0)) {
                                        data.clear();
                                        mIndexSearchAdapter.notifyDataSetChanged();
                                        EmptyLayout emptyLayout = new EmptyLayout(getActivity());
                                        emptyLayout.setNoDataContent("暂时没有数据");
                                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                                        mIndexSearchAdapter.setEmptyView(emptyLayout);
                                    } else {
                                        data.clear();
                                        for (ArticleEntity s : articleEntities) {
                                            SectionNormalMultipleEntity e = new SectionNormalMultipleEntity(s, IndexSearchAdapter.TYPE_ARTICALE);
                                            data.add(e);
                                        }
                                        mIndexSearchAdapter.setNewData(data);
                                        mIndexSearchAdapter.notifyDataSetChanged();

                                    }
                                } else {
                                    for (ArticleEntity s : articleEntities) {
                                        SectionNormalMultipleEntity e = new SectionNormalMultipleEntity(s, IndexSearchAdapter.TYPE_ARTICALE);
                                        data.add(e);
                                    }
                                    mIndexSearchAdapter.notifyDataSetChanged();
                                    if (pageNum >= simplePageBean.getPages()) {
                                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }


                            }

                            @Override
                            public void onFault(String errorMsg, Integer errorCode) {
                                // Undoes onLoadMore's increment so the next pull asks for the
                                // failed page again.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                                mSmartRefreshLayout.finishRefresh();
                                mSmartRefreshLayout.finishLoadMore();
                            }

                            @Override
                            public void onComplete() {
                                mSmartRefreshLayout.finishRefresh();
                                mSmartRefreshLayout.finishLoadMore();
                                // In this branch the flag is set, so a BusMessageEvent with code
                                // 200 is posted each time an index request ends, whether it
                                // succeeded or failed.
                                if (getArguments().getBoolean(IS_INDEX)) {
                                    EventBus.getDefault().post(new BusMessageEvent(200, null, null));

                                }
                            }
                        }, getActivity(), false), id, pageNum, pageSize, getArguments().getString("code"), MyApplication.getInstance().userManager.getUserBean() != null && MyApplication.getInstance().userManager.getUserBean().getHospitalId() != null ? MyApplication.getInstance().userManager.getUserBean().getHospitalId().toString() : "36");
                    }
                }, 200);
            }

            // Runs right after the request is queued, before any response, so it only redraws the
            // rows already held.
            mIndexSearchAdapter.notifyDataSetChanged();
        } else {
            // Search results come only from the arguments, so refresh and load-more are turned off
            // and pageNum is never used.
            mSmartRefreshLayout.setEnableLoadMore(false);
            mSmartRefreshLayout.setEnableRefresh(false);
            id = getArguments().getInt(TYPE);
            SearchEntity searchEntity = JSON.parseObject(getArguments().getString(KEY), SearchEntity.class);
            // Only type 3 takes the article list; for any other type articleEntities keeps its
            // previous value, which on first use is the empty list.
            if (id == 3) {
                articleEntities = searchEntity.getArticle();
            }
            data.clear();
            if (articleEntities != null && articleEntities.size() > 0) {
                // A section header row titled "文章" with a "更多" label goes first, so two articles
                // give three rows and the articles sit at positions 1 and 2.
                SectionNormalMultipleEntity s = new SectionNormalMultipleEntity(true, "文章", true, "更多");
                data.add(s);
                for (int i = 0; i < articleEntities.size(); i++) {
                    SectionNormalMultipleEntity e = new SectionNormalMultipleEntity(articleEntities.get(i), IndexSearchAdapter.TYPE_ARTICALE);
                    data.add(e);
                }
            }
            // No setNewData is needed here because the adapter already holds the data list.
            mIndexSearchAdapter.notifyDataSetChanged();

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_sub_news;
    }


}
