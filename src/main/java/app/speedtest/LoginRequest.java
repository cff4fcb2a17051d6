/*
 * Volley string request for login whose form body is read from the activity when Volley asks for
 * it. getParams sends pendingEmail as email and pendingPassword as user_pass, so both must be set
 * before the request is queued.
 */
package app.speedtest;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.dorrenor.main.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends StringRequest {

    public final LoginActivity activity;

    public LoginRequest(LoginActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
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
