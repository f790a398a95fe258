/*
 * Binds the shape wrapping settings layout by finding six views under a FrameLayout root. The two
 * switch items and the seek bar item are wrapped in their own bindings, while the ComposeView, the
 * LinearLayoutCompat and the RecyclerView are kept as found. inflate optionally attaches the
 * inflated root and then delegates to bind. bind returns a binding with every field set, or throws
 * on the first view it cannot find.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import lib.editors.gbase.databinding.SettingSwitchItemBinding;
import lib.editors.gbase.databinding.SettingsSeekBarItemBinding;
import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code docs_wrap_shape_layout} layout.
 */
public final class DocsWrapShapeLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Held directly, not wrapped. bind types it through findChildViewById, so a view with this id
     * but of another class fails with a ClassCastException.
     */
    @NonNull
    public final ComposeView alignItem;

    @NonNull
    public final LinearLayoutCompat alignLayout;

    /**
     * allowSwitchItem and moveSwitchItem use the same switch item binding type, each bound to its
     * own child view.
     */
    @NonNull
    public final SettingSwitchItemBinding allowSwitchItem;

    @NonNull
    public final SettingsSeekBarItemBinding distanceSeekBarItem;

    @NonNull
    public final SettingSwitchItemBinding moveSwitchItem;

    @NonNull
    public final RecyclerView recyclerView;

    private DocsWrapShapeLayoutBinding(@NonNull FrameLayout rootView, @NonNull ComposeView alignItem,
                                       @NonNull LinearLayoutCompat alignLayout,
                                       @NonNull SettingSwitchItemBinding allowSwitchItem,
                                       @NonNull SettingsSeekBarItemBinding distanceSeekBarItem,
                                       @NonNull SettingSwitchItemBinding moveSwitchItem,
                                       @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.alignItem = alignItem;
        this.alignLayout = alignLayout;
        this.allowSwitchItem = allowSwitchItem;
        this.distanceSeekBarItem = distanceSeekBarItem;
        this.moveSwitchItem = moveSwitchItem;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocsWrapShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater makes it return the inflated root. The root is added to parent
     * afterwards, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static DocsWrapShapeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.docs_wrap_shape_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DocsWrapShapeLayoutBinding.bind(root);
    }

    @NonNull
    public static DocsWrapShapeLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails and the block is left, this names the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.alignItem;
            ComposeView alignItem = ViewBindings.findChildViewById(rootView, id);
            if (alignItem == null) {
                break missingId;
            }

            id = R.id.alignLayout;
            LinearLayoutCompat alignLayout = ViewBindings.findChildViewById(rootView, id);
            if (alignLayout == null) {
                break missingId;
            }

            // Lookups run in field order, and the block is left at the first failure. For example,
            // if both alignItem and recyclerView are absent, only alignItem is reported.
            id = R.id.allowSwitchItem;
            View allowSwitchItem = ViewBindings.findChildViewById(rootView, id);
            if (allowSwitchItem == null) {
                break missingId;
            }
            SettingSwitchItemBinding binding_allowSwitchItem = SettingSwitchItemBinding.bind(allowSwitchItem);

            id = R.id.distanceSeekBarItem;
            View distanceSeekBarItem = ViewBindings.findChildViewById(rootView, id);
            if (distanceSeekBarItem == null) {
                break missingId;
            }
            SettingsSeekBarItemBinding binding_distanceSeekBarItem = SettingsSeekBarItemBinding.bind(distanceSeekBarItem);

            id = R.id.moveSwitchItem;
            View moveSwitchItem = ViewBindings.findChildViewById(rootView, id);
            if (moveSwitchItem == null) {
                break missingId;
            }
            SettingSwitchItemBinding binding_moveSwitchItem = SettingSwitchItemBinding.bind(moveSwitchItem);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // All six views were found by this point. The cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new DocsWrapShapeLayoutBinding((FrameLayout) rootView, alignItem, alignLayout,
                    binding_allowSwitchItem, binding_distanceSeekBarItem, binding_moveSwitchItem,
                    recyclerView);
        }
        // Resolves the last attempted id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
