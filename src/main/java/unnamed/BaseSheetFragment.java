/*
 * Bridges DialogFragment to subclasses: the framework's three-argument onCreateView forwards to
 * the abstract two-argument one, and onCreateDialog keeps the dialog it builds in a public field.
 * prepareDialog sets a title-less style, and it must run before the dialog is created to have any
 * effect.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A sheet shown as a full-window dialog; subclasses build the view in onCreateView(inflater, container). */
public abstract class BaseSheetFragment extends DialogFragment {
    /**
     * Null until onCreateDialog has run.
     */
    public Dialog dialog;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is dropped, so subclasses build their view from scratch each time.
        return onCreateView(inflater, container);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    public void prepareDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    public Resources getResourcesRef() {
        return getResources();
    }
}
