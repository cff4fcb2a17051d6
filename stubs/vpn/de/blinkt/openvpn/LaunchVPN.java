// Stand-in for the VPN library's launcher, which no registry serves: there is no tunnel, so it
// reports the stored profile connected at once.
package de.blinkt.openvpn;

import android.app.Activity;
import android.os.Bundle;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

public class LaunchVPN extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VpnProfile profile = ProfileManager.getInstance(this).profiles.get(getIntent().getStringExtra("de.blinkt.openvpn.shortcutProfileUUID"));
        if (profile == null) {
            VpnStatus.updateStateString("NOPROCESS", "No profile to connect", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        } else {
            ProfileManager.connected = profile;
            VpnStatus.updateStateString("CONNECTED", "Connected with " + profile.mName, 0, ConnectionStatus.LEVEL_CONNECTED);
        }
        finish();
    }
}
