/*
 * Binds a layout whose root is a single ComposeView with no child views to look up, so the binding
 * holds only the root. inflate inflates the layout, optionally adds it to a parent and passes it
 * to bind. bind only checks for null and casts.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code docs_text_align_settings_item} layout.
 */
public final class DocsTextAlignSettingsItemBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;

    private DocsTextAlignSettingsItemBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static DocsTextAlignSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocsTextAlignSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because the root is added to it here
        // rather than by the inflater.
        View root = inflater.inflate(R.layout.docs_text_align_settings_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DocsTextAlignSettingsItemBinding.bind(root);
    }

    @NonNull
    public static DocsTextAlignSettingsItemBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast below and produce a binding with a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a ComposeView.
        return new DocsTextAlignSettingsItemBinding((ComposeView) rootView);
    }
}
