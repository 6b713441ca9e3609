package com.dratatia.pregnancy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import clinicserver.ClinicServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start program, not a test (README: mvn -Pstart test [-Dphone=...]): starts the clinic server stand-in, points
 * the app's server setting at it, starts the manifest's launcher in Robolectric (the Android host), saves a PNG of
 * each screen it shows under target/screens/ and prints the screen's visible texts. With a phone number it signs in
 * through the login screen with the code the server printed, then shows the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    private int shown;

    @Test
    public void start() throws Exception {
        ClinicServer server = ClinicServer.start(Integer.getInteger("port", 0));
        System.setProperty("clinic.server", server.url());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();
        show(screen);
        String phone = System.getProperty("phone");
        if (!TextUtils.isEmpty(phone)) {
            ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
            screen.findViewById(R.id.tv_request_code).performClick();
            waitFor(() -> server.codeFor(phone) != null);
            ((EditText) screen.findViewById(R.id.et_verify_code)).setText(server.codeFor(phone));
            screen.findViewById(R.id.tv_bind_btn).performClick();
            Activity login = screen;
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            screen = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(shadowOf(login).getNextStartedActivity().getComponent().getClassName())
                    .asSubclass(Activity.class)).setup().get();
            // The home rows fill in as the server's replies arrive.
            long until = System.currentTimeMillis() + 3000;
            waitFor(() -> System.currentTimeMillis() > until);
            show(screen);
        }
        server.stop();
    }

    private void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shown) + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + file + ")");
        printTexts(root);
    }

    private void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shownText = TextUtils.isEmpty(text.getText()) ? text.getHint() : text.getText();
            if (!TextUtils.isEmpty(shownText)) {
                System.out.println("  " + shownText);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The app's clock runs with the waiting, so delayed work (grids, marquee) happens too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
