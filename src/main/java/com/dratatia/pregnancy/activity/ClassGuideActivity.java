/*
 * Hosts one ClassOnlineFragment in container_framelayout, after calling setStatusBarDarkMode and
 * hideToolbar. The fragment is created and added only on a fresh start. TYPE_URL and TYPE_KEY are
 * declared as extra key names, but show starts the screen without any extras.
 */
package com.dratatia.pregnancy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.fragment.ClassOnlineFragment;
import com.dratatia.pregnancy.widget.CustomPop;

public class ClassGuideActivity extends BaseActivity{
    public static final String TYPE_URL = "urlstr";
    public static final String TYPE_KEY = "type_key";
    private FragmentManager mFragmentManager;
    private String name;
    private ClassOnlineFragment classOnlineFragment;
    private String type;
    private CustomPop pop;

    public static void show(Context context) {
        Intent intent = new Intent(context, ClassGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_guide);
        setStatusBarDarkMode();
        hideToolbar();
        mFragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // A recreated screen gets its page back from the saved state.
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The fragment is built from the tv_xjzy string resource and "aa". The field is assigned
        // only on this path, so it stays null after recreation.
        classOnlineFragment = ClassOnlineFragment.newInstance(R.string.tv_xjzy, "aa");
        // Tagging with the class name lets the fragment be found later with findFragmentByTag.
        transaction.add(R.id.container_framelayout, classOnlineFragment,
                ClassOnlineFragment.class.getName());
        transaction.commit();
    }
}
