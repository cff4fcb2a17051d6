/*
 * Binds the settings screen to the VPN service. On connect it wraps the binder in an
 * IOpenVPNServiceInternal proxy kept on the activity, and clears it on disconnect.
 */
package app.speedtest;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorrenor.main.SettingsActivity;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

public class SettingsVpnServiceConnection implements ServiceConnection {

    public final SettingsActivity activity;

    public SettingsVpnServiceConnection(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.vpnService = IOpenVPNServiceInternal.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Code that reads activity.vpnService must handle null, both before binding completes and
        // after the service goes away.
        activity.vpnService = null;
    }

}
