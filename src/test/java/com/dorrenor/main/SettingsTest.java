/*
 * Drives SettingsActivity under Robolectric after AppRun.setUp and AppRun.loggedIn. It checks the
 * settings screen through its views, the stored preferences, the toasts it shows and the
 * activities it starts. Each test gets a freshly started activity in setUp and has AppRun.tearDown
 * called after it, so no test sees another's screen.
 */
package com.dorrenor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.speedtest.servers.AppStorage;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity settings;

    @Before
    public void setUp() throws Exception {
        AppRun.setUp();
        AppRun.loggedIn();
        settings = AppRun.start(SettingsActivity.class, new Intent(AppRun.context(), SettingsActivity.class));
    }

    @After
    public void tearDown() {
        AppRun.tearDown();
    }

    @Test
    public void switchesAndVpnSettings() {
        settings.autoStartSwitch.performClick();
        assertTrue(AppRun.context().getSharedPreferences(AppStorage.prefsName, 0).getBoolean("autoStart", false));
        // Unlike autoStart, a click on bootStart is expected to be turned back. The switch ends
        // unchecked, a toast starting "Warning!" is shown, and nothing true is stored under
        // bootStart.
        settings.bootStartSwitch.performClick();
        assertFalse(settings.bootStartSwitch.isChecked());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Warning!"));
        assertFalse(AppRun.context().getSharedPreferences(AppStorage.prefsName, 0).getBoolean("bootStart", false));

        settings.findViewById(R.id.btn_vpn_settings).performClick();
        assertEquals("android.net.vpn.SETTINGS", shadowOf(settings).getNextStartedActivity().getAction());
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. So the second click has to take the screen's not-found path and
        // show its toast.
        shadowOf((Application) AppRun.context()).checkActivities(true);
        settings.findViewById(R.id.btn_vpn_settings).performClick();
        assertEquals("Vpn setting not found on this device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reconnectStartsVpnWithStoredServer() throws Exception {
        // App.b starts at 2, connected by its field comment. The reconnect click is expected to
        // set it to 1 and lead to LaunchVPN.
        App.b = 2;
        settings.findViewById(R.id.btn_reconnect).performClick();
        assertEquals(1, App.b);
        assertTrue(AppRun.follow(settings) instanceof LaunchVPN);
        // The home screen's connect button only reads STOP VPN once the connected state has
        // reached it, so the test polls for it.
        HomeActivity home = AppRun.home();
        assertTrue(AppRun.waitFor(() -> "STOP VPN".equals(home.connectButton.getText().toString()), 5));
    }

    @Test
    public void speedTestMovesGaugeAndShowsDownloadSpeed() throws Exception {
        settings.testSpeedButton.performClick();
        // The status text is checked at once, before the test finishes.
        assertEquals("Testing...", settings.statusText.getText().toString());
        assertTrue(AppRun.waitFor(() -> settings.speedResultText.getText().toString().startsWith("Download speed: "), 20));
        // The gauge and the Mbit/s suffix are only checked after the download line has appeared.
        assertTrue(settings.speedometer.progress > 0);
        assertTrue(settings.speedResultText.getText().toString().endsWith(" Mbit/s"));
    }
}
