/*
 * Receives speed-test callbacks from the download library. It turns the report's bit rate into a
 * gauge value and display text through SettingsActivity's helpers, then posts the UI work to the
 * main looper so views are touched only there. Progress reports go to ProgressSpeedRunnable and
 * the final report to SpeedTextRunnable. An error becomes a log entry and a toast.
 */
package app.speedtest;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.dorrenor.main.SettingsActivity;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

public class SpeedTestListener implements ISpeedTestListener {

    public final SpeedTestThread owner;

    public SpeedTestListener(SpeedTestThread owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(SpeedTestReport speedInfo) {
        float speed = SettingsActivity.getSpeedValue(owner.host.activity, speedInfo.getTransferRateBit());
        String speadText = SettingsActivity.getSpeedText(owner.host.activity, speedInfo.getTransferRateBit());
        new Handler(Looper.getMainLooper()).post(new SpeedTextRunnable(this, speed, speadText));
    }

    @Override
    public void onProgress(float speed, SpeedTestReport speedInfo) {
        float currentSpeed = SettingsActivity.getSpeedValue(owner.host.activity, speedInfo.getTransferRateBit());
        String speadText = SettingsActivity.getSpeedText(owner.host.activity, speedInfo.getTransferRateBit());
        new Handler(Looper.getMainLooper()).post(new ProgressSpeedRunnable(this, currentSpeed, speadText));
    }

    @Override
    public void onError(SpeedTestError errorInformation, String errorDescription) {
        Log.e("SpeedtestERR", "Error! " + errorDescription);
        // A duration of 1 is Toast.LENGTH_LONG.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(owner.host.activity.getApplicationContext(), new StringBuilder("Error! ").append(errorDescription).toString(), 1).show());
    }

}
