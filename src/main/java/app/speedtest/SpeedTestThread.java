/*
 * Worker thread that runs one download speed test against AppStorage.speedTestUrl and reports
 * through a SpeedTestListener that reaches the UI via host.activity.
 */
package app.speedtest;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.speedtest.servers.AppStorage;

import fr.bmartel.speedtest.SpeedTestSocket;

public class SpeedTestThread extends Thread {

    public final TestConnectionClickListener host;

    public SpeedTestThread(TestConnectionClickListener host) {
        super();
        this.host = host;
    }

    @Override
    public void run() {
        try {
            SpeedTestSocket speedtestTask = new SpeedTestSocket();
            SpeedTestListener listener = new SpeedTestListener(this);
            speedtestTask.addSpeedTestListener(listener);
            // Requests a fixed-duration download of 10000 ms with reports every 100 ms.
            speedtestTask.startFixedDownload(AppStorage.speedTestUrl, 10000, 100);
        } catch (Exception e) {
            // Only exceptions thrown while setting up or starting the test land here. The toast is
            // posted to the main looper because this code runs on the worker thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(host.activity.getApplicationContext(), new StringBuilder("Error! ").append(e.getMessage()).toString(), 1).show());
        }
    }

}
