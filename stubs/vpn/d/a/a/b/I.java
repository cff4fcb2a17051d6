// Stand-in for the VPN library's status hub, which no registry serves: it hands each reported
// state and byte count on to the listeners, and the last state to each listener that is added.
package d.a.a.b;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class I {
    public interface d_2 {
        void a(String state, String message, int resId, e_2 level);

        void a(String uuid);
    }

    public interface a_2 {
        void a(long in, long out, long diffIn, long diffOut);
    }

    private static final List<d_2> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<a_2> byteCountListeners = new CopyOnWriteArrayList<>();
    private static String lastState;
    private static e_2 lastLevel;
    private static String lastMessage = "";
    private static int lastResId;
    private static long lastIn;
    private static long lastOut;

    public static void a(d_2 listener) {
        stateListeners.add(listener);
        if (lastState != null) {
            listener.a(lastState, lastMessage, lastResId, lastLevel);
        }
    }

    public static void a(a_2 listener) {
        byteCountListeners.add(listener);
    }

    public static void b(d_2 listener) {
        stateListeners.remove(listener);
    }

    public static void b(a_2 listener) {
        byteCountListeners.remove(listener);
    }

    /** The last status message, from its string resource where it has one. */
    public static String a(Context context) {
        return lastResId != 0 ? context.getString(lastResId) : lastMessage;
    }

    public static void a(String state, String message, int resId, e_2 level) {
        lastState = state;
        lastLevel = level;
        lastMessage = message;
        lastResId = resId;
        for (d_2 listener : stateListeners) {
            listener.a(state, message, resId, level);
        }
    }

    /** Reports the tunnel's byte totals, with what came since the last report. */
    public static void a(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (a_2 listener : byteCountListeners) {
            listener.a(in, out, diffIn, diffOut);
        }
    }
}
