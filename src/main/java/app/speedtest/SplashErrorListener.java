/*
 * Volley error callback for the splash session request: it hides the splash progress bar and shows
 * a short retry toast. Nothing else on the activity changes.
 */
package app.speedtest;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dorrenor.main.SplashActivity;

public class SplashErrorListener implements Response.ErrorListener {

    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(activity.getApplicationContext(), "Connection error, try again", Toast.LENGTH_SHORT).show();
    }
}
