package app.speedtest;

import com.dorrenor.main.LoginActivity;

public class LoginErrorListener implements com.android.volley.Response.ErrorListener {

    public LoginErrorListener(LoginActivity activity) {

    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
