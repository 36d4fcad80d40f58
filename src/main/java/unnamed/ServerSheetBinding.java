package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;

/** A root view with its list (content) and its button (action). */
public class ServerSheetBinding {
    public final View root;
    public final Object content;
    public final Object action;

    public ServerSheetBinding(View root, Object content, Object action) {
        this.root = root;
        this.content = content;
        this.action = action;
    }

    /** The entries a table adds to the graph's monitor set. */
    public Set collect(Object table) {
        return Collections.singleton(table);
    }
}
