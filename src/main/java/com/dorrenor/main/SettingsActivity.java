/*
 * Settings screen with two start-up switches, a shortcut to the system VPN settings, a VPN stop or
 * restart, and a download speed test. onCreate reads the saved switch states and gives each widget
 * a listener object built with this activity, so the listeners work through the activity's public
 * fields and methods. onResume binds OpenVPNService and onPause unbinds it, so the binding exists
 * only while the screen is in front. connect registers and launches a profile named after the
 * device model, and disconnect finds that same profile by name to delete it. The static helpers
 * turn a bits-per-second reading into Mbit/s figures.
 */
package com.dorrenor.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.speedtest.AutoStartListener;
import app.speedtest.BootStartListener;
import app.speedtest.OpenVpnSettingsClickListener;
import app.speedtest.SettingsVpnServiceConnection;
import app.speedtest.TestConnectionClickListener;
import app.speedtest.VpnToggleClickListener;
import app.speedtest.servers.AppStorage;
import app.ui.animation.AnimatedView;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;

import java.io.BufferedReader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Locale;

/**
 * Start-up switches, the system VPN settings, a reconnect, and a download speed test on a gauge.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Widgets are looked up in onCreate; the listeners built there get this activity rather than
     * the widgets.
     */
    public Switch autoStartSwitch;
    public Switch bootStartSwitch;
    public TextView statusText;
    public Button testSpeedButton;
    public AnimatedView speedometer;
    public TextView speedResultText;
    /**
     * Read by disconnect: while it is null, disconnect still resets the global flags but skips
     * stopping the service and removing the profile.
     */
    public IOpenVPNServiceInternal vpnService;
    /**
     * Built once with this activity, so onResume and onPause bind and unbind the same connection
     * object, which unbindService requires.
     */
    public SettingsVpnServiceConnection vpnConnection = new SettingsVpnServiceConnection(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        // Both switches default to off when their keys are missing from the AppStorage preferences
        // file.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences(AppStorage.prefsName, 0);
        this.autoStartSwitch = (Switch) findViewById(R.id.switch_auto_start);
        this.autoStartSwitch.setChecked(preferences.getBoolean("autoStart", false));
        this.autoStartSwitch.setOnCheckedChangeListener(new AutoStartListener(this));
        this.bootStartSwitch = (Switch) findViewById(R.id.switch_boot_start);
        this.bootStartSwitch.setChecked(preferences.getBoolean("bootStart", false));
        this.bootStartSwitch.setOnCheckedChangeListener(new BootStartListener(this));
        this.statusText = (TextView) findViewById(R.id.tv_speed_status);
        this.testSpeedButton = (Button) findViewById(R.id.btn_test_speed);
        this.testSpeedButton.setOnClickListener(new TestConnectionClickListener(this));
        this.speedometer = (AnimatedView) findViewById(R.id.speedometer);
        this.speedResultText = (TextView) findViewById(R.id.tv_speed_result);
        findViewById(R.id.btn_vpn_settings).setOnClickListener(new OpenVpnSettingsClickListener(this));
        findViewById(R.id.btn_reconnect).setOnClickListener(new VpnToggleClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume and unbinding on every pause keeps the two calls paired across
        // the activity's life.
        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        bindService(intent, this.vpnConnection, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException for a connection that is not bound, so
        // this relies on onResume having bound it.
        unbindService(this.vpnConnection);
    }

    /**
     * As HomeActivity.disconnect: stopping the service and removing the profile need a bound service.
     */
    public void disconnect() {
        // These global flags and the connected-profile state change before the service check, so
        // they change even when no service is bound.
        App.b = 0;
        OpenVPNService.stopped = true;
        ProfileManager.setConntectedVpnProfileDisconnected(this);
        if (this.vpnService != null) {
            try {
                // stopVPN is a binder call; a RemoteException is printed and the profile is still
                // removed afterwards.
                this.vpnService.stopVPN(false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            ProfileManager profileManager = ProfileManager.getInstance(this);
            // Looked up by the device model name, which is the name connect gives the profile.
            VpnProfile vpnProfile = profileManager.getProfileByName(Build.MODEL);
            if (vpnProfile != null) {
                profileManager.removeProfile(this, vpnProfile);
            }
        }
    }

    /**
     * Starts the VPN with the stored "connection_data" config, as HomeActivity.startVpnFromConfig.
     */
    public void connect() {
        App.b = 1;
        try {
            // The config is stored Base64-encoded under "file" in the connection_data preferences.
            // A decode or parse failure goes to the catch below, and nothing is launched.
            String config = new String(Base64.decode(getSharedPreferences("connection_data", 0).getString("file", "NA"), Base64.DEFAULT));
            ConfigParser configParser = new ConfigParser();
            configParser.parseConfig(new BufferedReader(new StringReader(config)));
            VpnProfile vpnProfile = configParser.convertProfile();
            vpnProfile.mAllowedAppsVpnAreDisallowed = true;
            vpnProfile.mName = Build.MODEL;
            vpnProfile.mUsername = AppStorage.getUsername(getApplicationContext());
            vpnProfile.mPassword = AppStorage.getPassword(getApplicationContext());
            // The profile is added and both the list and the profile are saved before LaunchVPN
            // starts, because LaunchVPN only receives the profile's UUID.
            ProfileManager profileManager = ProfileManager.getInstance(this);
            profileManager.addProfile(vpnProfile);
            profileManager.saveProfileList(this);
            profileManager.saveProfile(this, vpnProfile);
            Intent intent = new Intent(getApplicationContext(), LaunchVPN.class);
            intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", profileManager.getProfileByName(Build.MODEL).mUuid.toString());
            intent.setAction("android.intent.action.MAIN");
            startActivity(intent);
            App.connectionStarted = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The speed in Mbit/s. */
    public static float getSpeedValue(SettingsActivity activity, BigDecimal bitsPerSecond) {
        // floatValue followed by a float division by 10^6, so 12,500,000 bits/s gives 12.5.
        return bitsPerSecond.floatValue() / 1000000f;
    }

    public static String getSpeedText(SettingsActivity activity, BigDecimal bitsPerSecond) {
        // Locale.US keeps the dot as the decimal separator whatever the device locale; 12,500,000
        // bits/s prints "12.50 Mbit/s".
        return String.format(Locale.US, "%.2f Mbit/s", getSpeedValue(activity, bitsPerSecond));
    }
}
