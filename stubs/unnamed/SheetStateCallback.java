// Stand-in for Material's BottomSheetBehavior state callback: registers with the sheet and keeps its last state.
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateCallback {
    public int state;

    public SheetStateCallback(CompositeCallbackHandler owner, int kind) {
        BottomSheetBehavior behavior = (BottomSheetBehavior) owner.target;
        state = behavior.state;
        behavior.callbacks.add(this);
    }
}
