/*
 * Forwards every click straight to onContinuousClick, with no filtering or delay between clicks.
 */
package com.dratatia.pregnancy.listener;

import android.view.View;

/**
 * 点击监听，点击交给 onContinuousClick
 */
public abstract class OnContinuousClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onContinuousClick(v);
    }

    public abstract void onContinuousClick(View v);
}
