/*
 * Click handler that runs HomeActivity.runConfigCheck on the activity given at construction; it
 * holds no other state.
 */
package app.speedtest;

import android.view.View;

import com.dorrenor.main.HomeActivity;

public class HomeRefreshClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeRefreshClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HomeActivity.runConfigCheck(activity);
    }
}
