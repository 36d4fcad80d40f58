// Stand-in for the ads SDK's dependency graph: the context component.
package unnamed;

import android.view.View;

public class ContextHolder extends ServerSheetBinding {
    public ContextHolder(View root, Object content, Object action) {
        super(root, content, action);
    }
}
