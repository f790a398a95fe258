/*
 * Turns the base_settings_list_layout resource into typed references. inflate creates the view
 * tree and hands its root to bind. bind finds the list and the toolbar by id and wraps the toolbar
 * in its own SettingsToolbarLayoutBinding. bind throws a NullPointerException naming the first id
 * it cannot find, so a layout edit that drops or renames either id shows up at bind time.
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

/**
 * View binding for the {@code base_settings_list_layout} layout.
 */
public final class BaseSettingsListLayoutBinding implements ViewBinding {

    /**
     * This is the view passed to bind. bind casts it to FrameLayout, so a layout with another root
     * type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;


    public final RecyclerView recyclerView;

    public final SettingsToolbarLayoutBinding toolbar;

    private BaseSettingsListLayoutBinding(
            @NonNull FrameLayout rootView,
            RecyclerView recyclerView,
            SettingsToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseSettingsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseSettingsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflating with attachToRoot false and adding the view by hand means bind always gets the
        // inflated root, not the parent. root is still passed so the XML layout parameters resolve
        // against it. With attachToRoot true and a null root, root.addView throws.
        View view = inflater.inflate(R.layout.base_settings_list_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BaseSettingsListLayoutBinding bind(@NonNull View view) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                SettingsToolbarLayoutBinding toolbar =
                        SettingsToolbarLayoutBinding.bind(toolbarView);
                return new BaseSettingsListLayoutBinding(
                        (FrameLayout) view,
                        recyclerView,
                        toolbar
                );
            }
        }
        // id still holds the last id tried, so with the list present and the toolbar absent the
        // message names R.id.toolbar.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
