// Stand-in for the VPN library's service, which no registry serves: there is no tunnel, so
// stopping it only reports that no VPN process runs.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import d.a.a.b.I;
import d.a.a.b.e_2;
import d.a.a.b.h;

public class OpenVPNService extends Service {
    public static boolean c_4 = false;

    private final h.a_2 binder = new h.a_2() {
        @Override
        public boolean a(boolean replaceConnection) {
            I.a("NOPROCESS", "No process running", 0, e_2.LEVEL_NOTCONNECTED);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return "de.blinkt.openvpn.START_SERVICE".equals(intent.getAction()) ? binder : null;
    }
}
