// Stand-in for the VPN library's connection levels, which no registry serves.
package d.a.a.b;

public enum e_2 {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED
}
