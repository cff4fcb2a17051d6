package com.dorrenor.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.speedtest.OpenHomeRunnable;
import app.speedtest.SplashErrorListener;
import app.speedtest.SplashHandler;
import app.speedtest.SplashRequest;
import app.speedtest.SplashResponseHandler;
import app.speedtest.SplashResponseListener;
import app.speedtest.servers.AppStorage;

import org.json.JSONObject;

/**
 * Launcher: a logged-in user is logged in again with the stored credentials and taken to the home
 * screen with a fresh server list; anyone else goes to the login screen.
 */
public class SplashActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public String responseBody = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        new SplashHandler(this).sendEmptyMessage(0);
    }

    public static void checkSession(SplashActivity activity) {
        if (AppStorage.isLoggedIn(activity.getApplicationContext())) {
            RequestQueue requestQueue = Volley.newRequestQueue(activity);
            // Method 1 is Volley's Request.Method.POST. The login is re-sent with the stored
            // credentials.
            requestQueue.add(new SplashRequest(activity, 1, AppStorage.loginUrl, new SplashResponseListener(activity), new SplashErrorListener(activity)));
            // Volley calls this listener when the request finishes, whether it succeeded or
            // failed.
            requestQueue.addRequestFinishedListener(new SplashResponseHandler(activity));
            return;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing takes the splash off the back stack, so Back from the login screen does not
        // return to it.
        activity.finish();
    }

    /**
     * Stores the returned JSON for HomeActivity.loadServers and opens the home screen.
     */
    public static void handleResponse(SplashActivity activity, JSONObject jSONObject) {
        // The old file is deleted first so that the home screen reads only the new list.
        AppStorage.deleteServerFile();
        AppStorage.saveServerList(jSONObject.toString());
        // runOnUiThread runs the task at once when already on the UI thread, and posts it
        // otherwise.
        activity.runOnUiThread(new OpenHomeRunnable(activity));
    }
}
