/*
 * Shows the user's consultation records in five tabs, each a child fragment that gets a
 * comma-separated string of status codes to filter by. getContentView binds the tab strip and
 * pager, joins them, styles the tabs in code and can open on a tab given by the "index" argument.
 * The pager adapter creates each tab's fragment on first request and keeps it in a field
 * afterwards.
 */
package com.dratatia.pregnancy.fragment.index;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.fragment.BaseFragment;
import com.dratatia.pregnancy.fragment.consult.AllConsultListFragment;
import com.dratatia.pregnancy.fragment.consult.RepliedConsultListFragment;
import com.dratatia.pregnancy.fragment.consult.UnpayFragment;
import com.dratatia.pregnancy.fragment.consult.WaitConsultListFragment;
import com.dratatia.pregnancy.fragment.consult.WithdrawConsultListFragment;
import com.dratatia.pregnancy.widget.PagerSlidingTabStrip;

/**
 * 按状态分页的问诊列表
 */
public class GroupFragment extends BaseFragment {

	@BindView(R.id.tabs)
	PagerSlidingTabStrip mTabStrip;
	@BindView(R.id.pager)
	ViewPager mPager;
	/**
	 * Cached tab fragments, so getItem returns the same instance each time it is asked for a
	 * position.
	 */
	private AllConsultListFragment mAllConsultListFragment;
	private WaitConsultListFragment mWaitConsultListFragment;
	private WithdrawConsultListFragment mWithdrawConsultListFragment;
	private UnpayFragment mUnpayFragment;
	private RepliedConsultListFragment mRepliedConsultListFragment;

	@Override
	public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_group, container, false);
		ButterKnife.bind(this, view);
		// The pages live in this fragment's own child manager, so they go with its view.
		mPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
		mTabStrip.setViewPager(mPager);
		setTabStyle();
		// An "index" of 0 or no arguments leaves the pager on its first tab.
		if(getArguments() != null && getArguments().getInt("index", 0) > 0){
			mPager.setCurrentItem(getArguments().getInt("index"));
		}
		return view;
	}

	/**
	 * Selects position 1, the second title in the adapter. The null check allows a call before the
	 * view exists.
	 */
	public void showDynamic(){
		if(mPager != null){
			mPager.setCurrentItem(1);
		}
	}


	/**
	 * Sizes are given in dp and converted to pixels for the screen; for example, 16 dp at density
	 * 2.0 becomes 32. The int cast drops any fraction.
	 */
	private void setTabStyle() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		mTabStrip.setShouldExpand(true);
		mTabStrip.setDividerColor(Color.TRANSPARENT);
		mTabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
		mTabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
		mTabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm));
		mTabStrip.setIndicatorColor(getResources().getColor(R.color.color_theme));
		mTabStrip.setSelectedTextColor(getResources().getColor(R.color.color_theme));
		mTabStrip.setTextColor(getResources().getColor(R.color.text_74));
		mTabStrip.setTabBackground(0);
	}

	/**
	 * The order of titles must match the cases in getItem, and getCount is taken from the title
	 * array.
	 */
	private class MyPagerAdapter extends FragmentPagerAdapter {

		private final String[] titles = { "全部", "未支付","待回复",
				"已回复","已退回"};

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
				case 0:
					if (mAllConsultListFragment == null) {
						// The first tab's code list contains every code used by the other four
						// tabs, plus 5.
						mAllConsultListFragment = AllConsultListFragment.newInstance("-1,0,1,2,3,4,5");
					}
					fragment = mAllConsultListFragment;
					break;
				case 1:
					if(mUnpayFragment == null){
						mUnpayFragment = UnpayFragment.newInstance("-1");
					}
					fragment = mUnpayFragment;
					break;
				case 2:
					if (mWaitConsultListFragment == null) {
						mWaitConsultListFragment = WaitConsultListFragment.newInstance("0");
					}
					fragment = mWaitConsultListFragment;
					break;
				case 3:
					if (mRepliedConsultListFragment == null) {
						mRepliedConsultListFragment = RepliedConsultListFragment.newInstance("1,2");
					}
					fragment = mRepliedConsultListFragment;
					break;
				case 4:
					if(mWithdrawConsultListFragment == null){
						mWithdrawConsultListFragment = WithdrawConsultListFragment.newInstance("3,4");
					}
					fragment = mWithdrawConsultListFragment;
					break;
				// Unreachable while getCount stays at 5; any other position would return null.
				default:
					break;
			}
			return fragment;
		}

	}

	@Override
	public boolean onBackPress() {
		return false;
	}
}
