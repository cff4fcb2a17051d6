package app.speedtest;

import com.dorrenor.main.LoginActivity;

public class LoginErrorListener implements c.b.b.r.a_2 {

    public LoginErrorListener(LoginActivity activity) {

    }

    @Override
    public void a(c.b.b.v error) {
    }
}
