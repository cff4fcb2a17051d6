package app.speedtest;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorrenor.main.SettingsActivity;

public class VpnServiceConnection2 implements ServiceConnection{

    public final SettingsActivity activity;

    public VpnServiceConnection2  (SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.vpnService = d.a.a.b.h.a_2.a(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.vpnService = null;
    }

}
