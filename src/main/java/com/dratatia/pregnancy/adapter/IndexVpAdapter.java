/*
 * Supplies ViewPager pages, one per knowledge entry in the list. Each page is a fresh inflation of
 * the same layout with no entry data bound to it. The list therefore decides only how many pages
 * exist.
 */
package com.dratatia.pregnancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.bean.KnowLedgeEntity;

import java.util.List;

public class IndexVpAdapter extends PagerAdapter {

    private Context context;
    private List<KnowLedgeEntity> list;

    public IndexVpAdapter(Context context, List<KnowLedgeEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a plain identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView call made in instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_layout, null);
        container.addView(view);

        return view;
    }


}
