/*
 * Holds the views of the share panel layout, whose root is a CardView, in one object with a typed
 * public field for each child. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which looks up each child by
 * id and then either builds the object or throws. The private constructor sets every field once,
 * and only bind calls it after all seven children have passed their null checks.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;
import app.editors.manager.ui.views.custom.AccessIconButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludeSharePanelBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, which narrows the ViewBinding return
     * type to CardView.
     */
    private final CardView rootView;

    public final AccessIconButton buttonPopupLayout;

    public final MaterialButton sharePanelAddButton;

    public final AppCompatTextView sharePanelCountSelectedText;

    public final MaterialButton sharePanelMessageButton;

    public final TextInputEditText sharePanelMessageEdit;

    public final TextInputLayout sharePanelMessageEditLayout;

    public final MaterialButton sharePanelResetButton;

    /**
     * Only bind calls this, after every child argument has been checked for null, so none of the
     * public fields is null.
     */
    private IncludeSharePanelBinding(CardView rootView, AccessIconButton buttonPopupLayout,
                                     MaterialButton sharePanelAddButton,
                                     AppCompatTextView sharePanelCountSelectedText,
                                     MaterialButton sharePanelMessageButton,
                                     TextInputEditText sharePanelMessageEdit,
                                     TextInputLayout sharePanelMessageEditLayout,
                                     MaterialButton sharePanelResetButton) {
        this.rootView = rootView;
        this.buttonPopupLayout = buttonPopupLayout;
        this.sharePanelAddButton = sharePanelAddButton;
        this.sharePanelCountSelectedText = sharePanelCountSelectedText;
        this.sharePanelMessageButton = sharePanelMessageButton;
        this.sharePanelMessageEdit = sharePanelMessageEdit;
        this.sharePanelMessageEditLayout = sharePanelMessageEditLayout;
        this.sharePanelResetButton = sharePanelResetButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSharePanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater has no container against which to resolve the root's
        // layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSharePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent without
        // adding the view; attaching happens separately below. If attachToParent is true, parent
        // must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.include_share_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    @NonNull
    public static IncludeSharePanelBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after any break, it still holds the id
        // of the failed lookup and the error path can name it.
        int id;
        missingId:
        {
            id = R.id.button_popup_layout;

            // Lookups run in field order and stop at the first missing view. For example, if both
            // the add and reset buttons were absent, only share_panel_add_button would be
            // reported. Each cast throws ClassCastException if the view with that id has a
            // different type.
            AccessIconButton buttonPopupLayout = (AccessIconButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonPopupLayout == null) {
                break missingId;
            }

            id = R.id.share_panel_add_button;

            MaterialButton sharePanelAddButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (sharePanelAddButton == null) {
                break missingId;
            }

            id = R.id.share_panel_count_selected_text;

            AppCompatTextView sharePanelCountSelectedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (sharePanelCountSelectedText == null) {
                break missingId;
            }

            id = R.id.share_panel_message_button;

            MaterialButton sharePanelMessageButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (sharePanelMessageButton == null) {
                break missingId;
            }

            id = R.id.share_panel_message_edit;

            TextInputEditText sharePanelMessageEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (sharePanelMessageEdit == null) {
                break missingId;
            }

            id = R.id.share_panel_message_edit_layout;

            TextInputLayout sharePanelMessageEditLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (sharePanelMessageEditLayout == null) {
                break missingId;
            }

            id = R.id.share_panel_reset_button;

            MaterialButton sharePanelResetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            // The last check is inverted: a hit returns directly, and a miss falls out of the
            // block just as a break would.
            if (sharePanelResetButton != null) {
                // The root must be a CardView, or this cast throws ClassCastException.
                return new IncludeSharePanelBinding((CardView) rootView, buttonPopupLayout, sharePanelAddButton, sharePanelCountSelectedText, sharePanelMessageButton, sharePanelMessageEdit, sharePanelMessageEditLayout, sharePanelResetButton);
            }
        }
        // Example: if share_panel_message_edit is absent, id still holds
        // R.id.share_panel_message_edit here, and getResourceName turns it into a full name ending
        // in id/share_panel_message_edit for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
