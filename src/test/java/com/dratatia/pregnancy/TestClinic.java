package com.dratatia.pregnancy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.dratatia.pregnancy.bean.UserBean;

import java.util.function.BooleanSupplier;

import clinicserver.ClinicServer;

/**
 * Test helper: the clinic server stand-in in-process on a free port with the app's server setting pointed at it,
 * signing a seeded user in as the app keeps it, and running the main looper until a reply has arrived.
 */
public final class TestClinic {
    private static ClinicServer server;

    public static synchronized ClinicServer server() {
        if (server == null) {
            server = ClinicServer.start(0);
            System.setProperty("clinic.server", server.url());
        }
        return server;
    }

    public static UserBean signIn(String phone) {
        UserBean user = JSON.parseObject(server().login(phone), UserBean.class);
        MyApplication.getInstance().userManager.resetUser(user);
        MyApplication.getInstance().userManager.addUser(user);
        return user;
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
