/*
 * Robolectric tests of LoginActivity. A good login stores the session, the credentials, the
 * expiry, the server list and a randomly chosen server id, and then opens the home screen. Empty
 * fields show inline errors, the server's refusals and a failed request show toasts, and no
 * network is reported without a request. Each test starts from a fresh LoginActivity that AppRun
 * opens.
 */
package com.dorrenor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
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
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppRun.setUp();
        login = AppRun.start(LoginActivity.class, new Intent(AppRun.context(), LoginActivity.class));
    }

    @After
    public void tearDown() {
        AppRun.tearDown();
    }

    private void submit(String email, String password) {
        login.emailField.setText(email);
        login.passwordField.setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void goodCredentialsStoreSessionAndOpenHome() throws Exception {
        // The activity's Random is seeded with 1, and a separate Random with the same seed makes
        // the expected draw of nextInt(3).
        login.random.setSeed(1);
        int drawn = new java.util.Random(1).nextInt(3);
        // Unchecking remember is expected to be saved as false.
        login.rememberCheckBox.setChecked(false);
        submit("demo@example.com", "demo123");
        assertTrue(AppRun.waitFor(login::isFinishing, 10));
        SharedPreferences preferences = AppRun.context().getSharedPreferences(AppStorage.prefsName, 0);
        assertTrue(AppStorage.isLoggedIn(AppRun.context()));
        assertEquals(false, preferences.getBoolean("remember", true));
        assertEquals("demo@example.com", AppStorage.getUsername(AppRun.context()));
        assertEquals("demo123", AppStorage.getPassword(AppRun.context()));
        assertEquals("2027-12-31", preferences.getString("expiry", ""));
        assertEquals(3, new JSONObject(AppStorage.readServerList()).getJSONArray("server").length());
        // The stored id is expected to be one-based, the draw plus one.
        assertEquals(String.valueOf(drawn + 1), AppRun.context().getSharedPreferences("connection_data", 0).getString("id", null));
        assertTrue(AppRun.follow(login) instanceof HomeActivity);
    }

    @Test
    public void fieldChecksAndRefusals() throws Exception {
        // An empty email is flagged on the email field; the next submit clears that error and
        // flags the empty password instead.
        submit("", "demo123");
        assertEquals(login.getString(R.string.error_field_required), login.emailField.getError().toString());
        submit("demo@example.com", "");
        assertNull(login.emailField.getError());
        assertEquals(login.getString(R.string.error_field_required), login.passwordField.getError().toString());

        submit("demo@example.com", "wrong");
        assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 10));
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        submit("nobody@example.com", "demo123");
        // A toast from the earlier refusal may still be the latest, so the wait is for this exact
        // text.
        assertTrue(AppRun.waitFor(() -> "No account with this email".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertTrue(!AppStorage.isLoggedIn(AppRun.context()) && !login.isFinishing());

        AppStorage.loginUrl = AppRun.server.loginUrl().replace("/login", "/gone");
        submit("demo@example.com", "demo123");
        // A failed request is expected to hide the loading animation and show the connection
        // error.
        assertTrue(AppRun.waitFor(() -> login.loadingAnimation.getVisibility() == View.INVISIBLE, 10));
        assertEquals("Connection error, try again", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) AppRun.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the message is shown without a request, so it is checked right
        // after the click without waiting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit("demo@example.com", "demo123");
        assertEquals("No connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkOpensItsAddress() {
        // A null view is passed; the test expects a view intent and checks its data string.
        login.browser1(null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("", intent.getDataString());
    }
}
