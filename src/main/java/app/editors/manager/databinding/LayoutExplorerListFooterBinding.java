/*
 * Binds the list footer, whose root is a ConstraintLayout holding one circular progress indicator.
 * inflate creates the layout and passes its root to bind, which checks for the indicator and
 * builds the immutable binding.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding class for explorer list footer.
 */
public final class LayoutExplorerListFooterBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constraint layout for explorer list footer.
     */
    @NonNull
    public final ConstraintLayout listExplorerFooterLayout;

    /**
     * The circular progress indicator for list explorer footer.
     */
    @NonNull
    public final CircularProgressIndicator listExplorerFooterProgress;

    /**
     * bind gives rootView and listExplorerFooterLayout the same object.
     */
    private LayoutExplorerListFooterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout listExplorerFooterLayout,
            @NonNull CircularProgressIndicator listExplorerFooterProgress
    ) {
        this.rootView = rootView;
        this.listExplorerFooterLayout = listExplorerFooterLayout;
        this.listExplorerFooterProgress = listExplorerFooterProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExplorerListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached by addView only when attachToParent is true, which needs a non-null
     * parent; otherwise parent is used only for the root's layout parameters.
     */
    @NonNull
    public static LayoutExplorerListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_explorer_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only required child is looked up under the underscored ID list_explorer_footer_progress.
     * If it is absent, id still holds that ID and the exception after the block names it.
     */
    @NonNull
    public static LayoutExplorerListFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast rather than searched for, so it needs no ID of its own.
            ConstraintLayout listExplorerFooterLayout = (ConstraintLayout) rootView;

            id = R.id.list_explorer_footer_progress;
            CircularProgressIndicator listExplorerFooterProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (listExplorerFooterProgress == null) {
                break missingId;
            }

            return new LayoutExplorerListFooterBinding((ConstraintLayout) rootView, listExplorerFooterLayout, listExplorerFooterProgress);
        }
        // getResourceName yields a name of the form package:id/list_explorer_footer_progress for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
