/*
 * Wraps the settings_images_layout resource, a FrameLayout root holding a RecyclerView. inflate
 * creates the layout and passes its root to bind, which finds the RecyclerView by id and throws
 * NullPointerException naming that id when it is absent.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsImagesLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView imagesRecyclerView;

    private SettingsImagesLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView imagesRecyclerView
    ) {
        this.rootView = rootView;
        this.imagesRecyclerView = imagesRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsImagesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned and bound; with
        // attachToParent true the parent must be non-null, as it is added to below.
        View root = inflater.inflate(R.layout.settings_images_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsImagesLayoutBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.imagesRecyclerView;
            RecyclerView imagesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (imagesRecyclerView == null) {
                break missingId;
            }

            return new SettingsImagesLayoutBinding((FrameLayout) view, imagesRecyclerView);
        }
        // Only one lookup exists, so id here is always imagesRecyclerView; getResourceName turns
        // it into a package:type/name string for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
