// Stand-in for ImageSelector (not served by any registry): ISNav, written from its callers.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

/** Opens the image list screen. */
public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** source is an Activity or an androidx Fragment; the result comes back to it under requestCode. */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(new Intent(activity, ISListActivity.class).putExtra(ISListActivity.CONFIG, config), requestCode);
        } else {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(new Intent(fragment.getActivity(), ISListActivity.class).putExtra(ISListActivity.CONFIG, config), requestCode);
        }
    }
}
