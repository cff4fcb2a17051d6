// Stand-in for the VPN library's status hub, which no registry serves: it hands each reported
// state and byte count on to the listeners, and the last state to each listener that is added.
package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    public interface StateListener {
        void updateState(String state, String message, int resId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static String lastState;
    private static ConnectionStatus lastLevel;
    private static String lastMessage = "";
    private static int lastResId;
    private static long lastIn;
    private static long lastOut;

    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
        if (lastState != null) {
            listener.updateState(lastState, lastMessage, lastResId, lastLevel);
        }
    }

    public static void addByteCountListener(ByteCountListener listener) {
        // Unlike the library, a new listener gets no count until the next report.
        byteCountListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    /** The last status message, from its string resource where it has one. */
    public static String getLastCleanLogMessage(Context context) {
        return lastResId != 0 ? context.getString(lastResId) : lastMessage;
    }

    public static void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        lastState = state;
        lastLevel = level;
        lastMessage = message;
        lastResId = resId;
        for (StateListener listener : stateListeners) {
            listener.updateState(state, message, resId, level);
        }
    }

    /** Reports the tunnel's byte totals, with what came since the last report. */
    public static void updateByteCount(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
