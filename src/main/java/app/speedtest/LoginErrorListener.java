package app.speedtest;

import android.view.View;
import android.widget.Toast;

import com.dorrenor.main.LoginActivity;

public class LoginErrorListener implements com.android.volley.Response.ErrorListener {

    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.loadingAnimation.setVisibility(View.INVISIBLE);
        Toast.makeText(activity.getApplicationContext(), "Connection error, try again", Toast.LENGTH_SHORT).show();
    }
}
