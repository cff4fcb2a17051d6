/*
 * Starts or cancels a VPN connection attempt for HomeActivity. With no attempt under way, it
 * starts the VPN from activity.file and arms a ConnectionCountdownTimer. With one under way and
 * activity.connecting set, it disconnects and cancels that timer. App.connectionStarted is shared
 * with the timer and the status runnables, and it decides which branch the next run takes.
 */
package app.speedtest;

import com.dorrenor.main.HomeActivity;

import app.speedtest.servers.AppStorage;

import de.blinkt.openvpn.core.App;

public class ConnectRunnable implements Runnable {

    public final HomeActivity activity;

    public ConnectRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!App.connectionStarted) {
            if (activity.connected && AppStorage.isNetworkAvailable(activity.getApplicationContext())) {
                try {
                    HomeActivity.startVpnFromConfig(activity, activity.file);
                    this.activity.pingCounter = 10;
                    // The timer takes one from App.countdown per tick, so 30 gives about 30
                    // seconds before it disconnects; the 32000 ms window leaves room for those
                    // ticks.
                    App.countdown = 30;
                    try {
                        activity.timer = new ConnectionCountdownTimer(this, 32000, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.timer.start();
                    activity.connecting = false;
                    // Set last, only after the start call returned, so a start that throws leaves
                    // the next run in the start branch.
                    App.connectionStarted = true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else if (activity.connecting) {
            try {
                activity.disconnect();
                try {
                    activity.timer.cancel();
                } catch (Exception e3) {
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            App.connectionStarted = false;
        }
    }
}
