/*
 * Static configuration and storage helpers. Credentials and login flags live in one
 * shared-preferences file named by prefsName, and the server list is cached as server.json under
 * dataDir. Each preference write builds its own editor and commits synchronously, and each read
 * falls back to a default when the key is missing.
 */
package app.speedtest.servers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class AppStorage {
    /**
     * All three file helpers resolve server.json against this absolute directory, so saving,
     * reading and deleting act on the same file.
     */
    public static String dataDir = "/data/data/com.dorrenor.main";
    public static String loginUrl = "https://api.login-backend.example/api/AppController/login";
    public static String speedTestUrl = "http://ipv4.scaleway.testdebit.info/1G.iso";
    public static String prefsName = "dorrenor";

    /**
     * A missing key gives an empty string here and in getPassword, and false for the login flag.
     */
    public static String getUsername(Context context) {
        return context.getSharedPreferences(prefsName, 0).getString("username", "");
    }

    public static String getPassword(Context context) {
        return context.getSharedPreferences(prefsName, 0).getString("password", "");
    }

    public static boolean isLoggedIn(Context context) {
        return context.getSharedPreferences(prefsName, 0).getBoolean("islogin", false);
    }

    public static boolean isRememberEnabled(Context context) {
        // Remember defaults to true, so it counts as enabled until false is stored.
        return context.getSharedPreferences(prefsName, 0).getBoolean("remember", true);
    }

    public static void saveUsername(Context context, String username) {
        SharedPreferences.Editor saveData = context.getSharedPreferences(prefsName, 0).edit();
        saveData.putString("username", username);
        saveData.commit();
    }

    public static void savePassword(Context context, String password) {
        SharedPreferences.Editor saveData = context.getSharedPreferences(prefsName, 0).edit();
        saveData.putString("password", password);
        saveData.commit();
    }

    public static void setLoggedIn(Context context, boolean isLoggedIn) {
        SharedPreferences.Editor saveData = context.getSharedPreferences(prefsName, 0).edit();
        saveData.putBoolean("islogin", isLoggedIn);
        saveData.commit();
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo() returns null when no network is active, and the null check turns
        // that into false.
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public static void saveServerList(String serverList) {
        try {
            File file = new File(dataDir, "server.json");
            // A FileWriter opened without the append flag truncates the file, so each save
            // replaces the whole previous list.
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(serverList);
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readServerList() {
        BufferedReader br;
        File file = new File(dataDir, "server.json");
        StringBuilder fileText = new StringBuilder();

        try {
            br = new BufferedReader(new FileReader(file));
            // Lines are joined without separators, so a file holding "[" and "]" on two lines
            // comes back as "[]".
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                fileText.append(line);
            }
            br.close();
        } catch (Exception e) {

        }
        // A missing or unreadable file yields an empty string, or whatever was read before the
        // error.
        return fileText.toString();
    }

    public static void deleteServerFile() {
        try {
            File file = new File(dataDir, "server.json");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
