/*
 * Applies the final result on the main thread: it moves the speedometer to the final speed, shows
 * it as "Download speed: ..." and restores the test button's label.
 */
package app.speedtest;

public class SpeedTextRunnable implements Runnable {

    public final SpeedTestListener listener;
    public final float speed;
    public final String speedText;

    public SpeedTextRunnable(SpeedTestListener listener, float speed, String speedText) {
        this.listener = listener;
        this.speed = speed;
        this.speedText = speedText;
    }

    @Override
    public void run() {
        // Unlike progress updates, this does not widen the gauge range.
        listener.owner.host.activity.speedometer.speedTo(speed, 100L);
        listener.owner.host.activity.speedResultText.setText(new StringBuilder("Download speed: ").append(speedText).toString());
        listener.owner.host.activity.testSpeedButton.setText("Test network speed");
    }

}
