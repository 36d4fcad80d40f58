package unnamed;

import android.view.View;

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
}
