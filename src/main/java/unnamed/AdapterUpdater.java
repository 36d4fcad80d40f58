package unnamed;

/** Tells the server list which rows changed (refreshRange) or appeared (publishRange). */
public class AdapterUpdater {
    public final ServerSheetAdapter adapter;

    public AdapterUpdater(ServerSheetAdapter adapter) {
        this.adapter = adapter;
    }

    public void refreshRange(int start, int count) {
        adapter.notifyItemRangeChanged(start, count);
    }

    public void publishRange(int start, int count) {
        adapter.notifyItemRangeInserted(start, count);
    }
}
