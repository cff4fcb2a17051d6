package app.speedtest;

import com.dorrenor.main.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends com.android.volley.toolbox.StringRequest {

    public final LoginActivity activity;

    public LoginRequest(LoginActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", activity.pendingEmail);
        params.put("user_pass", activity.pendingPassword);
        return params;
    }
}
