/*
 * Validates the login form when clicked and then starts login. It clears old field errors and
 * copies both fields into pendingEmail and pendingPassword, which LoginRequest later sends. It
 * calls LoginActivity.login only when both fields are non-empty and a network is available.
 */
package app.speedtest;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorrenor.main.LoginActivity;
import com.dorrenor.main.R;

import app.speedtest.servers.AppStorage;

public class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emailField.setError(null);
        activity.passwordField.setError(null);
        activity.pendingEmail = activity.emailField.getText().toString();
        activity.pendingPassword = activity.passwordField.getText().toString();
        EditText editText = null;
        // Only the first empty field is marked: with both empty, only the email field shows the
        // required-field error.
        if (TextUtils.isEmpty(activity.pendingEmail)) {
            editText = activity.emailField;
        } else if (TextUtils.isEmpty(activity.pendingPassword)) {
            editText = activity.passwordField;
        }
        if (editText != null) {
            editText.setError(activity.getString(R.string.error_field_required));
        } else if (AppStorage.isNetworkAvailable(activity.getApplicationContext())) {
            LoginActivity.login(activity);
        } else {
            Toast.makeText(activity.getApplicationContext(), "No connection", 1).show();
        }
    }
}
