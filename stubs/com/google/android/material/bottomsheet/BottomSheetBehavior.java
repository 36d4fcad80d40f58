// Stand-in for Material's BottomSheetBehavior: the sheet state (3 expanded, 4 collapsed, 5 hidden) told to its callbacks.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

import unnamed.SheetStateCallback;

public class BottomSheetBehavior {
    public final ArrayList<SheetStateCallback> callbacks = new ArrayList<>();
    public int state = 4;

    public void setState(int state) {
        this.state = state;
        for (SheetStateCallback callback : callbacks) {
            callback.state = state;
        }
    }
}
