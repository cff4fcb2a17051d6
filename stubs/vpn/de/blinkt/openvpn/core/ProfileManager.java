// Stand-in for the VPN library's profile store, which no registry serves: profiles by UUID, with
// their names kept in the app's preferences.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import de.blinkt.openvpn.VpnProfile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ProfileManager {
    private static ProfileManager store;
    /** The profile that LaunchVPN connected, until it is marked disconnected. */
    public static VpnProfile connected;
    public final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("vpn_profiles", 0);
    }

    public static synchronized ProfileManager getInstance(Context context) {
        if (store == null) {
            store = new ProfileManager();
            for (Map.Entry<String, ?> saved : preferences(context).getAll().entrySet()) {
                VpnProfile profile = new VpnProfile();
                profile.mUuid = UUID.fromString(saved.getKey());
                profile.mName = (String) saved.getValue();
                store.addProfile(profile);
            }
        }
        return store;
    }

    public static void setConntectedVpnProfileDisconnected(Context context) {
        connected = null;
    }

    public void addProfile(VpnProfile profile) {
        profiles.put(profile.mUuid.toString(), profile);
    }

    /** Saves the whole list. */
    public void saveProfileList(Context context) {
        SharedPreferences.Editor editor = preferences(context).edit().clear();
        for (VpnProfile profile : profiles.values()) {
            editor.putString(profile.mUuid.toString(), profile.mName);
        }
        editor.apply();
    }

    public void saveProfile(Context context, VpnProfile profile) {
        // Only the name is kept here, under the profile's UUID, whereas the library's store writes
        // the whole profile to a file.
        preferences(context).edit().putString(profile.mUuid.toString(), profile.mName).apply();
    }

    public VpnProfile getProfileByName(String name) {
        for (VpnProfile profile : profiles.values()) {
            if (name.equals(profile.mName)) {
                return profile;
            }
        }
        return null;
    }

    public void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.mUuid.toString());
        preferences(context).edit().remove(profile.mUuid.toString()).apply();
    }
}
