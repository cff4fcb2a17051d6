// Stand-in for the VPN library's profile, which no registry serves: what the app sets on it.
package de.blinkt.openvpn;

import java.util.UUID;

public class VpnProfile {
    public boolean mAllowedAppsVpnAreDisallowed;
    /** The profile's name. */
    public String mName;
    /** User and password. */
    public String mUsername;
    public String mPassword;
    public UUID mUuid = UUID.randomUUID();
}
