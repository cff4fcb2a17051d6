package app.speedtest;

import com.dorrenor.main.LoginActivity;

public class LoginResponseListener implements c.b.b.r.b_2 {

    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        activity.serverJson = (String) response;
    }
}
