package app.speedtest;

import com.dorrenor.main.SplashActivity;

public class SplashResponseListener  implements c.b.b.r.b_2 {

    public final SplashActivity activity;

    public SplashResponseListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(Object response) {
        activity.responseBody = (String) response;
    }
}
