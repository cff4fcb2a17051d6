/*
 * Shows the activity's spinner before calling HomeActivity.reloadServers, so the spinner is
 * visible while the servers reload.
 */
package app.speedtest;

import android.view.View;

import com.dorrenor.main.HomeActivity;

public class VpnStartClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public VpnStartClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.spinner.setVisibility(View.VISIBLE);
        HomeActivity.reloadServers(activity);
    }
}
