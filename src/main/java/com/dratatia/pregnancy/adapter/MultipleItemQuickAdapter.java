/*
 * Binds the home screen's header rows in a RecyclerView. Each MultipleItem's view type picks a
 * layout and a branch in convert, which fills one of these: a banner, a notice marquee with five
 * shortcut entries, tabbed function pages, a good-news marquee, knowledge tabs over an article
 * list, a social post list, or topic buttons. Clicks on row views come back to onClick, which
 * forwards them to the OnMainFuncClickListener or the SocialMoreTopicsListener. The nested
 * KnowledgeAdapter and SocialAdapter report item clicks to onItemClick, which opens web pages.
 * Both listener setters need to run before the user can tap these rows, because the click paths
 * call the listeners directly.
 */
package com.dratatia.pregnancy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.activity.WebCommonActivity;
import com.dratatia.pregnancy.activity.WebDetailViewActivity;
import com.dratatia.pregnancy.bean.FunctionEntity;
import com.dratatia.pregnancy.bean.KnowLedgeDetail;
import com.dratatia.pregnancy.bean.KnowLedgeEntity;
import com.dratatia.pregnancy.bean.MultipleItem;
import com.dratatia.pregnancy.bean.SocialEntity;
import com.dratatia.pregnancy.bean.model.FunctionItem;
import com.dratatia.pregnancy.fragment.index.SubFunctionFragments;
import com.dratatia.pregnancy.fragment.index.TabFragmentAdapter;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.dratatia.pregnancy.listener.OnMainFuncClickListener;
import com.dratatia.pregnancy.listener.SetTitleListener;
import com.dratatia.pregnancy.listener.SocialMoreTopicsListener;
import com.dratatia.pregnancy.loader.GlideImageLoader;
import com.dratatia.pregnancy.storage.JDStorage;
import com.dratatia.pregnancy.utils.Utils;
import com.dratatia.pregnancy.view.MarqueeView;
import com.dratatia.pregnancy.view.banner.Banner;
import com.dratatia.pregnancy.view.banner.listener.OnBannerListener;
import com.dratatia.pregnancy.widget.NavigationTabStrip;
import com.dratatia.pregnancy.widget.WrapViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页-顶部多视图 adapter（轮播、VIP、九宫格、跑马灯、知识库等）。
 */
