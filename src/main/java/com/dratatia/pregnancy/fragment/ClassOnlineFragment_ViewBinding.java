/*
 * Binds ClassOnlineFragment to its layout for ButterKnife. It looks up the pager, tab layout and
 * empty view by id and sends clicks on right_iv_icon through a debouncing listener to the
 * fragment's onClick. unbind clears those fields and the listener, and it throws if it is called a
 * second time.
 */
package com.dratatia.pregnancy.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.widget.EmptyLayout;

public class ClassOnlineFragment_ViewBinding implements Unbinder {
    private ClassOnlineFragment target;

    /**
     * Keeps the clicked icon view so that unbind can detach its listener.
     */
    private View view2131297035;

    public ClassOnlineFragment_ViewBinding(final ClassOnlineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field name if the id is missing or has the
        // wrong type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_class_content, "field 'viewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_class_tab, "field 'mTabLayout'", TabLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        view = Utils.findRequiredView(source, R.id.right_iv_icon, "method 'onClick'");
        view2131297035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ClassOnlineFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.viewPager = null;
        target.mTabLayout = null;
        target.emptyLayout = null;

        view2131297035.setOnClickListener(null);
        view2131297035 = null;

    }
}
