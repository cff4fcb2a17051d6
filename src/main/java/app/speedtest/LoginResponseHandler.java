/*
 * Handles the end of the login request by parsing the body that LoginResponseListener stored in
 * activity.serverJson. On success it stores the remember choice, marks the user logged in, and
 * saves the credentials and the premium expiry date. It then hands the JSON to
 * LoginActivity.handleServerList. On failure it hides the loading animation and shows the server's
 * message; a parse or missing-key error shows the exception text instead.
 */
package app.speedtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.dorrenor.main.LoginActivity;

import app.speedtest.servers.AppStorage;

import org.json.JSONObject;

public class LoginResponseHandler implements RequestQueue.RequestFinishedListener<String> {

    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFinished(Request<String> request) {
        // An empty body is skipped with no change to the screen.
        if (!activity.serverJson.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(activity.serverJson);
                if (jsonObject.getBoolean("success")) {
                    SharedPreferences.Editor editor;
                    // Both branches write the same key; only the stored boolean differs, and it
                    // comes from the remember checkbox.
                    if (activity.rememberCheckBox.isChecked()) {
                        editor = activity.getApplicationContext().getSharedPreferences(AppStorage.prefsName, 0).edit();
                        editor.putBoolean("remember", true);
                    } else {
                        editor = activity.getApplicationContext().getSharedPreferences(AppStorage.prefsName, 0).edit();
                        editor.putBoolean("remember", false);
                    }
                    editor.commit();
                    AppStorage.setLoggedIn(activity.getApplicationContext(), true);
                    AppStorage.saveUsername(activity.getApplicationContext(), activity.pendingEmail);
                    AppStorage.savePassword(activity.getApplicationContext(), activity.pendingPassword);
                    Context applicationContext = activity.getApplicationContext();
                    // Reads users_expiry_date.premiumdate. If either key is missing, getJSONObject
                    // or getString throws and the catch below reports it, after the login flags
                    // and credentials have already been committed.
                    String premiumDate = jsonObject.getJSONObject("users_expiry_date").getString("premiumdate");
                    SharedPreferences.Editor edit = applicationContext.getSharedPreferences(AppStorage.prefsName, 0).edit();
                    edit.putString("expiry", premiumDate);
                    edit.commit();
                    LoginActivity.handleServerList(activity, jsonObject);
                    // Returning here keeps the success path from falling through to the failure
                    // handling below.
                    return;
                }
                activity.loadingAnimation.setVisibility(View.INVISIBLE);
                String message = jsonObject.getString("message");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                activity.loadingAnimation.setVisibility(View.INVISIBLE);
                Toast.makeText(activity.getApplicationContext(), new StringBuilder("Error! ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