public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Used for Glide loads, toasts and starting activities, and cast to FragmentActivity when the
     * function-list row is bound, so it must be an activity context for that row to show pages.
     */
    private Context context;
    private VipAdapter vipAdapter;
    /**
     * Receives notice, good-news, marquee-item and topic clicks; assigned only through
     * setOnMainFuncClickListener.
     */
    private OnMainFuncClickListener onMainFuncClickListener;
    /**
     * Receives the click on the "more circles" row; assigned only through
     * setSocialMoreTopicsListener.
     */
    private SocialMoreTopicsListener socialMoreTopicsListener;

    /**
     * Replaced each time a knowledge row is bound; the tab-switch callback writes fetched articles
     * into whichever instance this field holds when the response arrives.
     */
    private KnowledgeAdapter knowledgeAdapter;
    /**
     * Rebuilt with fresh fragments and titles every time the function-list row is bound.
     */
    private TabFragmentAdapter tabFragmentAdapter;
    /**
     * Recreated on every bind of the social row, so it always wraps the latest post list.
     */
    private SocialAdapter socialAdapter;
    /**
     * Static, so it is shared by every instance: it holds the last raw marquee index passed to
     * setTitle, before the modulo is applied.
     */
    public static int pos;

    /**
     * Item type TOPBANNER maps to the banner layout, VIPSERVICE to the notice and function-entry
     * layout, and FUNCTIONLIST to the tabbed function list; convert switches on these same types.
     */
    public MultipleItemQuickAdapter(Context context, List data) {
        // The base adapter keeps the list, and each addItemType call ties an item type to the
        // layout it inflates.
        super(data);
        this.context = context;
        addItemType(MultipleItem.TOPBANNER, R.layout.head_view_bannber);
        addItemType(MultipleItem.VIPSERVICE, R.layout.head_view_vip);
        addItemType(MultipleItem.FUNCTIONLIST, R.layout.head_view_main_func);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultipleItem item) {
        switch (baseViewHolder.getItemViewType()) {
            case MultipleItem.TOPBANNER:
                Banner banner = baseViewHolder.itemView.findViewById(R.id.banner);
                // A null entity list skips the whole banner setup, so the banner gets no images or
                // click handler on this bind.
                if (item.getmBannerDao().getBannerEntities() != null) {
                    // The paths are added in the same order as the entities, so the position the
                    // banner reports maps straight back to the entity with the same index in the
                    // click handler.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < item.getmBannerDao().getBannerEntities().size(); i++) {
                        list.add(Utils.getAbsolutePath(item.getmBannerDao().getBannerEntities().get(i).getPath()));
                    }
                    banner
                            .setImages(list)
                            .setImageLoader(new GlideImageLoader())
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Banner entries with a null or empty URL ignore taps; the
                                    // others open WebCommonActivity with the entry's title, URL
                                    // and type "news".
                                    if (!TextUtils.isEmpty(item.getmBannerDao().getBannerEntities().get(position).getUrl())) {
                                        Intent intent = new Intent(baseViewHolder.itemView.getContext(), WebCommonActivity.class);
                                        intent.putExtra("name",item.getmBannerDao().getBannerEntities().get(position).getTitle());
                                        intent.putExtra("urlstr", item.getmBannerDao().getBannerEntities().get(position).getUrl());
                                        intent.putExtra("type", "news");
                                        baseViewHolder.itemView.getContext().startActivity(intent);
                                    }
                                }
                            })
                            .start();
                }
                break;
            case MultipleItem.VIPSERVICE:
                // The notice setup runs inside a try: any exception during it hides rl_notice
                // through setGone(..., false), the same way an empty list does.
                try {
                    List<String> strs = new ArrayList<>();
                    if (item != null && item.getmFunctionListDao() != null && item.getmFunctionListDao().getList() != null && item.getmFunctionListDao().getList().size() > 0) {
                        baseViewHolder.setVisible(R.id.rl_notice, true);
                        for (int i = 0; i < item.getmFunctionListDao().getList().size(); i++) {
                            // Each marquee line is the notice content cut to its first 40
                            // characters, with "公告内容" standing in for null; for example, a
                            // 55-character content keeps characters 0–39.
                            strs.add(item.getmFunctionListDao().getList().get(i).getContent() == null ? "公告内容" : (item.getmFunctionListDao().getList().get(i).getContent().length() > 40 ? item.getmFunctionListDao().getList().get(i).getContent().substring(0, 40) : item.getmFunctionListDao().getList().get(i).getContent()));
                        }
                        if (strs.size() > 0) {
                            MarqueeView marqueeView = baseViewHolder.getView(R.id.notice_fast_label);
                            final TextView tv = baseViewHolder.getView(R.id.notice_title);
                            try {
                                // Shows the first notice's title before the marquee starts, cut to
                                // 10 characters or replaced by "公告标题" when null; exceptions here
                                // are swallowed so the marquee still starts.
                                tv.setText(item.getmFunctionListDao().getList().get(0).getTitle() == null ? "公告标题" : (item.getmFunctionListDao().getList().get(0).getTitle().length() > 10 ? item.getmFunctionListDao().getList().get(0).getTitle().substring(0, 10)
                                        : item.getmFunctionListDao().getList().get(0).getTitle()));
                            } catch (Exception e) {
                            }
                            marqueeView.setSetTitleListener(new SetTitleListener() {
                                @Override
                                public void setTitle(final int pos) {
                                    // The marquee index can run past the list, so it is wrapped
                                    // with modulo; with 3 notices, pos 7 gives 7 % 3 = 1, which
                                    // shows the second notice's title.
                                    MultipleItemQuickAdapter.pos = pos;
                                    try {
                                        tv.setText(item.getmFunctionListDao().getList().get(pos % strs.size()).getTitle() == null ? "公告标题" : (item.getmFunctionListDao().getList().get(pos % strs.size()).getTitle().length() > 10 ? item.getmFunctionListDao().getList().get(pos
                                                % strs.size()).getTitle().substring(0, 10) :
                                                item.getmFunctionListDao().getList().get(pos % strs.size()).getTitle()));
                                    } catch (Exception e) {
                                        Logger.e(e.getMessage());
                                    }

                                }
                            });//设置标题
                            // Starts scrolling the truncated lines; the click listener set next
                            // gets the position in that same list.
                            marqueeView.startWithList(strs);
                            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, TextView textView) {
                                    // Forwards the marquee position and the TextView's parent, so
                                    // the listener can tell which notice was tapped.
                                    onMainFuncClickListener.onItemFuncClick(position, (View) textView.getParent());
                                }
                            });
                            // A tap on the notice container goes to onClick, which passes the view
                            // itself to the listener.
                            baseViewHolder.getView(R.id.rl_notice).setOnClickListener(this);
                        }
                    } else {
                        // A null or empty notice list hides the notice area completely.
                        baseViewHolder.setGone(R.id.rl_notice, false);
                    }
                } catch (Exception e) {
                    baseViewHolder.setGone(R.id.rl_notice, false);
                    e.printStackTrace();
                }
                // The shortcut entries fill five fixed slots by index, 0 to 4. Entries past index
                // 4 are ignored, and if there are fewer than five, the remaining slots keep
                // whatever the layout or an earlier bind left in them.
                if (item != null && item.getmFunctionListDao() != null && item.getmFunctionListDao().getFunctionListEntities() != null && item.getmFunctionListDao().getFunctionListEntities().size() > 0) {
                    List<FunctionItem> functionItems = item.getmFunctionListDao().getFunctionListEntities();
                    for (int i = 0; i < functionItems.size(); i++) {
                        // Each slot loads its icon from the absolute path, with its own
                        // placeholder until the image loads, sets its label, and opens
                        // WebCommonActivity with that entry's URL and name on tap.
                        switch (i) {
                            case 0:
                                Glide.with(context).load(Utils.getAbsolutePath((functionItems.get(i).getIconPath()))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.guahao).into(((ImageView) baseViewHolder.getView(R.id.gh_img)));
                                baseViewHolder.setText(R.id.gh_tv, functionItems.get(i).getName());
                                baseViewHolder.getView(R.id.guahao).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The click reads the captured list when it fires, so it
                                        // uses the data from this bind, not from later binds.
                                        WebCommonActivity.show(context, functionItems.get(0).getFunctionUrl(), functionItems.get(0).getName());
                                    }
                                });
                                break;
                            case 1:
                                Glide.with(context).load(Utils.getAbsolutePath((functionItems.get(i).getIconPath()))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.home_icon_registration).into(((ImageView) baseViewHolder.getView(R.id.bdqh_img)));
                                baseViewHolder.setText(R.id.bdqh_tv, functionItems.get(i).getName());
                                baseViewHolder.getView(R.id.baodao).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        WebCommonActivity.show(context, functionItems.get(1).getFunctionUrl(), functionItems.get(1).getName());
                                    }
                                });
                                break;
                            case 2:
                                Glide.with(context).load(Utils.getAbsolutePath((functionItems.get(i).getIconPath()))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.home_icon_pay).into(((ImageView) baseViewHolder.getView(R.id.jf_img)));
                                baseViewHolder.setText(R.id.jf_tv, functionItems.get(i).getName());
                                baseViewHolder.getView(R.id.jiaofei).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        WebCommonActivity.show(context, functionItems.get(2).getFunctionUrl(), functionItems.get(2).getName());
                                    }
                                });
                                break;
                            case 3:
                                Glide.with(context).load(Utils.getAbsolutePath((functionItems.get(i).getIconPath()))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.home_icon_queueing).into(((ImageView) baseViewHolder.getView(R.id.pdxx_img)));
                                baseViewHolder.setText(R.id.pdxx_tv, functionItems.get(i).getName());
                                baseViewHolder.getView(R.id.queue).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        WebCommonActivity.show(context, functionItems.get(3).getFunctionUrl(), functionItems.get(3).getName());
                                    }
                                });
                                break;
                            case 4:
                                Glide.with(context).load(Utils.getAbsolutePath((functionItems.get(i).getIconPath()))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.home_icon_blood).into(((ImageView) baseViewHolder.getView(R.id.yycx_img)));
                                baseViewHolder.setText(R.id.yycx_tv, functionItems.get(i).getName());
                                baseViewHolder.getView(R.id.yuyue).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        WebCommonActivity.show(context, functionItems.get(4).getFunctionUrl(), functionItems.get(4).getName());
                                    }
                                });
                                break;
                        }
                    }
                }
                break;
            case MultipleItem.FUNCTIONLIST:
                // Any failure here, such as a null getmFunctionListDaoNew or a context that is not
                // a FragmentActivity, is logged, and the row is left without pages.
                try {
                    baseViewHolder.setNestView(R.id.root_fun_list);
                    TabLayout funTab = baseViewHolder.getView(R.id.fun_tab);
                    WrapViewPager funViewPager = baseViewHolder.getView(R.id.fun_view_pg);
                    funTab.setTabIndicatorFullWidth(false);//设置指示器是否和title文字宽度相同
                    funTab.setFocusable(true);
                    funTab.setFocusableInTouchMode(true);
                    funTab.requestFocus();//请求获取焦点
                    List<Fragment> list = new ArrayList<>();
                    // When this list is null, no tabs, fragments or pager adapter are created.
                    List<FunctionEntity> entities = item.getmFunctionListDaoNew().getFunctionListEntities();
                    if (entities != null) {
                        String[] titles = new String[entities.size()];
                        for (int i = 0; i < entities.size(); i++) {
                            // Each category's functions are serialized to JSON with fastjson and
                            // handed to its own SubFunctionFragments page. This gives one
                            // fragment, one tab and one title per entity, all at the same index.
                            list.add(SubFunctionFragments.newInstance(JSON.toJSONString(entities.get(i).getFunctions())));
                            TabLayout.Tab tab = funTab.newTab();
                            // The tab is tagged with its index as a string, for example "2" for
                            // the third category.
                            tab.setTag(""+i);
                            funTab.addTab(tab);
                            titles[i] = (entities.get(i).getName());
                        }
                        // The pager's adapter is attached only at the end of this block, after
                        // this call and the listener below.
                        funTab.setupWithViewPager(funViewPager, false);
                        // All three callbacks are empty, so tab switching relies only on the
                        // TabLayout–ViewPager link.
                        funTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });

                        // The fragments are managed by the hosting activity's support fragment
                        // manager. The adapter then gets the fragment list and the title array
                        // through two reset overloads before it is attached to the pager.
                        tabFragmentAdapter = new TabFragmentAdapter(((FragmentActivity) context).getSupportFragmentManager());
                        tabFragmentAdapter.reset(list);
                        tabFragmentAdapter.reset(titles);
                        funViewPager.setAdapter(tabFragmentAdapter);
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }

                break;
            case MultipleItem.GOODNEWS:
                try {
                    // The content is split on commas into marquee lines, so "a,b,c" gives three
                    // lines. A null content throws, and the exception is caught and printed below.
                    String str = item.getContent();
                    final List<String> goodNews = Arrays.asList(str.split(","));
                    MarqueeView marqueeView = baseViewHolder.getView(R.id.goodnews_fast_label);
                    marqueeView.startWithList(goodNews);
                    // Taps on the good-news container go through onClick; taps on a single line go
                    // to the listener with that line's position.
                    baseViewHolder.getView(R.id.rl_good_news).setOnClickListener(this);
                    marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            onMainFuncClickListener.onItemFuncClick(position, (View) textView.getParent());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MultipleItem.KNOWLEDGE:
                KnowLedgeEntity knowLedgeEntity = item.getmKnowledgeDao().getmKnowLedgeEntity();
                // When the knowledge entity is null, the whole row setup is skipped, including the
                // nested list.
                if (knowLedgeEntity != null) {
                    baseViewHolder.setNestView(R.id.task_nest);
                    baseViewHolder.setText(R.id.jrzs, knowLedgeEntity.getTitle());
                    RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_know);
                    NavigationTabStrip navigationTabStrip = baseViewHolder.getView(R.id.group_tab);
                    if (knowLedgeEntity.getContent() != null) {
                        // The tab titles array is sized to the category list; a null category
                        // leaves a null title at its index.
                        String tabTitles[] = new String[knowLedgeEntity.getContent().size()];
                        for (int i = 0; i < knowLedgeEntity.getContent().size(); i++) {
                            if (knowLedgeEntity.getContent().get(i) != null) {
                                tabTitles[i] = knowLedgeEntity.getContent().get(i).getName();
                            }
                        }
                        navigationTabStrip.setTitles(tabTitles);
                        // Selects the first tab before the listener below is registered.
                        navigationTabStrip.setTabIndex(0, true);
                        navigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
                            @Override
                            public void onStartTabSelected(String title, int index) {

                            }

                            @Override
                            public void onEndTabSelected(String title, int index) {
                                HttpApi.getCmsArticle(new HttpResponseHandler(new OnHTTPResponseListener() {
                                    @Override
                                    public void onSucess(String result) {
                                        List<KnowLedgeDetail> knowLedges = JSONObject.parseArray(result, KnowLedgeDetail.class);
                                        knowledgeAdapter.setNewData(knowLedges);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onFault(String errorMsg, Integer code) {

                                    }
                                }, context), knowLedgeEntity.getContent().get(index).getId(), 1, 20);
                            }
                        });
                        // The list initially shows the entity's detail list. The nested adapter
                        // sends item and child clicks back to this class's onItemClick and
                        // onItemChildClick.
                        knowledgeAdapter = new KnowledgeAdapter(context, knowLedgeEntity.getDetailList());
                        knowledgeAdapter.setOnItemChildClickListener(this);
                        knowledgeAdapter.setOnItemClickListener(this);
                        recyclerView.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
                        // Fixed size tells RecyclerView that adapter changes do not resize the
                        // list view itself.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setAdapter(knowledgeAdapter);
                    }
                }
                break;

            case MultipleItem.SOICAL_LABEL:
                List<SocialEntity> socialList = item.getmSocialDao().getSocialEntityList();
                // The "more circles" bar is visible only when the post list is non-null and has at
                // least one entry.
                if (socialList != null) {
                    if (socialList != null && socialList.size() == 0) {
                        baseViewHolder.getView(R.id.cicle_ll).setVisibility(View.GONE);
                    } else {
                        baseViewHolder.getView(R.id.cicle_ll).setVisibility(View.VISIBLE);
                    }
                } else {
                    baseViewHolder.getView(R.id.cicle_ll).setVisibility(View.GONE);
                }

                // The click listener is set whatever the visibility, so it is in place when a
                // later bind shows the bar.
                baseViewHolder.getView(R.id.cicle_ll).setOnClickListener(this);
                break;
            case MultipleItem.SOICAL:
                List<SocialEntity> socialList2 = item.getmSocialDao().getSocialEntityList();
                // With a null post list the nested RecyclerView keeps whatever adapter it had
                // before.
                if (socialList2 != null) {
                    baseViewHolder.setNestView(R.id.nest_social_recyclerview);
                    RecyclerView socialrecyclerView = baseViewHolder.getView(R.id.social_rv);
                    socialAdapter = new SocialAdapter(context, socialList2);
                    // Only item clicks are wired for posts; they reach onItemClick, which matches
                    // on the name "SocialAdapter".
                    socialAdapter.setOnItemClickListener(this);
                    socialrecyclerView.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
                    socialrecyclerView.setHasFixedSize(true);
                    socialrecyclerView.setAdapter(socialAdapter);
                }
                break;
            case MultipleItem.TOPIC:
                // Both topic buttons route through onClick, which forwards the view to
                // OnMainFuncClickListener.
                baseViewHolder.getView(R.id.zjzd).setOnClickListener(this);
                baseViewHolder.getView(R.id.zxkt).setOnClickListener(this);
                break;
        }
    }

    /**
     * 首页九宫格
     */
    public void setOnMainFuncClickListener(OnMainFuncClickListener onMainFuncClickListener) {
        this.onMainFuncClickListener = onMainFuncClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_notice:
                onMainFuncClickListener.onItemFuncClick(v);
                break;
            case R.id.rl_good_news:
                onMainFuncClickListener.onItemFuncClick(v);
                break;
            case R.id.zjzd:
                onMainFuncClickListener.onItemFuncClick(v);
                break;
            case R.id.zxkt:
                onMainFuncClickListener.onItemFuncClick(v);
                break;
            case R.id.cicle_ll:
                //跳转其他圈子
                socialMoreTopicsListener.getMore();
                break;
        }
    }

    /**
     * 首页-更多话题
     */
    public void setSocialMoreTopicsListener(SocialMoreTopicsListener socialMoreTopicsListener) {
        this.socialMoreTopicsListener = socialMoreTopicsListener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child-view click inside the knowledge list only shows a short toast.
        Toast.makeText(context, "childView click", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // These calls go through the user manager's bean, so the user bean must be available
        // before any nested item can be tapped.
        MyApplication.getInstance().userManager.getUserBean().getHospitalId();
        MyApplication.getInstance().userManager.getUserBean().getVisitCard();
        Intent intent = new Intent();
        switch (adapter.getClass().getSimpleName()) {
            case "KnowledgeAdapter":
                // A knowledge article opens in WebCommonActivity only when its item is non-null
                // and its href URL is non-empty; otherwise the tap does nothing.
                if (adapter.getData().get(position) != null && !TextUtils.isEmpty(((KnowLedgeDetail) adapter.getData().get(position)).getHrefUrl())) {
                    intent.putExtra("urlstr", ((KnowLedgeDetail) adapter.getData().get(position)).getHrefUrl());
                    intent.putExtra("name", ((KnowLedgeDetail) adapter.getData().get(position)).getTitle());
                    intent.setClass(context, WebCommonActivity.class);
                    context.startActivity(intent);
                }
                break;
            case "SocialAdapter":
                // The post URL is the stored "bbsFgiUrl" prefix (empty when unset), then the
                // post-details path, then the post id; for example, prefix P and id 42 give
                // P/view/postTopicDetails.html?id=42.
                String urlStr = JDStorage.getInstance().getStringValue("bbsFgiUrl", "") + "/view/postTopicDetails.html?id=";
                intent.putExtra("urlstr", urlStr + ((SocialEntity) adapter.getData().get(position)).getId());
                intent.putExtra("name", "帖子详情");
                intent.setClass(context, WebDetailViewActivity.class);
                context.startActivity(intent);
                break;
            // Clicks from this adapter name are matched but take no action.
            case "MainFuncListAdapter2":
                break;
        }
    }

    private View getTabView(ViewGroup container, int position, String tabName) {
        // Inflated without a parent, so layout parameters declared on the tab layout's root are
        // not applied until a parent adds the view.
        View view = LayoutInflater.from(this.context).inflate(R.layout.tab_synthesize, null, false);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(tabName);
        return view;
    }
}
