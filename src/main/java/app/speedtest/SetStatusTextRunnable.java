/*
 * Carries two strings and, when run, writes title into the activity's downText and subtitle into
 * upText, so both views change in one step when posted to the UI thread.
 */
package app.speedtest;

import com.dorrenor.main.HomeActivity;

public class SetStatusTextRunnable implements Runnable {

    public final HomeActivity activity;
    public final String title;
    public final String subtitle;

    public SetStatusTextRunnable(HomeActivity activity, String title, String subtitle) {
        this.activity = activity;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void run() {
        this.activity.downText.setText(title);
        this.activity.upText.setText(subtitle);
    }
}
