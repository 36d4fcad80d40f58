// Stand-in for Material's SideSheetBehavior: the sheet state (3 expanded, 5 hidden) told to its callbacks.
package com.google.android.material.sidesheet;

import java.util.ArrayList;

import unnamed.SideSheetStateCallback;

public class SideSheetBehavior {
    public final ArrayList<SideSheetStateCallback> callbacks = new ArrayList<>();
    public int state = 5;

    public void setState(int state) {
        this.state = state;
        for (SideSheetStateCallback callback : callbacks) {
            callback.state = state;
        }
    }
}
