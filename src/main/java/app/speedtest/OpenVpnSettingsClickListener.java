/*
 * Opens the system VPN settings screen from SettingsActivity by starting an intent with the
 * android.net.vpn.SETTINGS action. If no activity handles it, startActivity throws and the catch
 * shows a short toast instead of letting the click crash the app.
 */
package app.speedtest;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dorrenor.main.SettingsActivity;

public class OpenVpnSettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public OpenVpnSettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent customIntent = new Intent("android.net.vpn.SETTINGS");
            customIntent.setFlags(268435456);
            this.activity.startActivity(customIntent);
        } catch (Exception e) {
            Context context = this.activity.getApplicationContext();
            Toast.makeText(context, "Vpn setting not found on this device", Toast.LENGTH_SHORT).show();
        }
    }
}
