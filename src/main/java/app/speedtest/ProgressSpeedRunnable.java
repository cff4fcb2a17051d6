/*
 * Runs on the main thread for each progress report. It moves the speedometer to the current speed,
 * shows the formatted text and widens the gauge when the speed is above its range.
 */
package app.speedtest;

public class ProgressSpeedRunnable implements Runnable {

    public final SpeedTestListener listener;
    public final float speed;
    public final String speedText;

    public ProgressSpeedRunnable(SpeedTestListener listener, float speed, String speedText) {
        this.listener = listener;
        this.speed = speed;
        this.speedText = speedText;
    }

    @Override
    public void run() {
        // Double the gauge range when the current speed exceeds it
        if (speed > listener.owner.host.activity.speedometer.getMaxSpeed()) {
            listener.owner.host.activity.speedometer.setMaxSpeed(listener.owner.host.activity.speedometer.getMaxSpeed() * 2);
        }
        listener.owner.host.activity.speedometer.speedTo(speed, 100L);
        listener.owner.host.activity.speedResultText.setText(new StringBuilder("Download speed - ").append(speedText).toString());
    }
}
