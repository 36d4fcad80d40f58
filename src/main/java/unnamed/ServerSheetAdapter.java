/*
 * Binds the filtered server list to rows inflated from item_server, each showing a ServerInfo's
 * key and entryType. The row count follows filtered, which starts empty. A tap reports the
 * server's position in the full list to the click handler.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import siam.pro.net.MainApplication;
import siam.pro.net.R;

/** Rows of the server sheet: the filtered servers, each showing name and type; a tap selects it. */
public class ServerSheetAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List allItems;
    public final ArrayList filtered = new ArrayList();
    public final ClickHandler clickHandler;
    public final SettingsStore settings = MainApplication.settingsStore;
    public final AdapterUpdater updater = new AdapterUpdater(this);

    public ServerSheetAdapter(Context context, List allItems, ClickHandler clickHandler) {
        this.context = context;
        this.allItems = allItems;
        this.clickHandler = clickHandler;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        ServerInfo server = (ServerInfo) filtered.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.itemName)).setText(server == null ? null : server.key);
        ((TextView) row.findViewById(R.id.itemInfo)).setText(server == null ? null : server.entryType);
        // The position is looked up in allItems, not filtered: indexOf gives the first equal
        // entry, or -1 if the server is absent.
        row.setOnClickListener(view -> clickHandler.onItemClick(allItems.indexOf(server)));
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }
}
