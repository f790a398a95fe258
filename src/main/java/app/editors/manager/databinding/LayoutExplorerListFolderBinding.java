/*
 * Gives typed, final access to the views of the folder row layout: the root and ten required
 * children. Inflation goes through inflate, which always finishes in bind. bind finds every
 * required child below the given root and only then calls the private constructor; the first
 * missing ID stops it with an exception naming that ID. No state is shared beyond the view
 * references, which never change after construction.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding class for view with folder representation.
 */
public final class LayoutExplorerListFolderBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constraint layout of the component root view.
     */
    @NonNull
    public final ConstraintLayout constraintRootLayout;

    /**
     * The button for folder context.
     */
    @NonNull
    public final MaterialButton contextButton;

    /**
     * The button container for folder context.
     */
    @NonNull
    public final FrameLayout contextButtonLayout;

    /**
     * The image view for drag icon.
     */
    @NonNull
    public final ImageView dragIcon;

    /**
     * The image view for folder image.
     */
    @NonNull
    public final ImageView image;

    /**
     * The constraint layout for image holder.
     */
    @NonNull
    public final ConstraintLayout imageLayout;

    /**
     * The image view for image overlay.
     */
    @NonNull
    public final ImageView overlayImage;

    /**
     * The image view for select icon.
     */
    @NonNull
    public final ImageView selectIcon;

    /**
     * The image view for storage image.
     */
    @NonNull
    public final ImageView storageImage;

    /**
     * The text view for folder subtitle.
     */
    @NonNull
    public final MaterialTextView subtitle;

    /**
     * The text view for folder title.
     */
    @NonNull
    public final MaterialTextView title;

    /**
     * Receives views that bind has already verified; rootView and constraintRootLayout are one
     * object.
     */
    private LayoutExplorerListFolderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintRootLayout,
            @NonNull MaterialButton contextButton,
            @NonNull FrameLayout contextButtonLayout,
            @NonNull ImageView dragIcon,
            @NonNull ImageView image,
            @NonNull ConstraintLayout imageLayout,
            @NonNull ImageView overlayImage,
            @NonNull ImageView selectIcon,
            @NonNull ImageView storageImage,
            @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView title
    ) {
        this.rootView = rootView;
        this.constraintRootLayout = constraintRootLayout;
        this.contextButton = contextButton;
        this.contextButtonLayout = contextButtonLayout;
        this.dragIcon = dragIcon;
        this.image = image;
        this.imageLayout = imageLayout;
        this.overlayImage = overlayImage;
        this.selectIcon = selectIcon;
        this.storageImage = storageImage;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Returns the row's root ConstraintLayout, identical to constraintRootLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, for callers that add the root to a hierarchy
     * themselves.
     */
    @NonNull
    public static LayoutExplorerListFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater give the root layout parameters
     * suited to parent without adding it; the explicit addView then attaches only when asked.
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static LayoutExplorerListFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_explorer_list_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the file binding, this method casts the root first, so a root of the wrong class
     * fails before any child is searched. Each later step records its ID in id before searching. A
     * null result breaks out of the labeled block with that ID still stored, and the code after
     * the block reports it.
     */
    @NonNull
    public static LayoutExplorerListFolderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // No ID is set before this cast, because a failed cast throws ClassCastException
            // instead of breaking out.
            ConstraintLayout constraintRootLayout = (ConstraintLayout) rootView;

            id = R.id.contextButton;
            MaterialButton contextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (contextButton == null) {
                break missingId;
            }

            id = R.id.contextButtonLayout;
            FrameLayout contextButtonLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contextButtonLayout == null) {
                break missingId;
            }

            id = R.id.dragIcon;
            ImageView dragIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dragIcon == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // imageLayout is a nested ConstraintLayout found by ID, separate from the root layout.
            id = R.id.imageLayout;
            ConstraintLayout imageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.overlayImage;
            ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (overlayImage == null) {
                break missingId;
            }

            id = R.id.selectIcon;
            ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            id = R.id.storageImage;
            ImageView storageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (storageImage == null) {
                break missingId;
            }

            id = R.id.subtitle;
            MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new LayoutExplorerListFolderBinding((ConstraintLayout) rootView, constraintRootLayout, contextButton, contextButtonLayout, dragIcon, image, imageLayout, overlayImage, selectIcon, storageImage, subtitle, title);
        }
        // Converts the stored numeric ID to its full resource name, of the form package:id/entry,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception also propagates through inflate, so a layout missing a required child
        // never produces a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
