package app.speedtest;

import com.dorrenor.main.SplashActivity;

public class SplashErrorListener implements c.b.b.r.a_2 {

    public SplashErrorListener(SplashActivity activity) {

    }
    @Override
    public void a(c.b.b.v error) {
    }
}
