/*
 * Runnable with the same body as HomeRefreshRunnable: each run calls HomeActivity.runConfigCheck
 * on the stored activity.
 */
package app.speedtest;

import com.dorrenor.main.HomeActivity;

public class HomeRetryRunnable implements Runnable {

    public final HomeActivity activity;

    public HomeRetryRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HomeActivity.runConfigCheck(activity);
    }
}
