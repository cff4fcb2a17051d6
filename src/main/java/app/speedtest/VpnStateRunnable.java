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
            App.a = true;
            App.b = 2;
            this.activity.connecting = true;
        } else if (this.state.equals("NOPROCESS")) {
            App.a = false;
            App.b = 0;
            OpenVPNService.c_4 = true;
        } else if (this.state.equals("AUTH_FAILED")) {
            App.a = false;
            App.b = 0;
            OpenVPNService.c_4 = true;
            activity.logout();
        }
    }
}
