/*
 * Handler that ignores the message contents: every message runs SplashActivity.checkSession on the
 * stored activity, on the looper of the thread that built the handler.
 */
package app.speedtest;

import android.os.Handler;
import android.os.Message;

import com.dorrenor.main.SplashActivity;

public class SplashHandler extends Handler {

    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        SplashActivity.checkSession(activity);
    }
}
