package app.speedtest;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class SpeedTestThread extends Thread {

    public final TestConnectionClickListener host;

    public SpeedTestThread(TestConnectionClickListener host) {
        super();
        this.host = host;
    }

    @Override
    public void run() {
        try {
            e.a.b.f_2 speedtestTask = new e.a.b.f_2();
            SpeedTestListener listener = new SpeedTestListener(this);
            speedtestTask.e_4.add(listener);
            String downloadDummyFilePath = "http://ipv4.scaleway.testdebit.info/1G.iso";
            speedtestTask.a(downloadDummyFilePath, 10000, 100);
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(host.activity.getApplicationContext(), new StringBuilder("Error! ").append(e.getMessage()).toString(), 1).show());
        }
    }

}
