// Stand-in for the VPN library's application class, which no registry serves: it only holds the
// connection state that the app's screens share.
package de.blinkt.openvpn.core;

import android.app.Application;

public class App extends Application {
    /** A connection is under way or up. */
    public static boolean connectionStarted = false;
    /** 0 disconnected, 1 connecting, 2 connected, 3 blocked by other VPN apps. */
    public static int b = 0;
    /** The server was changed. */
    public static boolean serverChanged = false;
    /** Seconds left of the connect countdown. */
    public static int countdown = 0;
    /** The device id. */
    public static String deviceId = "";
}
