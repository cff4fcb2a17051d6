/*
 * Signs the user in and picks the first VPN server. login shows the loading animation and queues a
 * LoginRequest with Volley, whose listener classes report back to this activity. handleServerList
 * and applyServerList then store the received server list, save one randomly drawn server in
 * "connection_data" and open the home screen, or show the error if parsing fails. onCreate
 * prefills the stored credentials when remember is enabled.
 */
package com.dorrenor.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.speedtest.servers.AppStorage;
import app.speedtest.LoginResponseListener;
import app.speedtest.LoginErrorListener;
import app.speedtest.LoginRequest;
import app.speedtest.LoginResponseHandler;
import app.speedtest.OpenHomeFromLoginRunnable;
import app.speedtest.LoginClickListener;

import com.airbnb.lottie.LottieAnimationView;

import de.blinkt.openvpn.core.App;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    public final Random random = new Random();
    public EditText emailField;
    public EditText passwordField;
    public LottieAnimationView loadingAnimation;
    public CheckBox rememberCheckBox;
    public String pendingEmail;
    public String pendingPassword;
    /**
     * Holds the reply text of the current request.
     */
    public String serverJson = "";

    /**
     * Each call creates a new RequestQueue; method 1 is Request.Method.POST, and the request, both
     * listeners and the finish handler all receive this activity.
     */
    public static void login(LoginActivity activity) {
        activity.loadingAnimation.setVisibility(View.VISIBLE);
        // A failed request sets no reply, so LoginResponseHandler must not find an earlier one.
        activity.serverJson = "";
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        String loginUrl = AppStorage.loginUrl;
        LoginRequest request = new LoginRequest(activity, 1, loginUrl, new LoginResponseListener(activity), new LoginErrorListener(activity));
        requestQueue.add(request);
        requestQueue.addRequestFinishedListener(new LoginResponseHandler(activity));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        this.rememberCheckBox = (CheckBox) findViewById(R.id.chkrem);
        // The checkbox starts from the stored remember setting.
        this.rememberCheckBox.setChecked(AppStorage.isRememberEnabled(getApplicationContext()));
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.animation_view);
        this.loadingAnimation.setVisibility(View.INVISIBLE);
        this.emailField = (EditText) findViewById(R.id.editEmail);
        this.passwordField = (EditText) findViewById(R.id.editPassword);
        // Fields are prefilled only when remember is on and the stored value isn't empty.
        if (AppStorage.isRememberEnabled(getApplicationContext())) {
            if (!AppStorage.getUsername(getApplicationContext()).equalsIgnoreCase("")) {
                this.emailField.setText(AppStorage.getUsername(getApplicationContext()));
            }
            if (!AppStorage.getPassword(getApplicationContext()).equalsIgnoreCase("")) {
                this.passwordField.setText(AppStorage.getPassword(getApplicationContext()));
            }
        }
        findViewById(R.id.btnLogin).setOnClickListener(new LoginClickListener(LoginActivity.this));
    }

    /**
     * Replaces the stored server file with the reply JSON, deleting before saving, then makes the
     * server at a random position the current choice, in the same preferences that HomeActivity
     * reads.
     */
    public final void applyServerList(JSONObject jSONObject) {
        AppStorage.deleteServerFile();
        AppStorage.saveServerList(jSONObject.toString());
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("server");
            // Draws a position in the list, so one server is always saved (none for an empty list).
            int drawn = this.random.nextInt(Math.max(jSONArray.length(), 1));
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                if (i == drawn) {
                    String string = jSONObject2.getString("ID");
                    String string2 = jSONObject2.getString("File");
                    String string3 = jSONObject2.getString("City");
                    String string4 = jSONObject2.getString("Country");
                    String string5 = jSONObject2.getString("Flag");
                    String string6 = jSONObject2.getString("IP");
                    SharedPreferences.Editor edit = getSharedPreferences("connection_data", 0).edit();
                    edit.putString("id", string);
                    // Here file_id receives the ID, while the raw File value goes Base64-encoded
                    // into "file", the form HomeActivity decodes.
                    edit.putString("file_id", string);
                    edit.putString("file", Base64.encodeToString(string2.getBytes(), Base64.DEFAULT));
                    edit.putString("city", string3);
                    edit.putString("country", string4);
                    edit.putString("image", string5);
                    edit.putString("ip", string6);
                    edit.apply();
                    // Sets the same flag that HomeActivity.onServerSelected sets when the user
                    // picks a server.
                    App.serverChanged = true;
                }
            }
            // The home screen opens only if parsing gets this far; a missing key or array shows
            // the error instead.
            runOnUiThread(new OpenHomeFromLoginRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            this.loadingAnimation.setVisibility(View.INVISIBLE);
            // The toast shows "Error! " followed by the exception's message, and the animation is
            // hidden so the form can be used again.
            Toast.makeText(getApplicationContext(), new StringBuilder("Error! ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static wrapper that lets the response classes hand the parsed reply to this activity.
     */
    public static void handleServerList(LoginActivity activity, JSONObject jSONObject) {
        activity.applyServerList(jSONObject);
    }

    public void browser1(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
    }
}
