// Stand-in for the VPN library's launcher, which no registry serves: there is no tunnel, so it
// reports the stored profile connected at once.
package de.blinkt.openvpn;

import android.app.Activity;
import android.os.Bundle;

import d.a.a.b.B;
import d.a.a.b.I;
import d.a.a.b.e_2;
import d.a.a.i;

public class LaunchVPN extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        i profile = B.b(this).profiles.get(getIntent().getStringExtra("de.blinkt.openvpn.shortcutProfileUUID"));
        if (profile == null) {
            I.a("NOPROCESS", "No profile to connect", 0, e_2.LEVEL_NOTCONNECTED);
        } else {
            B.connected = profile;
            I.a("CONNECTED", "Connected with " + profile.e, 0, e_2.LEVEL_CONNECTED);
        }
        finish();
    }
}
