/*
 * Click handler for one server row. It resets every holder the adapter has recorded to the normal
 * selector background and highlights the clicked row in translucent white. It then passes the
 * server at the position captured at bind time to the adapter's listener.
 */
package app.speedtest.servers;

import android.graphics.Color;
import android.view.View;

import com.dorrenor.main.R;

public class ServerClickListener implements View.OnClickListener {

    public final ServerListAdapter adapter;
    public final ServerListAdapter.ServerViewHolder holder;
    public final int position;

    public ServerClickListener(ServerListAdapter adapter, ServerListAdapter.ServerViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        for (ServerListAdapter.ServerViewHolder tempView : adapter.selectedHolders) {
            tempView.itemLayout.setBackgroundResource(R.drawable.item_selector);
        }

        int mColor = Color.argb(50, 255, 255, 255);
        holder.itemLayout.setBackgroundColor(mColor);
        adapter.listener.onServerSelected(adapter.servers.get(position));
    }

}
