/*
 * As a store task, kind 2 only flags that a stored config exists. Other kinds seek the target key
 * in the root JSON object and count that array's items into the record's AtomicInteger. As an
 * entry sink, onEntry copies a named string into the record's public field by reflection, while a
 * null name sets the target's flag instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Store task (0 counts the array named key, 2 a config is stored) or entry sink (3 server, 4 network: field of that name; null marks failed). */
public class EntryHandler implements ResultCallback {
    public final int kind;
    public final Object target;
    public final Object record;

    public EntryHandler(Object target, int kind, Object record) {
        this.kind = kind;
        this.target = target;
        this.record = record;
    }

    public EntryHandler(TaggedWrapper owner, String key, AtomicInteger count) {
        // owner is unused; key becomes the target and count the record, with kind 0.
        this(key, 0, count);
    }

    @Override
    public void onResult(Object result) {
        if (kind == 2) {
            ((AtomicBoolean) record).set(true);
            return;
        }
        JsonStreamReader reader = (JsonStreamReader) result;
        try {
            // For {"a":1,"servers":[{},{}]} with key servers, the count rises by 2; a missing key
            // leaves it unchanged.
            if (reader.seek((String) target)) {
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.skipValue();
                    ((AtomicInteger) record).incrementAndGet();
                }
            }
        } catch (JsonReadException e) {
            Logger.logError();
        }
    }

    public void onEntry(String name, String value) {
        if (name == null) {
            ((AtomicBoolean) target).set(true);
            return;
        }
        try {
            // A missing field, or one that cannot hold a String, is logged by name and skipped.
            record.getClass().getField(name).set(record, value);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            Logger.debug(name);
        }
    }
}
