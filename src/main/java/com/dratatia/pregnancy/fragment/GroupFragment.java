/*
 * A plain fragment that shows the fragment_group layout and handles nothing else.
 */
package com.dratatia.pregnancy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratatia.pregnancy.R;

public class GroupFragment extends BaseFragment {

    public static GroupFragment newInstance(String type) {
        // The type argument is ignored, so every call returns the same kind of empty instance.
        return new GroupFragment();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching, so the fragment system can add it to the
        // container.
        return inflater.inflate(R.layout.fragment_group, container, false);
    }

    @Override
    public boolean onBackPress() {
        // Always returns false, whatever the state.
        return false;
    }
}
