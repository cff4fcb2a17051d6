/*
 * Links HomeActivity to the VPN service. On connect the binder is wrapped with
 * IOpenVPNServiceInternal.Stub.asInterface and stored in activity.vpnService. On disconnect the
 * field is set back to null, so callers must check it before use.
 */
package app.speedtest;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorrenor.main.HomeActivity;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

public class VpnServiceConnection implements ServiceConnection {

    public final HomeActivity activity;

    public VpnServiceConnection(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.vpnService = IOpenVPNServiceInternal.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.vpnService = null;
    }
}
