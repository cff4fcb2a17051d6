/*
 * Applies a VPN state name to the shared static flags. CONNECTED sets App.b to 2, marks the
 * connection started and sets activity.connecting. NOPROCESS and AUTH_FAILED set App.b to 0, clear
 * the flag and mark OpenVPNService stopped, and AUTH_FAILED also logs the user out. Other states
 * change nothing.
 */
package app.speedtest;

import com.dorrenor.main.HomeActivity;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

public class VpnStateRunnable implements Runnable {

    public final HomeActivity activity;
    public final String state;

    public VpnStateRunnable(HomeActivity activity, String state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        if (this.state.equals("CONNECTED")) {
            App.connectionStarted = true;
            App.b = 2;
            this.activity.connecting = true;
        } else if (this.state.equals("NOPROCESS")) {
            App.connectionStarted = false;
            App.b = 0;
            OpenVPNService.stopped = true;
        } else if (this.state.equals("AUTH_FAILED")) {
            App.connectionStarted = false;
            App.b = 0;
            OpenVPNService.stopped = true;
            activity.logout();
        }
    }
}
