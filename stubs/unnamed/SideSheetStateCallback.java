// Stand-in for Material's SideSheetBehavior state callback: registers with the sheet and keeps its last state.
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class SideSheetStateCallback {
    public int state;

    public SideSheetStateCallback(CompositeCallbackHandler owner, int kind) {
        SideSheetBehavior behavior = (SideSheetBehavior) owner.target;
        state = behavior.state;
        behavior.callbacks.add(this);
    }
}
