/*
 * Refreshes HomeActivity's connect button and status views from shared static state;
 * StatusPollingThread runs it on the UI thread every half second. It first handles a pending
 * server change. Then, only while activity.connected is true, it picks the button text and
 * background from App.b values 0 to 3. Finally it fills the IP, status, log and speed views for
 * the same value, and other values of App.b leave the views as they are.
 */
package app.speedtest;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenor.main.R;

import app.speedtest.servers.AppStorage;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.VpnStatus;

public class StatusUpdateRunnable implements Runnable {

    public final StatusPollingThread parent;

    public StatusUpdateRunnable(StatusPollingThread statusPollingThread) {
        this.parent = statusPollingThread;
    }

    @Override
    public void run() {

        // The flag is cleared first so each server change is handled once. When App.b is not 2,
        // setting App.countdown to 1 makes the next ConnectionCountdownTimer tick, if a timer is
        // running, drop the count to 0 and disconnect. When App.b is 2, the connection is torn
        // down here at once.
        if (App.serverChanged) {
            App.serverChanged = false;
            if (App.b != 2) {
                App.countdown = 1;
            }
            if (App.b == 2) {
                try {
                    this.parent.activity.disconnect();
                    try {
                        this.parent.activity.timer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                App.connectionStarted = false;
            }
        }
        if (this.parent.activity.connected) {
            if (App.b == 0) {
                this.parent.activity.connectButton.setText("START VPN");
                this.parent.activity.connectButton.setBackground(ContextCompat.getDrawable(this.parent.activity, R.drawable.button_connect));
            } else if (App.b == 1) {
                // connecting turns true once the countdown reaches 20, so the label changes from
                // Connecting to Cancel, matching ConnectRunnable's cancel branch.
                if (!this.parent.activity.connecting) {
                    this.parent.activity.connectButton.setText("Connecting");

                } else {
                    this.parent.activity.connectButton.setText("Cancel");
                }
                this.parent.activity.connectButton.setBackground(ContextCompat.getDrawable(this.parent.activity, R.drawable.button_retry));
            } else if (App.b == 2) {
                this.parent.activity.connectButton.setText("STOP VPN");
                this.parent.activity.connectButton.setBackground(ContextCompat.getDrawable(this.parent.activity, R.drawable.button_disconnect));
            } else if (App.b == 3) {
                this.parent.activity.connectButton.setText("Remove VPN Apps");
                this.parent.activity.connectButton.setBackground(ContextCompat.getDrawable(this.parent.activity, R.drawable.button_retry));
            }
        }
        if (this.parent.activity.connected) {
            String t1 = "";
            // Without a network only the bottom message changes and the method returns, so the
            // status, IP and speed views keep their last values.
            if (!AppStorage.isNetworkAvailable(this.parent.activity.getApplicationContext())) {
                this.parent.activity.bottomMessage.setText("Check your internet connection to continue");
                return;
            }
            TextView textView = this.parent.activity.bottomMessage;
            // For 0 every text view is cleared, and for 1 the bottom message shows
            // VpnStatus.getLastCleanLogMessage. For 2 it shows StatusMessages.statusText. For 3 a
            // warning replaces it and the status colour is left unchanged.
            if (App.b == 0) {
                this.parent.activity.ipText.setText(t1);
                this.parent.activity.bottomMessage.setText(t1);
                this.parent.activity.statusText.setText("Disconnected");
                this.parent.activity.statusText.setTextColor(ContextCompat.getColor(this.parent.activity, R.color.colorDisconnect));
                this.parent.activity.downText.setText(t1);
                this.parent.activity.upText.setText(t1);
            } else if (App.b == 1) {
                this.parent.activity.ipText.setText(t1);
                this.parent.activity.statusText.setText("Connecting");
                this.parent.activity.statusText.setTextColor(ContextCompat.getColor(this.parent.activity, R.color.colorYellow));
                textView.setText(VpnStatus.getLastCleanLogMessage(this.parent.activity));
            } else if (App.b == 2) {
                this.parent.activity.ipText.setText(this.parent.activity.ip);
                this.parent.activity.statusText.setText("Connected");
                this.parent.activity.statusText.setTextColor(ContextCompat.getColor(this.parent.activity, R.color.colorGreen));
                textView.setText(StatusMessages.statusText);

            } else if (App.b == 3) {
                this.parent.activity.ipText.setText(this.parent.activity.ip);
                this.parent.activity.statusText.setText("Connected");
                textView.setText("Your device at a risk, remove other VPN apps! potential dangerous VPN apps keep blocking internet connection");
            }
        }
    }
}
