/*
 * Pager adapter for the category page that adds nothing to TabFragmentAdapter and passes the
 * fragment manager straight to it.
 */
package com.dratatia.pregnancy.adapter;

import androidx.fragment.app.FragmentManager;

import com.dratatia.pregnancy.fragment.index.TabFragmentAdapter;

/**
 * 分类页ViewPager Adapter，沿用 TabFragmentAdapter
 */
public class IndexFragmentAdapter extends TabFragmentAdapter {

    public IndexFragmentAdapter(FragmentManager fm) {
        super(fm);
    }
}
