/*
 * Adds two view operations: attaching a button with a click listener, and setting a text label.
 */
package app.dialog;

import android.view.View;

import callbacks.ViewChangeCallbacks;

public interface ViewDialogs extends ViewChangeCallbacks {
    void addButton(View view, String code, String origin, View.OnClickListener listener);

    void setLabel(View view, String text);
}
