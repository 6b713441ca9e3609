/*
 * Builds a tabbed list of articles for one category code. initData asks HttpApi.getCmsList for the
 * sub-categories of the code passed to newInstance. On success it makes one IndexSubNewsFragment
 * per tab in a ViewPager, with a fixed first tab, and fills a TabLayout with custom tab views.
 * When the list is empty or the request fails, it shows an EmptyLayout instead, and tapping that
 * retries. mCurrentItem tracks the highlighted tab so that setTitleText can restyle the old and
 * new tab on each change.
 */
package com.dratatia.pregnancy.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.adapter.IndexFragmentAdapter;
import com.dratatia.pregnancy.bean.KnowLedgeEntity;
import com.dratatia.pregnancy.bean.KnowLedgeTitleEntity;
import com.dratatia.pregnancy.http.HttpApi;
import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;
import com.dratatia.pregnancy.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassOnlineFragment extends BaseTitleFragment implements View.OnClickListener {
    @BindView(R.id.id_class_tab)
    TabLayout mTabLayout;

    @Override
    protected int getTitleRes() {
        // The arguments are only filled by newInstance, so the fragment must be created through it
        // for this and the other argument reads to work.
        return getArguments().getInt("title");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_class_online;
    }

    @Override
    protected int getLeftIconRes() {
        // The tv_science title keeps the base class's default left icon, and every other title
        // uses the zjt_b icon.
        if (getArguments().getInt("title") == R.string.tv_science) {
            return super.getLeftIconRes();
        } else {
            return R.mipmap.zjt_b;
        }
    }

    @OnClick(R.id.right_iv_icon)
    @Override
    public void onClick(View view) {
        // Only a view with the left icon id finishes the host activity, and any other clicked view
        // is ignored.
        if (view.getId() == R.id.left_iv_icon) {
            getActivity().finish();
        }
    }

    @Override
    protected View.OnClickListener getIconClickListener() {
        // The base class gets this fragment as the listener for its title icons, so their clicks
        // arrive at onClick above.
        return this;
    }

    /**
     * Stores the title string resource and the category code, which are read back through
     * getArguments() by the title, the icon choice and both calls that use the code.
     */
    public static ClassOnlineFragment newInstance(int titleRes, String code) {
        Bundle bundle = new Bundle();
        bundle.putInt("title", titleRes);
        bundle.putString("code", code);
        ClassOnlineFragment fragment = new ClassOnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.id_class_content)
    protected ViewPager viewPager;
    private TextView mTextCount;
    List<Fragment> fragments;
    /**
     * Created in initWidget and filled in the request callback, so initWidget must have run before
     * a response arrives.
     */
    private IndexFragmentAdapter mIndexFragmentAdapter;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @Override
    protected void initData() {
        super.initData();
        fragments = new ArrayList<>();
        // The same code from the arguments is sent as the request parameter, and the JSON body is
        // parsed with fastjson into KnowLedgeEntity.
        HttpApi.getCmsList(new HttpResponseHandler(new OnHTTPResponseListener() {
            @Override
            public void onSucess(String result) {
                mKnowLedgeEntity = JSON.parseObject(result, KnowLedgeEntity.class);
                if (mKnowLedgeEntity != null && mKnowLedgeEntity.getContent() != null) {
                    // There is one extra slot for the fixed first tab, so 3 sub-categories give
                    // size 4, and tab i shows content item i-1.
                    int size = mKnowLedgeEntity.getContent().size() + 1;
                    String titles[] = new String[size];
                    for (int i = 0; i < size; i++) {
                        if (i == 0){
                            // The first tab uses id 0 and true for the second flag, while the
                            // other tabs pass each sub-category's own id with false.
                            IndexSubNewsFragment fragment = IndexSubNewsFragment.newInstance(0, true, false, getArguments().getString("code"), "news");
                            fragments.add(fragment);
                            titles[0] = "全部";
                        }else {
                            IndexSubNewsFragment fragment = IndexSubNewsFragment.newInstance(mKnowLedgeEntity.getContent().get(i-1).getId(), false, false, getArguments().getString("code"), "news");
                            fragments.add(fragment);
                            titles[i] = mKnowLedgeEntity.getContent().get(i-1).getName();
                        }
                    }
                    // Titles must reach the adapter before the tabs are built, because getTabView
                    // reads its text from getPageTitle.
                    mIndexFragmentAdapter.reset(fragments);
                    mIndexFragmentAdapter.reset(titles);
                    viewPager.setAdapter(mIndexFragmentAdapter);
                    if (mTabLayout != null) {
                        // With autoRefresh set to false, the tabs are not rebuilt when the adapter
                        // changes, so the custom views set below stay in place.
                        mTabLayout.setupWithViewPager(viewPager, false);
                        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                            if (mTabLayout.getTabAt(i) != null) {
                                mTabLayout.getTabAt(i).setCustomView(getTabView(i));
                            }
                        }
                    }
                    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {

                            // Both this listener and the page listener run the same update.
                            // Whichever fires second finds mCurrentItem already equal to the new
                            // position, so it deselects and then reselects that same tab, and the
                            // tab stays highlighted.
                            setTitleText(false, mCurrentItem);
                            setTitleText(true, tab.getPosition());
                            mCurrentItem = tab.getPosition();
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            setTitleText(false,  mCurrentItem);
                            setTitleText(true, position);
                            mCurrentItem = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    mTabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    // A null body or a null content list hides the tabs and pager, and the empty
                    // view then offers a click to retry.
                    mTabLayout.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    emptyLayout.setNoDataContent("暂时没有数据");
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFault(String error, Integer errorCode) {
                // A failed request shows the same empty state as a response with no content.
                mTabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                emptyLayout.setNoDataContent("暂时没有数据");
                emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        }, getActivity(), false), getArguments().getString("code"), null);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The adapter uses the child fragment manager because the pages are nested inside this
        // fragment.
        mIndexFragmentAdapter = new IndexFragmentAdapter(getChildFragmentManager());
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view simply runs the request again.
                initData();
            }
        });
    }

    private void setTitleText(boolean select, int position) {
        // It returns quietly when the position has no tab or the tab has no custom view.
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView indicator = view.findViewById(R.id.tab_item_indicator);
        // A selected tab gets the theme colour, 15 sp bold text and a visible indicator, and an
        // unselected tab gets the normal colour, 14 sp regular text and a hidden indicator.
        tvTitle.setTextColor(getResources().getColor(select ? R.color.color_theme : R.color.textColorNormal));
        tvTitle.setTextSize(select ? 15 : 14);
        tvTitle.setTypeface(select ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        indicator.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    private View getTabView(int position) {
        // The view is inflated with no parent because the tab itself sets it as its custom view.
        View view = mInflater.inflate(R.layout.tab_synthesize, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView indicator = view.findViewById(R.id.tab_item_indicator);
        // Tab 0 starts in the selected style, which matches mCurrentItem's initial value of 0.
        if (position == 0) {
            tvTitle.setTextColor(getResources().getColor(R.color.color_theme));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indicator.setVisibility(View.VISIBLE);
        }
        tvTitle.setTextSize(position == 0 ? 15 : 14);
        tvTitle.setText(mIndexFragmentAdapter.getPageTitle(position));
        return view;
    }

    /**
     * This is the position of the tab currently styled as selected, and it lets the next change
     * un-highlight it.
     */
    private int mCurrentItem;
    private KnowLedgeEntity mKnowLedgeEntity;
}
