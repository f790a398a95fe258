/*
 * Wraps an already inflated row view, checks that it holds a check box and a text view and that
 * its root is a LinearLayout, then exposes those views as fields. Instances come only from bind,
 * since the constructor is private, and getRoot returns the root typed as LinearLayout.
 */
package app.binding;

import app.resources.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;


/**
 * A view binding class whose root is a {@link LinearLayout} holding a check box and a text.
 */
public final class CheckBoxRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final MaterialTextView textView;

    private CheckBoxRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox checkBox,
            @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the provided view to this class.
     * @param rootView the view to bind
     * @return the bound binding instance
     */
    @NonNull
    public static CheckBoxRowBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block straight to the throw below, and id
        // still holds the ID that was not found.
        missingId: {
            id = R.id.checkBoxRowCheckBox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkBoxRowTextView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast runs only after both children are found, so a root of another type fails
            // here with ClassCastException instead of the missing-ID error.
            return new CheckBoxRowBinding((LinearLayout) rootView, checkBox, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
