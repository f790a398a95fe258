/*
 * Builds a holder for the sort and filter panel: a filter switch row from the shared settings
 * bindings plus two sort buttons. bind finds the switch row's view and wraps it with
 * SettingSwitchItemBinding.bind. It then finds sortAZ and sortZA, throwing at the first ID that is
 * absent.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.databinding.SettingSwitchItemBinding;
import lib.editors.gcells.R;

/**
 * Generated convenience wrapper for binding the cells_sort_and_filter_layout.xml layout.
 */
public final class CellsSortAndFilterLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Holds a binding object for the included row rather than the row's view.
     */
    @NonNull
    public final SettingSwitchItemBinding filterSwitchItem;

    @NonNull
    public final AppCompatImageButton sortAZ;

    @NonNull
    public final AppCompatImageButton sortZA;

    private CellsSortAndFilterLayoutBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull SettingSwitchItemBinding filterSwitchItem,
            @NonNull AppCompatImageButton sortAZ,
            @NonNull AppCompatImageButton sortZA) {
        this.rootView = rootView;
        this.filterSwitchItem = filterSwitchItem;
        this.sortAZ = sortAZ;
        this.sortZA = sortZA;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CellsSortAndFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellsSortAndFilterLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching. With attachToParent true it is added by hand, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.cells_sort_and_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellsSortAndFilterLayoutBinding bind(@NonNull View rootView) {
        int nextBindingId = R.id.filterSwitchItem;
        // Found as a plain View and handed to SettingSwitchItemBinding.bind, so the row is wrapped
        // before the sort buttons are searched.
        View filterSwitchItem = ViewBindings.findChildViewById(rootView, nextBindingId);
        if (filterSwitchItem != null) {
            SettingSwitchItemBinding filterSwitchItemBinding =
                    SettingSwitchItemBinding.bind(filterSwitchItem);
            // Reassigned only after the row was found and wrapped, so a failure below reports the
            // sort button's ID.
            nextBindingId = R.id.sortAZ;
            AppCompatImageButton sortAZ =
                    ViewBindings.findChildViewById(rootView, nextBindingId);
            if (sortAZ != null) {
                nextBindingId = R.id.sortZA;
                AppCompatImageButton sortZA =
                        ViewBindings.findChildViewById(rootView, nextBindingId);
                if (sortZA != null) {
                    // The root cast happens last; a root that is not a LinearLayoutCompat gives
                    // ClassCastException, not the missing-view error.
                    return new CellsSortAndFilterLayoutBinding(
                            (LinearLayoutCompat) rootView,
                            filterSwitchItemBinding,
                            sortAZ,
                            sortZA);
                }
            }
        }
        // If sortZA alone is missing, nextBindingId equals R.id.sortZA, and its resource name
        // completes the message.
        String missingId = rootView.getResources().getResourceName(nextBindingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
