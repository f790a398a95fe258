/*
 * Collects the views of the share settings header layout, rooted at a ConstraintLayout, into one
 * object with a public field for each view. Both inflate overloads end in bind, which resolves
 * seven children by id and throws on the first one that is missing. The root is stored twice:
 * privately as rootView for getRoot, and publicly as shareSettingsHeaderLayout. That public field
 * is taken by casting rootView rather than by an id lookup. Every field is set once in the private
 * constructor and never reassigned.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;
import app.editors.manager.ui.views.custom.AccessIconButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class IncludeShareSettingsHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot, whose return type narrows the ViewBinding result to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AccessIconButton shareSettingsAccessButtonLayout;

    public final FrameLayout shareSettingsExternalAccessFrameLayout;

    public final MaterialTextView shareSettingsExternalAccessInfoTitle;

    public final LinearLayout shareSettingsExternalAccessLayout;

    public final MaterialTextView shareSettingsExternalAccessTitle;

    public final MaterialButton shareSettingsExternalCopyLink;

    public final MaterialButton shareSettingsExternalSendLink;

    /**
     * Same object as rootView, so changes made through either reference affect the same view.
     */
    public final ConstraintLayout shareSettingsHeaderLayout;

    /**
     * Only bind calls this, once all seven child lookups have succeeded, so none of the looked-up
     * fields is null.
     */
    private IncludeShareSettingsHeaderBinding(ConstraintLayout rootView,
                                              AccessIconButton shareSettingsAccessButtonLayout,
                                              FrameLayout shareSettingsExternalAccessFrameLayout,
                                              MaterialTextView shareSettingsExternalAccessInfoTitle,
                                              LinearLayout shareSettingsExternalAccessLayout,
                                              MaterialTextView shareSettingsExternalAccessTitle,
                                              MaterialButton shareSettingsExternalCopyLink,
                                              MaterialButton shareSettingsExternalSendLink,
                                              ConstraintLayout shareSettingsHeaderLayout) {
        this.rootView = rootView;
        this.shareSettingsAccessButtonLayout = shareSettingsAccessButtonLayout;
        this.shareSettingsExternalAccessFrameLayout = shareSettingsExternalAccessFrameLayout;
        this.shareSettingsExternalAccessInfoTitle = shareSettingsExternalAccessInfoTitle;
        this.shareSettingsExternalAccessLayout = shareSettingsExternalAccessLayout;
        this.shareSettingsExternalAccessTitle = shareSettingsExternalAccessTitle;
        this.shareSettingsExternalCopyLink = shareSettingsExternalCopyLink;
        this.shareSettingsExternalSendLink = shareSettingsExternalSendLink;
        this.shareSettingsHeaderLayout = shareSettingsHeaderLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeShareSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeShareSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; the view is
        // added by the addView call below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.include_share_settings_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    @NonNull
    public static IncludeShareSettingsHeaderBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the error path can read which id was being resolved
        // when the break happened.
        int id;
        missingId:
        {
            // Checks run top to bottom in field order. The first absent view breaks out and is the
            // only one named, so restoring one missing id may reveal the next.
            id = R.id.share_settings_access_button_layout;

            AccessIconButton shareSettingsAccessButtonLayout = (AccessIconButton) ViewBindings.findChildViewById(rootView, id);
            if (shareSettingsAccessButtonLayout == null) {
                break missingId;
            }

            id = R.id.share_settings_external_access_frame_layout;

            // Each cast assumes the view type used in the layout. If a view with this id has a
            // different class, this line throws ClassCastException rather than the missing-view
            // error.
            FrameLayout shareSettingsExternalAccessFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareSettingsExternalAccessFrameLayout == null) {
                break missingId;
            }

            id = R.id.share_settings_external_access_info_title;

            MaterialTextView shareSettingsExternalAccessInfoTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (shareSettingsExternalAccessInfoTitle == null) {
                break missingId;
            }

            id = R.id.share_settings_external_access_layout;

            LinearLayout shareSettingsExternalAccessLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareSettingsExternalAccessLayout == null) {
                break missingId;
            }

            id = R.id.share_settings_external_access_title;

            MaterialTextView shareSettingsExternalAccessTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (shareSettingsExternalAccessTitle == null) {
                break missingId;
            }

            id = R.id.share_settings_external_copy_link;

            MaterialButton shareSettingsExternalCopyLink = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (shareSettingsExternalCopyLink == null) {
                break missingId;
            }

            id = R.id.share_settings_external_send_link;

            MaterialButton shareSettingsExternalSendLink = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (shareSettingsExternalSendLink == null) {
                break missingId;
            }

            // No lookup is made here, because the header layout is the root itself. This step can
            // fail only with ClassCastException, never with the missing-view error.
            ConstraintLayout shareSettingsHeaderLayout = (ConstraintLayout) rootView;

            // Reached only when all seven lookups returned non-null; rootView is cast a second
            // time for the private root field.
            return new IncludeShareSettingsHeaderBinding((ConstraintLayout) rootView, shareSettingsAccessButtonLayout, shareSettingsExternalAccessFrameLayout, shareSettingsExternalAccessInfoTitle, shareSettingsExternalAccessLayout, shareSettingsExternalAccessTitle, shareSettingsExternalCopyLink, shareSettingsExternalSendLink, shareSettingsHeaderLayout);
        }
        // Example: if share_settings_external_send_link is absent, id holds that value here, and
        // the thrown message ends with id/share_settings_external_send_link.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
