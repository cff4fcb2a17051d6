/*
 * Volley error callback for the login request: it hides the loading animation and shows a short
 * retry toast. The form contents and pending credentials stay as they are.
 */
package app.speedtest;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dorrenor.main.LoginActivity;

public class LoginErrorListener implements Response.ErrorListener {

    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingAnimation.setVisibility(View.INVISIBLE);
        Toast.makeText(activity.getApplicationContext(), "Connection error, try again", Toast.LENGTH_SHORT).show();
    }
}
