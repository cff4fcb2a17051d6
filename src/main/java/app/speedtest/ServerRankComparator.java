/*
 * Orders ServerInfo objects by ascending ping by subtracting the pings: 40 against 120 gives -80,
 * which puts the server with 40 first.
 */
package app.speedtest;

import com.dorrenor.main.HomeActivity;

import app.speedtest.model.ServerInfo;

import java.util.Comparator;

public class ServerRankComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return ((ServerInfo) lhs).ping - ((ServerInfo) rhs).ping;
    }

    public ServerRankComparator(HomeActivity.PingTask task) {
    }
}
