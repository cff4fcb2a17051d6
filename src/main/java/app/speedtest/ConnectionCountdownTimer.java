/*
 * Counts down a connection attempt started by ConnectRunnable, ticking once per interval and
 * reaching HomeActivity state through the parent runnable. Each tick lowers the shared
 * App.countdown. Once the count reaches 20 the attempt can be cancelled, and once it reaches 1 the
 * timer disconnects.
 */
package app.speedtest;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.dorrenor.main.R;

import de.blinkt.openvpn.core.App;

public class ConnectionCountdownTimer extends CountDownTimer {

    public final ConnectRunnable parent;

    public ConnectionCountdownTimer(ConnectRunnable connectRunnable, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = connectRunnable;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        App.countdown--;
        parent.activity.pingCounter += (int) parent.activity.getResources().getDimension(R.dimen.lo_10dpGrid);
        // When App.b is 2 the timer stops and the remaining count is saved as a string under
        // connection_time in settings_data.
        if (App.b == 2) {
            parent.activity.timer.cancel();
            SharedPreferences.Editor editor = parent.activity.getSharedPreferences("settings_data", 0).edit();
            editor.putString("connection_time", String.valueOf(App.countdown));
            editor.apply();
        }
        // From 30, ten ticks bring the count to 20; from then on activity.connecting is true,
        // which lets ConnectRunnable take its cancel branch.
        if (App.countdown <= 20) {
            parent.activity.connecting = true;
        }
        if (App.countdown <= 1) {
            parent.activity.timer.cancel();
            try {
                parent.activity.disconnect();
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA3" + e.toString());
            }
            App.connectionStarted = false;
        }
    }

    @Override
    public void onFinish() {

    }
}
