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
 * Generated class for the 'list_explorer_files' layout file.
 */
public final class ListExplorerFilesBinding implements ViewBinding {
    /** Root view. */
    private final ConstraintLayout rootView;

    /** 'list_explorer_file_context' Material widget. */
    public final MaterialButton listExplorerFileContext;

    /** 'list_explorer_file_favorite' view. */
    public final ImageView listExplorerFileFavorite;

    /** 'list_explorer_file_info' Material widget. */
    public final MaterialTextView listExplorerFileInfo;

    /** 'list_explorer_file_layout' view. */
    public final ConstraintLayout listExplorerFileLayout;

    /** 'list_explorer_file_name' Material widget. */
    public final MaterialTextView listExplorerFileName;

    /** Root of the 'view_icon_selectable_layout' view. */
    public final ViewIconSelectableBinding viewIconSelectableLayout;

    /**
     * Only bind calls this, after all lookups succeed. listExplorerFileLayout and rootView are
     * always the same ConstraintLayout.
     */
    private ListExplorerFilesBinding(
            ConstraintLayout rootView,
            MaterialButton listExplorerFileContext,
            ImageView listExplorerFileFavorite,
            MaterialTextView listExplorerFileInfo,
            ConstraintLayout listExplorerFileLayout,
            MaterialTextView listExplorerFileName,
            ViewIconSelectableBinding viewIconSelectableLayout) {
        this.rootView = rootView;
        this.listExplorerFileContext = listExplorerFileContext;
        this.listExplorerFileFavorite = listExplorerFileFavorite;
        this.listExplorerFileInfo = listExplorerFileInfo;
        this.listExplorerFileLayout = listExplorerFileLayout;
        this.listExplorerFileName = listExplorerFileName;
        this.viewIconSelectableLayout = viewIconSelectableLayout;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        // Returns the view passed to bind, not any parent passed to inflate.
        return rootView;
    }

    /**
     * Inflates a new view hierarchy from the specified layout resource. This value must not be null
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
     */
    @NonNull
    public static ListExplorerFilesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML produce no LayoutParams until
        // the row is added to a container.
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
    public static ListExplorerFilesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false, because inflate with true would return the parent, and bind must receive
        // the row root.
        View root = inflater.inflate(R.layout.list_explorer_files, parent, false);
        // attachToParent true with a null parent throws a NullPointerException in addView.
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
    public static ListExplorerFilesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is assigned before every lookup, so a break leaves it naming the first view missing
        // in this order: context, favorite, info, name, then icon.
        missingId: {
            id = R.id.list_explorer_file_context;
            MaterialButton listExplorerFileContext = ViewBindings.findChildViewById(rootView, id);
            if (listExplorerFileContext == null) {
                break missingId;
            }

            id = R.id.list_explorer_file_favorite;
            ImageView listExplorerFileFavorite = ViewBindings.findChildViewById(rootView, id);
            if (listExplorerFileFavorite == null) {
                break missingId;
            }

            id = R.id.list_explorer_file_info;
            MaterialTextView listExplorerFileInfo = ViewBindings.findChildViewById(rootView, id);
            if (listExplorerFileInfo == null) {
                break missingId;
            }

            // This field is not looked up, because findChildViewById searches only beneath
            // rootView. The row root itself is used as list_explorer_file_layout.
            ConstraintLayout listExplorerFileLayout = (ConstraintLayout) rootView;

            id = R.id.list_explorer_file_name;
            MaterialTextView listExplorerFileName = ViewBindings.findChildViewById(rootView, id);
            if (listExplorerFileName == null) {
                break missingId;
            }

            id = R.id.view_icon_selectable_layout;
            // Only the include root is checked here. ViewIconSelectableBinding.bind can still
            // throw for views missing inside the included layout.
            View viewIconSelectableLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewIconSelectableLayout == null) {
                break missingId;
            }
            ViewIconSelectableBinding binding_viewIconSelectableLayout =
                    ViewIconSelectableBinding.bind(viewIconSelectableLayout);

            // Throws ClassCastException if rootView is not a ConstraintLayout, for example a root
            // from a different row layout.
            return new ListExplorerFilesBinding((ConstraintLayout) rootView, listExplorerFileContext, listExplorerFileFavorite,
                    listExplorerFileInfo, listExplorerFileLayout, listExplorerFileName,
                    binding_viewIconSelectableLayout);
        }
        // Reached only by a break. getResourceName turns id into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
