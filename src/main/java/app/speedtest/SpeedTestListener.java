package app.speedtest;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorrenor.main.SettingsActivity;

public class SpeedTestListener implements e.a.b.a.a_2 {

    public final SpeedTestThread owner;

    public SpeedTestListener(SpeedTestThread owner) {
        this.owner = owner;
    }

    @Override
    public void a(e.a.b.c_2 speedInfo) {
        float speed = SettingsActivity.getSpeedValue(owner.host.activity, speedInfo.a);
        String speadText = SettingsActivity.getSpeedText(owner.host.activity, speedInfo.a);
        new Handler(Looper.getMainLooper()).post(new SpeedTextRunnable(this, speed, speadText));
    }

    @Override
    public void a(float speed, e.a.b.c_2 speedInfo) {
        float currentSpeed = SettingsActivity.getSpeedValue(owner.host.activity, speedInfo.a);
        String speadText = SettingsActivity.getSpeedText(owner.host.activity, speedInfo.a);
        new Handler(Looper.getMainLooper()).post(new ProgressSpeedRunnable(this, currentSpeed, speadText));
    }

    @Override
    public void a(e.a.b.b.c_2 errorInformation, String errorDescription) {
        Log.e("SpeedtestERR", "Error! " + errorDescription);
    }

}
