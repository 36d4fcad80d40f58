package unnamed;

/** Reads the string fields of entry index of the stored array named key into handler. */
public class LookupTask implements ResultCallback {
    public final String key;
    public final int index;
    public final EntryHandler handler;

    public LookupTask(TaggedWrapper owner, String key, int index, EntryHandler handler) {
        this.key = key;
        this.index = index;
        this.handler = handler;
    }

    @Override
    public void onResult(Object result) {
        JsonStreamReader reader = (JsonStreamReader) result;
        try {
            if (reader.seek(key)) {
                TaggedWrapper.readEntriesAt(reader, index, handler);
            }
        } catch (JsonReadException e) {
            handler.onEntry(null, null);
        }
    }
}
