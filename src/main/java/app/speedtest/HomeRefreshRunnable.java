/*
 * Runnable that calls HomeActivity.runConfigCheck on its stored activity, so the check can be
 * posted like any other task.
 */
package app.speedtest;

import com.dorrenor.main.HomeActivity;

public class HomeRefreshRunnable implements Runnable {

    public final HomeActivity activity;

    public HomeRefreshRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HomeActivity.runConfigCheck(activity);
    }
}
