package com.dorrenor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.speedtest.servers.AppStorage;

import java.util.function.BooleanSupplier;

import loginserver.LoginServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as its host would: the stand-in server behind its settings, activities followed. */
public class AppRun {
    public static LoginServer startServer() throws Exception {
        LoginServer server = LoginServer.start();
        AppStorage.loginUrl = server.loginUrl();
        AppStorage.speedTestUrl = server.downloadUrl();
        AppStorage.dataDir = RuntimeEnvironment.getApplication().getFilesDir().getParent();
        return server;
    }

    /** Idles the main looper until the condition holds, for at most the given seconds. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Starts the activity that the given one started last, or returns null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
