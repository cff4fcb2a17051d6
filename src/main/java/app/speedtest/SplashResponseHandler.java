/*
 * Handles the end of the splash request by parsing activity.responseBody, which
 * SplashResponseListener fills. A true success flag passes the JSON to
 * SplashActivity.handleResponse. A false flag hides the progress bar and toasts the server's
 * message, and a parse or missing-key error toasts the exception text. An empty body is skipped
 * with no change to the screen.
 */
package app.speedtest;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.dorrenor.main.SplashActivity;

import org.json.JSONObject;

public class SplashResponseHandler implements RequestQueue.RequestFinishedListener<String> {
    public final SplashActivity activity;

    public SplashResponseHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFinished(Request<String> request) {
        if (!activity.responseBody.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(activity.responseBody);
                // getBoolean throws if success is absent, which lands in the catch rather than the
                // failure branch.
                if (jsonObject.getBoolean("success")) {
                    SplashActivity.handleResponse(activity, jsonObject);
                } else {
                    activity.progressBar.setVisibility(View.INVISIBLE);
                    String message = jsonObject.getString("message");
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(activity.getApplicationContext(), new StringBuilder("Error! ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
