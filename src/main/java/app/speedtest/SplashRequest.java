package app.speedtest;

import com.dorrenor.main.SplashActivity;

import app.speedtest.servers.AppStorage;

import java.util.HashMap;
import java.util.Map;

public class SplashRequest extends c.b.b.a.j {

    public final SplashActivity activity;

    public SplashRequest(SplashActivity activity, int method, String url, c.b.b.r.b_2 listener, c.b.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
    @Override
    public Map<String, String> d() {
        String password = AppStorage.getPassword(activity.getApplicationContext());
        Map<String, String> params = new HashMap<>();
        params.put("email", AppStorage.getUsername(activity.getApplicationContext()));
        params.put("user_pass", password);
        return params;
    }
}
