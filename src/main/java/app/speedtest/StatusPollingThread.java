/*
 * Background loop that posts a StatusUpdateRunnable to the UI thread every 500 ms until
 * activity.statusThread is interrupted. An interrupt during sleep ends the loop through the catch.
 */
package app.speedtest;

import com.dorrenor.main.HomeActivity;

public class StatusPollingThread extends Thread {

    public final HomeActivity activity;

    public StatusPollingThread(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            while (!activity.statusThread.isInterrupted()) {
                Thread.sleep(500);
                activity.runOnUiThread(new StatusUpdateRunnable(this));
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
