// Stand-in for the VPN library's profile store, which no registry serves: profiles by UUID, with
// their names kept in the app's preferences.
package d.a.a.b;

import android.content.Context;
import android.content.SharedPreferences;

import d.a.a.i;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class B {
    private static B store;
    /** The profile that LaunchVPN connected, until it is marked disconnected. */
    public static i connected;
    public final Map<String, i> profiles = new LinkedHashMap<>();

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("vpn_profiles", 0);
    }

    public static synchronized B b(Context context) {
        if (store == null) {
            store = new B();
            for (Map.Entry<String, ?> saved : preferences(context).getAll().entrySet()) {
                i profile = new i();
                profile.la = UUID.fromString(saved.getKey());
                profile.e = (String) saved.getValue();
                store.a(profile);
            }
        }
        return store;
    }

    public static void e(Context context) {
        connected = null;
    }

    public void a(i profile) {
        profiles.put(profile.la.toString(), profile);
    }

    /** Saves the whole list. */
    public void d(Context context) {
        SharedPreferences.Editor editor = preferences(context).edit().clear();
        for (i profile : profiles.values()) {
            editor.putString(profile.la.toString(), profile.e);
        }
        editor.apply();
    }

    public void b(Context context, i profile) {
        preferences(context).edit().putString(profile.la.toString(), profile.e).apply();
    }

    public i b(String name) {
        for (i profile : profiles.values()) {
            if (name.equals(profile.e)) {
                return profile;
            }
        }
        return null;
    }

    public void a(Context context, i profile) {
        profiles.remove(profile.la.toString());
        preferences(context).edit().remove(profile.la.toString()).apply();
    }
}
