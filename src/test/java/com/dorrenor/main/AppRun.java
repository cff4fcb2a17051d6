/*
 * Shared harness for the Robolectric tests. setUp resets the static connection fields in App and
 * VpnStatus, starts a LoginServer and points AppStorage's URLs and data directory at it. tearDown
 * closes every activity opened through start and stops the server, so each test class calls the
 * two as a pair. start records each controller in the static started list, follow turns an
 * activity's last launch intent into a running activity, and waitFor drives the main looper while
 * background work runs in real time. loggedIn writes the server list, credentials and
 * chosen-server preferences that a successful login leaves behind.
 */
package com.dorrenor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import app.speedtest.servers.AppStorage;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import loginserver.LoginServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as its host would: the stand-in server behind the app's settings, the activities
 * that it starts followed, and each one closed after a test so that none of them goes on polling.
 */
public class AppRun {
    /**
     * Reassigned by every setUp; tests read it to build URLs that the server does not serve.
     */
    public static LoginServer server;
    /**
     * Static so tearDown can reach every controller that start created during the test; it is
     * cleared after each run.
     */
    public static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public static void setUp() throws Exception {
        // Static state outlives a single test in the same JVM, so it is reset before each test.
        App.connectionStarted = false;
        App.b = 0;
        App.serverChanged = false;
        App.countdown = 0;
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        server = LoginServer.start();
        AppStorage.loginUrl = server.loginUrl();
        AppStorage.speedTestUrl = server.downloadUrl();
        // The data directory is the parent of the files directory, which places stored files
        // beside the app's other data.
        AppStorage.dataDir = context().getFilesDir().getParent();
    }

    public static void tearDown() {
        for (ActivityController<? extends Activity> controller : started) {
            // The status thread is interrupted before the activity is destroyed, or it would go on
            // polling into the next test.
            if (controller.get() instanceof HomeActivity) {
                ((HomeActivity) controller.get()).statusThread.interrupt();
            }
            try {
                // An activity that already finished itself can throw when it is paused or stopped
                // again; that is ignored so the remaining controllers still close.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
            }
        }
        started.clear();
        server.stop();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        // setup runs create, start, post-create, resume and visible, so the returned activity is
        // already in the foreground.
        return controller.setup().get();
    }

    /** Starts the activity that the given one started last, or returns null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so a second call returns the launch after
        // it, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        // The class is loaded from the component name, so only explicit intents to activity
        // classes can be followed.
        return start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Runs the main looper, its clock beside the real one, until the condition holds or time is up. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        // The deadline is real time because server replies and pings run on real threads.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper clock 50 ms and runs what is due, then sleeps 50 ms
            // of real time; 5 seconds gives about 50 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The stand-in server's list, stored as a login stores it, with its first server chosen. */
    public static JSONObject loggedIn() throws Exception {
        JSONObject data;
        // The account file is read from the test classpath beside LoginServer, so the stored list
        // matches what the server returns.
        try (InputStream in = LoginServer.class.getResourceAsStream("/loginserver/accounts.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Only the "server" array is kept, wrapped in a new object, which is the shape the tests
        // read back under "server".
        AppStorage.saveServerList(new JSONObject().put("server", data.getJSONArray("server")).toString());
        AppStorage.saveUsername(context(), "demo@example.com");
        AppStorage.savePassword(context(), "demo123");
        AppStorage.setLoggedIn(context(), true);
        JSONObject first = data.getJSONArray("server").getJSONObject(0);
        // The first server's fields are stored under the keys the app reads; "file" holds the
        // Base64 form of the File value, which SettingsActivity.connect decodes.
        context().getSharedPreferences("connection_data", 0).edit()
                .putString("file_id", first.getString("File"))
                .putString("file", Base64.encodeToString(first.getString("File").getBytes(), Base64.DEFAULT))
                .putString("city", first.getString("City"))
                .putString("country", first.getString("Country"))
                .putString("image", first.getString("Flag"))
                .putString("ip", first.getString("IP"))
                .commit();
        return first;
    }

    public static HomeActivity home() {
        return start(HomeActivity.class, new Intent(context(), HomeActivity.class));
    }
}
