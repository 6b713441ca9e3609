/*
 * A state-saving pager adapter whose pages and titles come from the caller through the two reset
 * overloads. It reports the page count from the fragment list and looks up titles by position.
 * setPrimaryItem records whichever fragment the pager makes current, and getCurFragment returns
 * it.
 */
package com.dratatia.pregnancy.fragment.index;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab页ViewPager Adapter
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles;
    private Fragment mCurFragment;
    /**
     * Holds its own copy of the pages, filled by reset.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Copies the given fragments into the adapter's list, so later changes to the caller's list do
     * not affect it.
     */
    public void reset(List<Fragment> fragments) {
        mFragment.clear();
        mFragment.addAll(fragments);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Records the page the pager reports as current.
        if (object instanceof Fragment) {
            mCurFragment = (Fragment) object;
        }
    }

    /**
     * Null until the pager has made a page primary.
     */
    public Fragment getCurFragment() {
        return mCurFragment;
    }

    /**
     * The array is kept as given; it must be set, and cover every position up to getCount, before
     * the pager asks for titles.
     */
    public void reset(String[] titles) {
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
