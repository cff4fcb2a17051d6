/*
 * Stores the auto-start switch state in the shared preferences file named by AppStorage.prefsName,
 * under "autoStart", each time the switch is toggled.
 */
package app.speedtest;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.speedtest.servers.AppStorage;
import com.dorrenor.main.SettingsActivity;

public class AutoStartListener implements CompoundButton.OnCheckedChangeListener{

    public final SettingsActivity activity;

    public AutoStartListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean autoStart) {
        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences(AppStorage.prefsName, 0).edit();
        editor.putBoolean("autoStart", autoStart);
        // commit() writes before returning, and its success flag is ignored.
        editor.commit();
    }

}
