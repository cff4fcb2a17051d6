/*
 * Volley success callback that only stores the response string in activity.serverJson, where
 * LoginResponseHandler reads it once the request finishes.
 */
package app.speedtest;

import com.android.volley.Response;

import com.dorrenor.main.LoginActivity;

public class LoginResponseListener implements Response.Listener {

    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.serverJson = (String) response;
    }
}
