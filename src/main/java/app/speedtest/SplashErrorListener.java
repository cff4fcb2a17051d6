package app.speedtest;

import com.dorrenor.main.SplashActivity;

public class SplashErrorListener implements com.android.volley.Response.ErrorListener {

    public SplashErrorListener(SplashActivity activity) {

    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
