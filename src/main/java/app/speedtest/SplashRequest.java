/*
 * Volley string request used at splash to check the saved session. Unlike LoginRequest, its
 * getParams reads the username and password from AppStorage at send time. It sends whatever
 * credentials AppStorage holds then, such as those LoginResponseHandler saves after a successful
 * login.
 */
package app.speedtest;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.dorrenor.main.SplashActivity;

import app.speedtest.servers.AppStorage;

import java.util.HashMap;
import java.util.Map;

public class SplashRequest extends StringRequest {

    public final SplashActivity activity;

    public SplashRequest(SplashActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
    @Override
    public Map<String, String> getParams() {
        String password = AppStorage.getPassword(activity.getApplicationContext());
        Map<String, String> params = new HashMap<>();
        params.put("email", AppStorage.getUsername(activity.getApplicationContext()));
        params.put("user_pass", password);
        return params;
    }
}
