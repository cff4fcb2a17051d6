/*
 * Same transition as OpenHomeFromLoginRunnable but from SplashActivity. It opens HomeActivity,
 * finishes the splash activity and sets the slide animations, which overridePendingTransition
 * needs right after startActivity or finish.
 */
package app.speedtest;

import android.content.Intent;

import com.dorrenor.main.HomeActivity;
import com.dorrenor.main.R;
import com.dorrenor.main.SplashActivity;

public class OpenHomeRunnable implements Runnable {

    public final SplashActivity activity;

    public OpenHomeRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }
}
