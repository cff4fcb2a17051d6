/*
 * Reconnects from SettingsActivity: when App.b is not 0 it first calls disconnect and then calls
 * connect; with App.b at 0 only connect runs.
 */
package app.speedtest;

import android.view.View;

import com.dorrenor.main.SettingsActivity;

import de.blinkt.openvpn.core.App;

public class VpnToggleClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public VpnToggleClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        if(App.b != 0) {
            this.activity.disconnect();
        }
        this.activity.connect();
    }
}
