// Stand-in for the VPN library's connection levels, which no registry serves.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED
}
