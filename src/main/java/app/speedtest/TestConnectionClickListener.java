/*
 * Marks the settings status as Testing... and calls start on a new SpeedTestThread given this
 * listener.
 */
package app.speedtest;

import android.view.View;

import com.dorrenor.main.SettingsActivity;

public class TestConnectionClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public TestConnectionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.statusText.setText("Testing...");
        SpeedTestThread swi = new SpeedTestThread(this);
        swi.start();
    }
}
