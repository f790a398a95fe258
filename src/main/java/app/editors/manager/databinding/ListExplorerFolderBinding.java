package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Generated class for the 'list_explorer_folder' layout file.
 */
public final class ListExplorerFolderBinding implements ViewBinding {
    /** Root view. */
    private final ConstraintLayout rootView;

    /** 'list_explorer_folder_context' Material widget. */
    public final MaterialButton listExplorerFolderContext;

    /** 'list_explorer_folder_info' Material widget. */
    public final MaterialTextView listExplorerFolderInfo;

    /** 'list_explorer_folder_layout' view. */
    public final ConstraintLayout listExplorerFolderLayout;

    /** 'list_explorer_folder_name' Material widget. */
    public final MaterialTextView listExplorerFolderName;

    /** 'list_explorer_room_pin' view. */
    public final ImageView listExplorerRoomPin;

    /** Root of the 'view_icon_selectable_layout' view. */
    public final ViewIconSelectableBinding viewIconSelectableLayout;

    /**
     * Only bind constructs this, after every lookup passes. listExplorerFolderLayout and rootView
     * are always the same ConstraintLayout.
     */
    private ListExplorerFolderBinding(
            ConstraintLayout rootView,
            MaterialButton listExplorerFolderContext,
            MaterialTextView listExplorerFolderInfo,
            ConstraintLayout listExplorerFolderLayout,
            MaterialTextView listExplorerFolderName,
            ImageView listExplorerRoomPin,
            ViewIconSelectableBinding viewIconSelectableLayout) {
        this.rootView = rootView;
        this.listExplorerFolderContext = listExplorerFolderContext;
        this.listExplorerFolderInfo = listExplorerFolderInfo;
        this.listExplorerFolderLayout = listExplorerFolderLayout;
        this.listExplorerFolderName = listExplorerFolderName;
        this.listExplorerRoomPin = listExplorerRoomPin;
        this.viewIconSelectableLayout = viewIconSelectableLayout;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        // Returns the view passed to bind, never a parent given to inflate.
        return rootView;
    }

    /**
     * Inflates a new view hierarchy from the specified layout resource. This value must not be null
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
     */
    @NonNull
    public static ListExplorerFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML give no LayoutParams until the
        // row is placed in a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified layout resource. This value must not be null
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
     * @param parent Optional view to be the parent of the generated hierarchy or else simply an object
     * that provides a set of LayoutParams values for root of the returned hierarchy
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If
     * false, parent is only used to create the correct subclass of LayoutParams for the root view
     * in the XML.
     */
    @NonNull
    public static ListExplorerFolderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false, since inflate with true returns the parent instead of the row root that
        // bind searches.
        View root = inflater.inflate(R.layout.list_explorer_folder, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified View to a new binding instance.
     *
     * @param rootView Top-level root view of the inflated hierarchy
     *
     * @exception NullPointerException will be thrown if one or more views required by the binding are
     * not found in the provided rootView
     */
    @NonNull
    public static ListExplorerFolderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each id is set before its lookup, so after a break id names the first missing view in
        // this order: context, info, name, pin, then icon.
        missingId: {
            id = R.id.list_explorer_folder_context;
            MaterialButton listExplorerFolderContext = ViewBindings.findChildViewById(rootView, id);
            if (listExplorerFolderContext == null) {
                break missingId;
            }

            id = R.id.list_explorer_folder_info;
            MaterialTextView listExplorerFolderInfo = ViewBindings.findChildViewById(rootView, id);
            if (listExplorerFolderInfo == null) {
                break missingId;
            }

            // This field is not looked up, because findChildViewById searches only beneath
            // rootView. The row root itself serves as list_explorer_folder_layout.
            ConstraintLayout listExplorerFolderLayout = (ConstraintLayout) rootView;

            id = R.id.list_explorer_folder_name;
            MaterialTextView listExplorerFolderName = ViewBindings.findChildViewById(rootView, id);
            if (listExplorerFolderName == null) {
                break missingId;
            }

            // The pin view is required like the others. A folder row layout without it fails here
            // with a NullPointerException.
            id = R.id.list_explorer_room_pin;
            ImageView listExplorerRoomPin = ViewBindings.findChildViewById(rootView, id);
            if (listExplorerRoomPin == null) {
                break missingId;
            }

            id = R.id.view_icon_selectable_layout;
            // Only the include root is checked here. Its own binding may still throw for views
            // missing inside it.
            View viewIconSelectableLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewIconSelectableLayout == null) {
                break missingId;
            }
            ViewIconSelectableBinding binding_viewIconSelectableLayout =
                    ViewIconSelectableBinding.bind(viewIconSelectableLayout);

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ListExplorerFolderBinding((ConstraintLayout) rootView, listExplorerFolderContext,
                    listExplorerFolderInfo, listExplorerFolderLayout, listExplorerFolderName, listExplorerRoomPin,
                    binding_viewIconSelectableLayout);
        }
        // Reached only by a break. The message gives the missing id as a package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
