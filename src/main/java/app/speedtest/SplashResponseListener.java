package app.speedtest;

import com.dorrenor.main.SplashActivity;

public class SplashResponseListener  implements com.android.volley.Response.Listener {

    public final SplashActivity activity;

    public SplashResponseListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object response) {
        activity.responseBody = (String) response;
    }
}
