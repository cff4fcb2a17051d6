/*
 * Drives the main VPN screen. onCreate builds the drawer and calls loadServers, which fills the
 * static servers list from the stored JSON and starts one PingTask per entry; when no entry's ping
 * is null any more, the list is sorted with ServerRankComparator and the adapter redrawn. onResume
 * sends a user without the login flag to LoginActivity; otherwise it reads the chosen server from
 * the "connection_data" preferences, registers for VpnStatus callbacks and binds OpenVPNService.
 * onPause unbinds the service and onStop unregisters the callbacks. startVpnFromConfig turns
 * OpenVPN config text into a saved profile and launches it, and disconnect undoes that.
 */
package com.dorrenor.main;

import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.speedtest.servers.ServerListAdapter;
import app.speedtest.servers.AppStorage;
import app.speedtest.model.ServerInfo;
import app.speedtest.HomeRefreshClickListener;
import app.speedtest.HomeRefreshRunnable;
import app.speedtest.HomeRetryRunnable;
import app.speedtest.VpnStartClickListener;
import app.speedtest.VpnServiceConnection;
import app.speedtest.VpnStateRunnable;
import app.speedtest.ServerRankComparator;
import app.speedtest.StatusPollingThread;
import app.speedtest.ConnectRunnable;
import app.speedtest.SetStatusTextRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen: lists servers from the stored JSON, pings each one, shows the selected server and
 * live traffic, and registers itself as the listener for VpnStatus byte counts and states.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ServerListAdapter.OnServerSelectedListener, VpnStatus.ByteCountListener, VpnStatus.StateListener {
    /**
     * Static, so the list outlives this activity instance; loadServers clears and refills it, and
     * each PingTask writes to the entry that it pings.
     */
    public static ArrayList<ServerInfo> servers = new ArrayList<>();
    public RecyclerView serverList;
    public ServerListAdapter serverAdapter;
    public LottieAnimationView spinner;
    public TextView bottomMessage;
    public TextView upText;
    public TextView downText;
    public TextView statusText;
    public TextView ipText;
    public TextView countryText;
    public TextView cityText;
    public ImageView flagImage;
    /**
     * These hold the chosen server as read from the "connection_data" preferences by onResume and
     * onServerSelected; the "NULL" values remain until one of them has run.
     */
    public String fileId = "NULL";
    public String file = "NULL";
    public String city = "NULL";
    public String image = "NULL";
    public String country = "NULL";
    public String ip = "NULL";
    /**
     * onResume sets this true whenever the stored file_id is non-empty, which includes the default
     * "NA" returned when the key is missing.
     */
    public boolean connected = false;
    public boolean connecting = false;
    public int pingCounter = 0;
    public Button connectButton;
    public ProfileManager profileManager;
    public VpnProfile vpnProfile;
    public CountDownTimer timer;
    public Thread statusThread;
    public IOpenVPNServiceInternal vpnService;
    /**
     * Created during construction on the main thread, so the delayed runnables posted in onCreate
     * and onServerSelected run on the main thread.
     */
    public final Handler handler = new Handler();
    public String date;
    public DrawerLayout drawerLayout;
    public NavigationView navView;
    /**
     * Bound in onResume and unbound in onPause; disconnect acts on the service only while
     * vpnService is non-null.
     */
    public ServiceConnection vpnConnection = new VpnServiceConnection(this);

    /**
     * Measures one server's round-trip time off the main thread by running the system ping once,
     * then stores the result on its own ServerInfo on the main thread.
     */
    public class PingTask extends AsyncTask {
        public int serverIndex;
        public final ServerInfo server;

        public PingTask(ServerInfo server) {
            this.server = server;
        }

        @Override
        public Object doInBackground(Object[] params) {
            // The cast needs execute to have been called with a String array; loadServers passes
            // the address and the list index, in that order.
            String[] args = (String[]) params;
            String address = args[0];
            this.serverIndex = Integer.parseInt(args[1]);
            String[] command = new String[]{"/system/bin/ping", "-c", "1", address};
            // Stays 0 when the process can't start or no summary line appears, so an unreachable
            // server ends up with 0 rather than null.
            Integer ping = 0;
            try {
                Process exec = Runtime.getRuntime().exec(command);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
                // Reads ping's output until the summary line or end of stream; readLine blocks
                // while the single packet is in flight.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        if (readLine.length() > 0 && readLine.contains("avg")) {
                            // summary line "min/avg/max/mdev = a/b/c/d ms": take the second value
                            String stats = readLine.substring(readLine.indexOf("="), readLine.length()).trim();
                            String rest = stats.substring(stats.indexOf('/') + 1, stats.length()).trim();
                            // For "rtt min/avg/max/mdev = 12.3/45.6/78.9/1.0 ms", stats is "=
                            // 12.3/45.6/78.9/1.0 ms" and rest is "45.6/78.9/1.0 ms"; the text
                            // before the next slash, 45.6, is truncated to 45.
                            ping = (int) Double.valueOf(rest.substring(0, rest.indexOf('/'))).doubleValue();
                            break;
                        }
                    } else {
                        break;
                    }
                }
                bufferedReader.close();
                // Ends the ping process; reached only when reading raised no IOException.
                exec.destroy();
            } catch (IOException unused) {
            }
            return ping;
        }

        @Override
        public void onPostExecute(Object obj) {
            Integer num = (Integer) obj;
            // Written to the server pinged, not by index: loadServers may have refilled or the
            // sort reordered the list meanwhile.
            server.ping = num;
            // Sorting waits until no entry's ping is null, so it happens once the last task of a
            // load finishes.
            Boolean bool = true;
            Iterator<ServerInfo> it = servers.iterator();
            while (it.hasNext()) {
                if (it.next().ping == null) {
                    bool = false;
                }
            }
            if (bool.booleanValue()) {
                // 8 is View.GONE; the loading spinner is hidden once all pings are known.
                spinner.setVisibility(8);
                // Sorts the shared static list in place, using the order defined by
                // ServerRankComparator.
                Collections.sort(servers, new ServerRankComparator(this));
                // Redraws the whole list after the reorder, because positions may all have
                // changed.
                getServerAdapter(HomeActivity.this).notifyDataSetChanged();
            }
        }
    }

    /**
     * Expects an object with a "server" array whose entries carry ID, File, City, Country, Flag
     * and IP strings. A JSONException stops the loop and keeps the entries added so far, whose
     * pings are still running.
     */
    public final void loadServers() {
        try {
            // Cleared first so a reload doesn't duplicate entries; ping tasks from an earlier load
            // write only to their old objects, which are no longer in the list.
            servers.clear();
            JSONArray jSONArray = new JSONObject(AppStorage.readServerList()).getJSONArray("server");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string = jSONObject.getString("ID");
                String string2 = jSONObject.getString("File");
                String string3 = jSONObject.getString("City");
                String string4 = jSONObject.getString("Country");
                String string5 = jSONObject.getString("Flag");
                String string6 = jSONObject.getString("IP");
                ServerInfo serverInfo = new ServerInfo();
                serverInfo.serverKey = string;
                // File goes to host and IP to address; the IP is what the ping task targets.
                serverInfo.host = string2;
                serverInfo.countryName = string4;
                serverInfo.cityName = string3;
                serverInfo.flagName = string5;
                serverInfo.address = string6;
                servers.add(serverInfo);
                // The index is the entry's position right after it was appended.
                new PingTask(serverInfo).execute(new String[]{string6, String.valueOf(servers.indexOf(serverInfo))});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the connection in the "daily_usage" preferences, then parses config with
     * ConfigParser, names the profile after the device model and fills the stored username and
     * password. It then saves the profile with ProfileManager and starts LaunchVPN with its UUID.
     * Each step catches its own exceptions, so a failed parse still goes on to convertProfile.
     */
    public static void startVpnFromConfig(HomeActivity homeActivity, String config) {

        SharedPreferences stats = homeActivity.getSharedPreferences("daily_usage", 0);
        // The key uses the dd-MMM-yyyy date that onCreate sets, giving one counter per day; before
        // onCreate sets it, the key would begin with "null".
        long dailyConnections = stats.getLong(homeActivity.date + "_connections", 0);
        long totalConnections = stats.getLong("total_connections", 0);
        SharedPreferences.Editor editor = stats.edit();
        editor.putLong(homeActivity.date + "_connections", dailyConnections + 1);
        editor.putLong("total_connections", totalConnections + 1);
        editor.apply();

        App.b = 1;
        try {
            homeActivity.profileStream = null;
            homeActivity.profileReader = null;
            try {
                // The config text is wrapped as a UTF-8 byte stream inside a reader so that
                // ConfigParser can read it.
                homeActivity.profileStream = new ByteArrayInputStream(config.getBytes(Charset.forName("UTF-8")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                homeActivity.profileReader = new BufferedReader(new InputStreamReader(homeActivity.profileStream));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            homeActivity.configParser = new ConfigParser();
            try {
                homeActivity.configParser.parseConfig(homeActivity.profileReader);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            homeActivity.vpnProfile = homeActivity.configParser.convertProfile();
            homeActivity.vpnProfile.mAllowedAppsVpnAreDisallowed = true;
            try {
                // Build.MODEL is the name that getProfileByName uses to find this profile again,
                // here and in disconnect.
                homeActivity.vpnProfile.mName = Build.MODEL;
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            homeActivity.vpnProfile.mUsername = AppStorage.getUsername(homeActivity.getApplicationContext());
            homeActivity.vpnProfile.mPassword = AppStorage.getPassword(homeActivity.getApplicationContext());
            try {
                homeActivity.profileManager = ProfileManager.getInstance(homeActivity);
                homeActivity.profileManager.addProfile(homeActivity.vpnProfile);
                homeActivity.profileManager.saveProfileList(homeActivity);
                homeActivity.profileManager.saveProfile(homeActivity, homeActivity.vpnProfile);
                // The profile is looked up again by name, so the UUID sent to LaunchVPN is taken
                // from the stored profile.
                homeActivity.vpnProfile = homeActivity.profileManager.getProfileByName(Build.MODEL);
                Intent intent = new Intent(homeActivity.getApplicationContext(), LaunchVPN.class);
                // LaunchVPN finds the profile to start by this UUID extra.
                intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", homeActivity.vpnProfile.mUuid.toString());
                intent.setAction("android.intent.action.MAIN");
                homeActivity.startActivity(intent);
                App.connectionStarted = false;
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }

    /**
     * Working state for startVpnFromConfig, kept on the activity and replaced on each call.
     */
    public InputStream profileStream;
    public BufferedReader profileReader;
    public ConfigParser configParser;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout.addDrawerListener(drawerToggle);
        // sync the toggle's arrow and indicator with the drawer state
        drawerToggle.syncState();
        this.navView = (NavigationView) findViewById(R.id.nav_view);
        this.navView.setNavigationItemSelectedListener(this);
        this.serverList = (RecyclerView) findViewById(R.id.recycler_view);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.spinner = (LottieAnimationView) findViewById(R.id.serverSpinner);
        // Starts the ping tasks. Their onPostExecute runs later on this same main thread, so the
        // adapter set below always exists when a task finishes.
        loadServers();
        this.serverAdapter = new ServerListAdapter(servers, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), 1, false);
        this.serverList.setLayoutManager(linearLayoutManager);
        this.serverList.setItemAnimator(new DefaultItemAnimator());
        this.serverList.addItemDecoration(new DividerItemDecoration(this, 1));
        this.serverList.setAdapter(this.serverAdapter);

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        // The day stamp used by startVpnFromConfig's usage counters; it is fixed when the activity
        // is created.
        this.date = df.format(c.getTime());


        Typeface robotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface robotoBold = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        this.bottomMessage = (TextView) findViewById(R.id.tv_message_bottom_text);
        this.connectButton = (Button) findViewById(R.id.btn_connection);
        this.countryText = (TextView) findViewById(R.id.tv_country_home);
        this.cityText = (TextView) findViewById(R.id.tv_city_home);
        this.flagImage = (ImageView) findViewById(R.id.iv_flag_home);
        this.ipText = (TextView) findViewById(R.id.tv_ip);
        this.statusText = (TextView) findViewById(R.id.tv_status);
        this.downText = (TextView) findViewById(R.id.tv_down);
        this.upText = (TextView) findViewById(R.id.tv_up);
        this.bottomMessage.setTypeface(robotoMedium);
        this.connectButton.setTypeface(robotoBold);
        this.connectButton.setOnClickListener(new HomeRefreshClickListener(this));
        // StatusPollingThread is given this activity and started once per onCreate.
        this.statusThread = new StatusPollingThread(this);
        this.statusThread.start();
        ImageView imageView = (ImageView) findViewById(R.id.mapImg);
        // Slides the map image left by 1000 px over 40 s, then back (repeat mode 2 is REVERSE),
        // without end (-1 is INFINITE).
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0.0f, 0, -1000.0f, 0, 0.0f, 0, 0.0f);
        translateAnimation.setDuration(40000);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(2);
        translateAnimation.setInterpolator(new LinearInterpolator());
        imageView.setAnimation(translateAnimation);
        Button button = (Button) findViewById(R.id.pingsort);
        button.setOnClickListener(new VpnStartClickListener(this));
        // Auto-start needs the "autoStart" preference and App.b equal to 0; when both hold,
        // HomeRefreshRunnable runs 1.5 s later through the main-thread handler.
        if (getApplicationContext().getSharedPreferences(AppStorage.prefsName, 0).getBoolean("autoStart", false) && App.b == 0) {
            this.handler.postDelayed(new HomeRefreshRunnable(this), 1500);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getApplicationContext().getSharedPreferences(AppStorage.prefsName, 0).getBoolean("islogin", false)) {
            SharedPreferences sharedPreferences = getSharedPreferences("connection_data", 0);
            this.fileId = sharedPreferences.getString("file_id", "NA");
            // The "file" value is stored Base64-encoded and is decoded here with the platform
            // charset.
            this.file = new String(Base64.decode(sharedPreferences.getString("file", "NA"), Base64.DEFAULT));
            this.city = sharedPreferences.getString("city", "NA");
            this.image = sharedPreferences.getString("image", "NA");
            this.country = sharedPreferences.getString("country", "NA");
            this.ip = sharedPreferences.getString("ip", "NA");
            if (this.fileId.isEmpty()) {
                this.connected = false;
            } else {
                this.connected = true;
            }
            try {
                // Listeners are added on every resume and removed in onStop, so their numbers stay
                // matched.
                VpnStatus.addStateListener(this);
                VpnStatus.addByteCountListener(this);
                Intent intent = new Intent(this, OpenVPNService.class);
                intent.setAction("de.blinkt.openvpn.START_SERVICE");
                bindService(intent, this.vpnConnection, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getIdentifier turns the stored flag name into a drawable id, and it returns 0 when
            // no drawable has that name.
            this.flagImage.setImageResource(getResources().getIdentifier(this.image, "drawable", getPackageName()));
            Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
            this.countryText.setText(this.country);
            this.countryText.setTypeface(createFromAsset);
            this.cityText.setText(this.city);
            this.cityText.setTypeface(createFromAsset);
            return;
        }
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onServerSelected(ServerInfo serverInfo) {
        try {
            SharedPreferences.Editor edit = getSharedPreferences("connection_data", 0).edit();
            edit.putString("id", serverInfo.serverKey);
            edit.putString("file_id", serverInfo.host);
            // "file" holds the host Base64-encoded with the platform charset, which is the form
            // onResume and the lines below decode.
            edit.putString("file", Base64.encodeToString(serverInfo.host.getBytes(), Base64.DEFAULT));
            edit.putString("city", serverInfo.cityName);
            edit.putString("country", serverInfo.countryName);
            edit.putString("image", serverInfo.flagName);
            edit.putString("ip", serverInfo.address);
            edit.apply();
            App.serverChanged = true;
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // new values, so this re-read sees them.
            SharedPreferences sharedPreferences = getSharedPreferences("connection_data", 0);
            this.fileId = sharedPreferences.getString("file_id", "NA");
            this.file = new String(Base64.decode(sharedPreferences.getString("file", "NA"), Base64.DEFAULT));
            this.city = sharedPreferences.getString("city", "NA");
            this.image = sharedPreferences.getString("image", "NA");
            this.country = sharedPreferences.getString("country", "NA");
            this.ip = sharedPreferences.getString("ip", "NA");
            this.flagImage.setImageResource(getResources().getIdentifier(serverInfo.flagName, "drawable", getPackageName()));
            Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
            this.countryText.setText(serverInfo.countryName);
            this.countryText.setTypeface(createFromAsset);
            this.cityText.setText(serverInfo.cityName);
            this.cityText.setTypeface(createFromAsset);
            // 8388611 is Gravity.START, the drawer on the layout's starting edge.
            this.drawerLayout.closeDrawer(8388611);
            this.handler.postDelayed(new HomeRetryRunnable(this), 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static wrappers take the activity explicitly and forward to its instance methods;
     * getServerAdapter is what PingTask uses.
     */
    public static void reloadServers(HomeActivity activity) {
        activity.loadServers();
    }

    public static void runConfigCheck(HomeActivity activity) {
        activity.launchConfigCheck();
    }

    public static ServerListAdapter getServerAdapter(HomeActivity activity) {
        return activity.serverAdapter;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        this.drawerLayout.closeDrawer(8388611);
        return true;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (this.drawerLayout.isDrawerOpen(8388611)) {
            this.drawerLayout.closeDrawer(8388611);
        } else if (App.b == 2) {
            moveTaskToBack(true);
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.actionSetting) {
            if (itemId != android.R.id.home) {
                return super.onOptionsItemSelected(menuItem);
            }
            onBackPressed();
            return true;
        }
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // nothing is bound when onResume sent the user to the login screen
        try {
            unbindService(this.vpnConnection);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
        super.onStop();
    }

    @Override
    public void setConnectedVPN(String uuid) {
    }

    /**
     * Clears the saved credentials unless remember is on, disconnects and clears the login flag.
     * Because the flag is cleared, onResume will send the user to login again if this activity
     * comes back.
     */
    public void logout() {
        if (!AppStorage.isRememberEnabled(getApplicationContext())) {
            AppStorage.saveUsername(getApplicationContext(), "");
            AppStorage.savePassword(getApplicationContext(), "");
        }
        disconnect();
        AppStorage.setLoggedIn(getApplicationContext(), false);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void updateState(String state, String message, int resId, ConnectionStatus status) {
        runOnUiThread(new VpnStateRunnable(this, state));
    }

    /**
     * Rounds down to whole units, but the result is a double, so 500 gives "500.0 B" and 1536
     * gives "1.0 KB". Exactly 1048576 still counts as KB, giving "1024.0 KB", and 3145728 gives
     * "3.0 MB".
     */
    public final String formatBytes(long bytes) {
        long unit = 1024;
        if (bytes < unit) {
            return Math.floor((double) bytes) + " B";
        } else if (((double) bytes) >= ((double) unit) && ((double) bytes) <= 1048576.0d) {
            return Math.floor(((double) bytes) / ((double) unit)) + " KB";
        } else {
            long mega = unit * unit;
            return Math.floor(((double) bytes) / ((double) mega)) + " MB";
        }
    }

    @Override
    public void updateByteCount(long bytesIn, long bytesOut, long diffIn, long diffOut) {
        String formatBytes = formatBytes(bytesIn);
        String formatBytes2 = formatBytes(bytesOut);
        runOnUiThread(new SetStatusTextRunnable(this, formatBytes, formatBytes2));
    }

    public final void launchConfigCheck() {
        // run is called directly, so ConnectRunnable executes on the calling thread rather than on
        // a new one.
        new ConnectRunnable(this).run();
    }

    /**
     * Resets App.b, sets OpenVPNService.stopped and calls
     * ProfileManager.setConntectedVpnProfileDisconnected; stopping the service and reloading the
     * profile need a bound service.
     */
    public void disconnect() {
        App.b = 0;
        OpenVPNService.stopped = true;
        ProfileManager.setConntectedVpnProfileDisconnected(this);
        // Read once into a local, so the null check and the calls use the same reference.
        IOpenVPNServiceInternal service = this.vpnService;
        if (service != null) {
            try {
                service.stopVPN(false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            try {
                this.profileManager = ProfileManager.getInstance(this);
                this.vpnProfile = this.profileManager.getProfileByName(Build.MODEL);
                // Removes the profile that startVpnFromConfig saved, found by the device-model
                // name.
                this.profileManager.removeProfile(this, this.vpnProfile);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
