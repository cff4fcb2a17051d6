/*
 * Robolectric tests of HomeActivity's server drawer and navigation. They cover loading and pinging
 * the stored list, sorting and colouring by ping, choosing a server, auto-start, and the toolbar
 * button, drawer, back key and settings menu. Each test logs in through AppRun.loggedIn first, so
 * the screen opens with the list it stored and its first server chosen.
 */
package com.dorrenor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.speedtest.model.ServerInfo;
import app.speedtest.servers.ServerListAdapter;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        AppRun.setUp();
        AppRun.loggedIn();
    }

    @After
    public void tearDown() {
        AppRun.tearDown();
    }

    private static boolean allPinged() {
        // HomeActivity.servers is static and shared with the activity; a null ping marks a server
        // not yet measured.
        return HomeActivity.servers.stream().allMatch(server -> server.ping != null);
    }

    /** Whether the drawer is open, after its slide has moved on as a drawn frame would move it. */
    private static boolean drawerOpen(HomeActivity home) {
        // Robolectric draws no frames, so each call moves the drawer's slide one step; it has to
        // be called inside a waitFor loop to finish.
        home.drawerLayout.computeScroll();
        return home.drawerLayout.isDrawerOpen(Gravity.START);
    }

    @Test
    public void listsPingsAndReloadsServers() throws Exception {
        HomeActivity home = AppRun.home();
        assertEquals(3, home.serverAdapter.getItemCount());
        // Pings run in the background, so the test waits real time until every server has one and
        // the spinner is hidden.
        assertTrue(AppRun.waitFor(() -> allPinged() && home.spinner.getVisibility() == View.GONE, 10));
        // Sorting by ping clears the pings and shows the spinner again; after the new round, the
        // list still holds the same three servers.
        home.findViewById(R.id.pingsort).performClick();
        assertEquals(View.VISIBLE, home.spinner.getVisibility());
        assertFalse(allPinged());
        assertTrue(AppRun.waitFor(() -> allPinged() && home.spinner.getVisibility() == View.GONE, 10));
        assertEquals(3, HomeActivity.servers.size());
    }

    @Test
    public void lastPingSortsTheListAndColoursEachBand() {
        HomeActivity home = AppRun.home();
        int[] pings = {200, 79, 80};
        for (int i = 0; i < 3; i++) {
            HomeActivity.servers.get(i).ping = pings[i];
        }
        // Only the first server lacks a ping, so the task below delivers the last result the
        // activity waits for.
        HomeActivity.servers.get(0).ping = null;
        HomeActivity.PingTask task = home.new PingTask(HomeActivity.servers.get(0));
        // Trace: pings 79 and 80 remain and 160 arrives, so the list sorts to 79, 80, 160 and the
        // spinner hides.
        task.onPostExecute(160);
        assertEquals(View.GONE, home.spinner.getVisibility());
        // The bands expected: 79 is green, 80 is the first yellow value, and 160 is red.
        int[] colours = {Color.GREEN, Color.YELLOW, Color.RED};
        int[] sorted = {79, 80, 160};
        for (int i = 0; i < 3; i++) {
            assertEquals(sorted[i], (int) HomeActivity.servers.get(i).ping);
            // A fresh holder for each row, bound to the sorted position, so its text and colour
            // come from the re-sorted list.
            ServerListAdapter.ServerViewHolder holder = (ServerListAdapter.ServerViewHolder) home.serverAdapter.onCreateViewHolder(new FrameLayout(home), 0);
            home.serverAdapter.onBindViewHolder(holder, i);
            assertEquals(sorted[i] + "ms", holder.pingText.getText().toString());
            assertEquals(colours[i], holder.pingText.getCurrentTextColor());
        }
    }

    @Test
    public void choosingServerStoresShowsAndReconnects() throws Exception {
        HomeActivity home = AppRun.home();
        // Opened without animation, so the drawer is open at once and the closing checked below is
        // the item click's doing.
        home.drawerLayout.openDrawer(Gravity.START, false);
        ServerInfo chosen = HomeActivity.servers.get(2);
        ServerListAdapter.ServerViewHolder holder = (ServerListAdapter.ServerViewHolder) home.serverAdapter.onCreateViewHolder(home.serverList, 0);
        home.serverAdapter.onBindViewHolder(holder, 2);
        holder.itemView.performClick();
        // The click stores the chosen city in connection_data and puts the server's host in
        // home.file.
        assertEquals(chosen.cityName, home.getSharedPreferences("connection_data", 0).getString("city", ""));
        assertEquals(chosen.host, home.file);
        assertEquals(chosen.countryName, home.countryText.getText().toString());
        assertEquals(chosen.cityName, home.cityText.getText().toString());
        // The flag drawable is looked up by the server's flag name in the app's drawable
        // resources.
        assertEquals(home.getResources().getIdentifier(chosen.flagName, "drawable", home.getPackageName()), shadowOf(home.flagImage.getDrawable()).getCreatedFromResId());
        assertTrue(AppRun.waitFor(() -> !drawerOpen(home), 5));
        // The reconnect is expected to reach LaunchVPN and set App.connectionStarted, after the
        // drawer has closed.
        assertTrue(AppRun.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5));
        assertEquals(LaunchVPN.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(App.connectionStarted);
    }

    @Test
    public void autoStartConnectsOnOpening() throws Exception {
        // The preference is set before the activity opens, because auto-start is expected to act
        // while it is opening.
        AppRun.context().getSharedPreferences(app.speedtest.servers.AppStorage.prefsName, 0).edit().putBoolean("autoStart", true).commit();
        HomeActivity home = AppRun.home();
        assertTrue(AppRun.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5));
        assertEquals(LaunchVPN.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigation() throws Exception {
        HomeActivity home = AppRun.home();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        // The toolbar's navigation button is an ImageButton child, and clicking it should open the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(AppRun.waitFor(() -> drawerOpen(home), 5));
        // A default RoboMenuItem stands for any item; selecting it is expected to close the
        // drawer.
        home.onNavigationItemSelected(new RoboMenuItem());
        assertTrue(AppRun.waitFor(() -> !drawerOpen(home), 5));

        home.drawerLayout.openDrawer(Gravity.START, false);
        // The first back press only closes the open drawer, and the activity keeps running.
        home.onBackPressed();
        assertTrue(AppRun.waitFor(() -> !drawerOpen(home), 5));
        assertFalse(home.isFinishing());
        // With App.b at 2 back does not finish the activity; with 0 it does.
        App.b = 2;
        home.onBackPressed();
        assertFalse(home.isFinishing());
        App.b = 0;
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // The settings menu item is expected to start SettingsActivity.
        shadowOf(home).clickMenuItem(R.id.actionSetting);
        assertTrue(AppRun.follow(home) instanceof SettingsActivity);
    }
}
