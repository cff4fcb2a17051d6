/*
 * Volley success callback that stores the raw response in activity.responseBody for
 * SplashResponseHandler to parse when the request finishes.
 */
package app.speedtest;

import com.android.volley.Response;

import com.dorrenor.main.SplashActivity;

public class SplashResponseListener implements Response.Listener {

    public final SplashActivity activity;

    public SplashResponseListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object response) {
        activity.responseBody = (String) response;
    }
}
