/*
 * Checks that the app's launcher entry opens the right first screen, both with and without a
 * stored user. setUp starts the shared clinic server before any activity is built. launch resolves
 * the launcher intent through the package manager, asserts that it names LoginActivity, and builds
 * that activity through Robolectric's setup. With no user stored, the login screen stays open and
 * shows its phone field. After TestClinic.signIn stores a user, the login screen finishes and
 * starts MainActivity, which is then built from that intent and checked once its three home rows
 * have filled in.
 */
package com.dratatia.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.dratatia.pregnancy.activity.LoginActivity;
import com.dratatia.pregnancy.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as Android starts it, from the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // TestClinic.server starts the server only on its first call and sets the clinic.server
        // property then, so every test shares one instance; it runs before launch so the property
        // is set before any activity exists.
        TestClinic.server();
    }

    private Activity launch() {
        // setPackage keeps resolution to this app's own launcher activity, so another installed
        // launcher cannot match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // The test fails here if the manifest's launcher is not LoginActivity, so the build below
        // always starts the activity Android itself would start.
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);
        // setup takes the activity through create, start and resume until it is visible, with the
        // launcher intent as the one that started it.
        return Robolectric.buildActivity(LoginActivity.class, main).setup().get();
    }

    @Test
    public void signedOutShowsLogin() {
        Activity login = launch();
        // With no signed-in user, login stays open rather than forwarding.
        assertTrue(!login.isFinishing());
        assertTrue(login.findViewById(R.id.et_login_phone).isShown());
    }

    @Test
    public void signedInOpensHomeWithItsThreeRows() {
        // The user goes into the app's userManager before launch, so login finds it on create and
        // forwards to the home screen.
        TestClinic.signIn("13800000001");
        Activity login = launch();
        assertTrue(login.isFinishing());
        // getNextStartedActivity takes the intent login started, so its target can be checked and
        // then used to build the next screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView rows = main.findViewById(R.id.recyclerview);
        // The rows fill in from asynchronous replies, so waitFor idles the main looper every 20 ms
        // for up to 15 s until all three rows are bound. Row 2's tab layout must have two tabs,
        // row 1's text must be set, and the banner's inner ViewPager must have an adapter. Without
        // this wait, the assertions below would read empty or missing views.
        TestClinic.waitFor(() -> rows.getChildCount() == 3 && ((TabLayout) rows.getChildAt(2).findViewById(R.id.fun_tab)).getTabCount() == 2
                && ((TextView) rows.getChildAt(1).findViewById(R.id.yycx_tv)).getText().toString().equals("我的二维码")
                && ((ViewPager) ((ViewGroup) rows.getChildAt(0).findViewById(R.id.banner)).getChildAt(0)).getAdapter() != null);
        assertEquals(3, ((ViewPager) ((ViewGroup) rows.getChildAt(0).findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("五一假期门诊安排", ((TextView) rows.getChildAt(1).findViewById(R.id.notice_title)).getText().toString());
        assertEquals("预约挂号", ((TextView) rows.getChildAt(1).findViewById(R.id.gh_tv)).getText().toString());
        assertEquals("就诊服务", ((TabLayout) rows.getChildAt(2).findViewById(R.id.fun_tab)).getTabAt(0).getText().toString());
    }
}
