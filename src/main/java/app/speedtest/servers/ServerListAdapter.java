/*
 * Turns a list of ServerInfo entries into RecyclerView rows showing flag, country, city and ping.
 * Each row gets a ServerClickListener that reports the chosen server to an
 * OnServerSelectedListener. Each bound holder is recorded in selectedHolders, so a click can reset
 * every recorded row before marking the clicked one. A row also starts highlighted when its city
 * equals the "city" value saved in the "connection_data" preferences.
 */
package app.speedtest.servers;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrenor.main.R;

import app.speedtest.model.ServerInfo;

import java.util.ArrayList;
import java.util.List;

public class ServerListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public OnServerSelectedListener listener;
    /**
     * Grows by one on every bind, including rebinds of a recycled holder, so the same holder can
     * appear more than once.
     */
    public ArrayList<ServerViewHolder> selectedHolders = new ArrayList<>();
    public List<ServerInfo> servers;

    public class ServerViewHolder extends RecyclerView.ViewHolder {
        public TextView countryText;
        public TextView cityText;
        public TextView pingText;
        public ImageView flagImage;
        public LinearLayout itemLayout;

        public ServerViewHolder(View itemView) {
            super(itemView);
            this.countryText = itemView.findViewById(R.id.tv_country);
            this.cityText = itemView.findViewById(R.id.tv_city);
            this.pingText = itemView.findViewById(R.id.tv_ping);
            this.flagImage = itemView.findViewById(R.id.iv_flag);
            this.itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    public interface OnServerSelectedListener {
        void onServerSelected(ServerInfo serverInfo);
    }

    public ServerListAdapter(List<ServerInfo> countryCityName, Activity activity, OnServerSelectedListener listener) {
        this.servers = countryCityName;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServerViewHolder holder = (ServerViewHolder) viewHolder;
        selectedHolders.add(holder);
        selectedHolders.indexOf(holder);
        // The drawable is found by the name in flagName, and getIdentifier returns 0 when no
        // drawable has that name.
        holder.flagImage.setImageResource(activity.getResources().getIdentifier(servers.get(position).flagName, "drawable", activity.getPackageName()));
        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
        holder.countryText.setText(servers.get(position).countryName);
        holder.countryText.setTypeface(custom_font);
        holder.countryText.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        holder.cityText.setText(servers.get(position).cityName);
        holder.cityText.setTypeface(custom_font);
        holder.cityText.setTextColor(activity.getResources().getColor(R.color.colorWashedGray));
        // On a match the row gets the same translucent white as a clicked row, otherwise the
        // normal selector. With nothing saved, the default "NA" is compared.
        String city = activity.getSharedPreferences("connection_data", 0).getString("city", "NA");
        if (city.equals(holder.cityText.getText())) {
            int mColor = Color.argb(50, 255, 255, 255);
            holder.itemLayout.setBackgroundColor(mColor);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.item_selector);
        }
        // With a null ping, the ping label's text, font and colour are not set here.
        if (servers.get(position).ping != null) {
            int ping = servers.get(position).ping;
            holder.pingText.setText(ping + "ms");
            holder.pingText.setTypeface(custom_font);
            // There are three colour bands. Past the first test the ping is at least 80, so the
            // second branch applies only from 160 upward, and a ping of 120 falls through to the
            // last colour.
            if (ping < 80) {
                holder.pingText.setTextColor(-16711936);
            } else if (ping <= 79 || ping >= 160) {
                holder.pingText.setTextColor(-65536);
            } else {
                holder.pingText.setTextColor(-256);
            }
        }
        // A new listener is made on each bind, holding this holder and position.
        holder.itemView.setOnClickListener(new ServerClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }
}
