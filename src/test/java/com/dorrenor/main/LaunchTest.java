/*
 * Robolectric tests of SplashActivity's routing. A logged-out user goes to the login screen, and a
 * logged-in one is logged in again and taken home with a refreshed server list. A refusal or a
 * failed request leaves the splash open with a toast and the progress bar hidden.
 */
package com.dorrenor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.speedtest.servers.AppStorage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        AppRun.setUp();
    }

    @After
    public void tearDown() {
        AppRun.tearDown();
    }

    private SplashActivity launch() throws InterruptedException {
        SplashActivity splash = AppRun.start(SplashActivity.class, new Intent(AppRun.context(), SplashActivity.class));
        // Waits up to 10 seconds for either outcome, finishing or a toast; the result is not
        // asserted here, so each test checks what happened.
        AppRun.waitFor(() -> splash.isFinishing() || ShadowToast.getLatestToast() != null, 10);
        return splash;
    }

    @Test
    public void loggedOutOpensLogin() throws Exception {
        assertTrue(AppRun.follow(launch()) instanceof LoginActivity);
    }

    @Test
    public void loggedInLogsInAgainAndOpensHomeWithFreshList() throws Exception {
        AppRun.loggedIn();
        // An empty list is saved first, so finding three servers afterwards shows the list was
        // fetched again.
        AppStorage.saveServerList("{\"server\":[]}");
        Activity home = AppRun.follow(launch());
        assertTrue(home instanceof HomeActivity);
        assertEquals(3, new JSONObject(AppStorage.readServerList()).getJSONArray("server").length());
        assertEquals(3, HomeActivity.servers.size());
    }

    @Test
    public void refusalShowsServerMessage() throws Exception {
        AppRun.loggedIn();
        // The stored password is changed so the server refuses the repeated login.
        AppStorage.savePassword(AppRun.context(), "wrong");
        SplashActivity splash = launch();
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertEquals(View.INVISIBLE, splash.progressBar.getVisibility());
    }

    @Test
    public void serverErrorShowsMessage() throws Exception {
        AppRun.loggedIn();
        // The path is swapped for one the server does not serve, so the request fails and the
        // error listener runs.
        AppStorage.loginUrl = AppRun.server.loginUrl().replace("/login", "/gone");
        SplashActivity splash = launch();
        assertEquals("Connection error, try again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, splash.progressBar.getVisibility());
    }
}
