// Stand-in for the VPN library's config parser, which no registry serves: it reads an OpenVPN
// config's option lines and makes a profile of them.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigParser {
    public final Map<String, String> options = new LinkedHashMap<>();

    public void parseConfig(BufferedReader reader) throws IOException {
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            String[] option = line.split("\\s+", 2);
            options.put(option[0], option.length > 1 ? option[1] : "");
        }
    }

    public VpnProfile convertProfile() throws IOException {
        if (!options.containsKey("remote")) {
            throw new IOException("The config names no remote");
        }
        // Unlike the library, none of the parsed options reach the profile.
        return new VpnProfile();
    }
}
