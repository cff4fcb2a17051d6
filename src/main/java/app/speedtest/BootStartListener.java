/*
 * Handles the boot-start switch. On Android 9 and above it refuses the change, unchecks the switch
 * and warns the user. On older versions it stores the choice as "bootStart" and mirrors it onto
 * the auto-start switch.
 */
package app.speedtest;

import android.content.SharedPreferences;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.speedtest.servers.AppStorage;
import com.dorrenor.main.SettingsActivity;

public class BootStartListener implements CompoundButton.OnCheckedChangeListener{

    public final SettingsActivity activity;

    public BootStartListener (SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean bootStart) {
        // The guard returns before anything is saved, so on these versions the stored "bootStart"
        // value stays as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.bootStartSwitch.setChecked(false);
            Toast.makeText(activity.getBaseContext(), "Warning!\nThis feature does not work on devices with Android 9 (Pie) or greater!", Toast.LENGTH_LONG).show();
            return;
        }
        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences(AppStorage.prefsName, 0).edit();
        editor.putBoolean("bootStart", bootStart);
        editor.commit();
        activity.autoStartSwitch.setChecked(bootStart);
    }

}
