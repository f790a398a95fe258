/*
 * Holds the popup_gradient_thumb layout: a LinearLayoutCompat root with three included rows. Each
 * row is wrapped in its own ItemContextMenuEditLayoutBinding rather than exposed as a raw View.
 * bind finds each row's root by ID and passes it to ItemContextMenuEditLayoutBinding.bind for its
 * contents, so building this holder also builds three nested holders.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupGradientThumbBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;
    /**
     * All three nested holders use the same row binding type, each bound to a different row view
     * found under this root.
     */
    @NonNull
    public final ItemContextMenuEditLayoutBinding deleteThumb;
    @NonNull
    public final ItemContextMenuEditLayoutBinding duplicateThumb;
    @NonNull
    public final ItemContextMenuEditLayoutBinding editThumbColor;

    private PopupGradientThumbBinding(@NonNull LinearLayoutCompat rootView, @NonNull ItemContextMenuEditLayoutBinding deleteThumb, @NonNull ItemContextMenuEditLayoutBinding duplicateThumb, @NonNull ItemContextMenuEditLayoutBinding editThumbColor) {
        this.rootView = rootView;
        this.deleteThumb = deleteThumb;
        this.duplicateThumb = duplicateThumb;
        this.editThumbColor = editThumbColor;
    }

    public LinearLayoutCompat getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static PopupGradientThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupGradientThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_gradient_thumb, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupGradientThumbBinding bind(@NonNull View rootView) {
        PopupGradientThumbBinding result = null;
        int i = R.id.deleteThumb;
        // Each row is bound as soon as it is found, before the next ID is looked up, so an
        // exception from the nested bind for deleteThumb surfaces before duplicateThumb or
        // editThumbColor are checked.
        View deleteThumbView = ViewBindings.findChildViewById(rootView, i);
        if(deleteThumbView != null) {
            ItemContextMenuEditLayoutBinding deleteThumb = ItemContextMenuEditLayoutBinding.bind(deleteThumbView);
            i = R.id.duplicateThumb;
            View duplicateThumbView = ViewBindings.findChildViewById(rootView, i);
            if(duplicateThumbView != null) {
                ItemContextMenuEditLayoutBinding duplicateThumb = ItemContextMenuEditLayoutBinding.bind(duplicateThumbView);
                i = R.id.editThumbColor;
                View editThumbColorView = ViewBindings.findChildViewById(rootView, i);
                if(editThumbColorView != null) {
                    // The editThumbColor row is bound inline within the constructor call, keeping
                    // the same order: found, bound, then the holder is built.
                    result = new PopupGradientThumbBinding((LinearLayoutCompat)rootView, deleteThumb, duplicateThumb, ItemContextMenuEditLayoutBinding.bind(editThumbColorView));
                }
            }
        }
        if(result != null) {
            return result;
        }
        // Reached only when one of the three row IDs is not found; i then holds that ID, for
        // example R.id.duplicateThumb when deleteThumb was found but duplicateThumb was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
