/*
 * Robolectric tests of the home screen's connect button, status colours and messages, traffic
 * counters and logout on authentication failure. setUp registers a real OpenVPNService binder with
 * the shadow application before opening HomeActivity, so the activity's bind gets that service.
 * Each test then drives the UI and waits through AppRun.waitFor until the button and status texts
 * settle.
 */
package com.dorrenor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import app.speedtest.StatusMessages;
import app.speedtest.StatusPollingThread;
import app.speedtest.StatusUpdateRunnable;
import app.speedtest.servers.AppStorage;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppRun.setUp();
        AppRun.loggedIn();
        Intent bind = new Intent(AppRun.context(), OpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        IBinder binder = Robolectric.setupService(OpenVPNService.class).onBind(bind);
        // This must run before AppRun.home, so the bindService call made when the activity resumes
        // is answered with this binder.
        shadowOf((android.app.Application) AppRun.context()).setComponentNameAndServiceForBindService(new ComponentName(AppRun.context(), OpenVPNService.class), binder);
        home = AppRun.home();
    }

    @After
    public void tearDown() {
        AppRun.tearDown();
    }

    private boolean shows(String button, String status) throws InterruptedException {
        // Both texts must match in the same poll; a button that is right while the status lags
        // keeps the wait going, for up to 5 seconds.
        return AppRun.waitFor(() -> button.equals(home.connectButton.getText().toString()) && status.equals(home.statusText.getText().toString()), 5);
    }

    @Test
    public void connectThenStop() throws Exception {
        assertTrue(shows("START VPN", "Disconnected"));
        home.connectButton.performClick();
        // The click sets App.b to 1 at once, before any looper run.
        assertEquals(1, App.b);
        assertTrue(shows("Connecting", "Connecting"));
        // The click launched LaunchVPN; only after it is followed does the test expect STOP VPN
        // and Connected.
        assertTrue(AppRun.follow(home) instanceof LaunchVPN);
        assertTrue(shows("STOP VPN", "Connected"));
        assertEquals("127.0.0.1", home.ipText.getText().toString());
        home.connectButton.performClick();
        assertTrue(shows("START VPN", "Disconnected"));
        assertFalse(App.connectionStarted);
    }

    @Test
    public void pressWhileConnectingCancels() throws Exception {
        home.connectButton.performClick();
        // The looper clock moves 11 seconds without a real wait, so messages delayed by the click
        // run; the button should then read Cancel while the status still reads Connecting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(shows("Cancel", "Connecting"));
        home.connectButton.performClick();
        assertTrue(shows("START VPN", "Disconnected"));
        assertFalse(App.connectionStarted);
    }

    @Test
    public void statusShownForEachState() throws Exception {
        // The runnable is built on the activity's own thread, and that thread is interrupted so
        // that only the manual run calls below update the screen.
        StatusUpdateRunnable update = new StatusUpdateRunnable((StatusPollingThread) home.statusThread);
        home.statusThread.interrupt();
        VpnStatus.updateStateString("WAIT", "Waiting for server reply", 0, ConnectionStatus.LEVEL_CONNECTING);
        App.b = 1;
        update.run();
        assertEquals("Waiting for server reply", home.bottomMessage.getText().toString());
        assertEquals(ContextCompat.getColor(home, R.color.colorYellow), home.statusText.getCurrentTextColor());
        // With App.b at 2, the text set here on StatusMessages is expected at the bottom, in
        // green.
        StatusMessages.statusText = "Secured";
        App.b = 2;
        update.run();
        assertEquals("Secured", home.bottomMessage.getText().toString());
        assertEquals(ContextCompat.getColor(home, R.color.colorGreen), home.statusText.getCurrentTextColor());
        App.b = 3;
        update.run();
        assertEquals("Remove VPN Apps", home.connectButton.getText().toString());
        assertTrue(home.bottomMessage.getText().toString().startsWith("Your device at a risk"));
        App.b = 0;
        update.run();
        assertEquals("", home.ipText.getText().toString());
        assertEquals(ContextCompat.getColor(home, R.color.colorDisconnect), home.statusText.getCurrentTextColor());
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection, and the bottom message then asks for
        // one.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        update.run();
        assertEquals("Check your internet connection to continue", home.bottomMessage.getText().toString());
    }

    @Test
    public void trafficAndAuthFailure() throws Exception {
        // The counts use 1024-based units: 2048 bytes shows "2.0 KB" and 3 × 1048576 bytes shows
        // "3.0 MB".
        VpnStatus.updateByteCount(2048, 3 * 1048576);
        assertEquals("2.0 KB", home.downText.getText().toString());
        assertEquals("3.0 MB", home.upText.getText().toString());
        assertEquals("1023.0 B", home.formatBytes(1023));
        // A unit changes only above 1024 of the smaller one: 1048576 is still "1024.0 KB", while
        // 1048577 becomes "1.0 MB".
        assertEquals("1024.0 KB", home.formatBytes(1048576));
        assertEquals("1.0 MB", home.formatBytes(1048577));

        AppStorage.saveUsername(home, "demo@example.com");
        // With remember off, the auth failure below is expected to clear the username as well as
        // the logged-in flag.
        home.getApplicationContext().getSharedPreferences(AppStorage.prefsName, 0).edit().putBoolean("remember", false).commit();
        VpnStatus.updateStateString("AUTH_FAILED", "Authentication failed", 0, ConnectionStatus.LEVEL_AUTH_FAILED);
        assertFalse(AppStorage.isLoggedIn(home));
        assertEquals("", AppStorage.getUsername(home));
        assertTrue(home.isFinishing());
        // The failure finishes the home screen and sends the user to the login screen.
        assertTrue(AppRun.follow(home) instanceof LoginActivity);
    }
}
