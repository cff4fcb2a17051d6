package app.speedtest;

import com.dorrenor.main.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends c.b.b.a.j {

    public final LoginActivity activity;

    public LoginRequest(LoginActivity activity, int method, String url, c.b.b.r.b_2 listener, c.b.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
    @Override
    public Map<String, String> d() {
        Map<String, String> params = new HashMap<>();
        params.put("email", activity.pendingEmail);
        params.put("user_pass", activity.pendingPassword);
        return params;
    }
}
