/*
 * Mutable holder for one server row; when ping is null, ServerListAdapter does not set the ping
 * label.
 */
package app.speedtest.model;

public class ServerInfo {
    public String address;
    public String host;
    public String countryName;
    public String cityName;
    public String flagName;
    public String serverKey;
    public Integer ping;
}
