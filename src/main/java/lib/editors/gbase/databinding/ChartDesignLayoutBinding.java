/*
 * Inflates chart_design_layout and binds its four setting rows: border, fill, style and type. Each
 * row is wrapped in a SettingArrowItemBinding built from the child view that was found. bind looks
 * the ids up in that fixed order, which is also alphabetical, and stops at the first one missing
 * with a NullPointerException that names it. The FrameLayout root and the four row bindings are
 * assembled only once all four are found.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code chart_design_layout} layout.
 */
public final class ChartDesignLayoutBinding implements ViewBinding {

    /**
     * This is the same view object that bind received. bind casts it to FrameLayout, so any other
     * root type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;


    public final SettingArrowItemBinding borderItem;

    public final SettingArrowItemBinding fillItem;

    public final SettingArrowItemBinding styleItem;

    public final SettingArrowItemBinding typeItem;

    private ChartDesignLayoutBinding(
            @NonNull FrameLayout rootView,
            SettingArrowItemBinding borderItem,
            SettingArrowItemBinding fillItem,
            SettingArrowItemBinding styleItem,
            SettingArrowItemBinding typeItem) {
        this.rootView = rootView;
        this.borderItem = borderItem;
        this.fillItem = fillItem;
        this.styleItem = styleItem;
        this.typeItem = typeItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartDesignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartDesignLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The view is inflated without attaching and added by hand, so bind always gets this
        // layout's own root instead of the parent. Passing a null root together with attachToRoot
        // true throws at root.addView.
        View view = inflater.inflate(R.layout.chart_design_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChartDesignLayoutBinding bind(@NonNull View view) {
        // Each lookup first stores its id in id, so when the chain breaks, id names the absent
        // view. For example, with border and fill present but style missing, the exception names
        // R.id.styleItem and type is never checked.
        int id = R.id.borderItem;
        View borderItemView = ViewBindings.findChildViewById(view, id);
        if (borderItemView != null) {
            SettingArrowItemBinding borderItem =
                    SettingArrowItemBinding.bind(borderItemView);
            id = R.id.fillItem;
            View fillItemView = ViewBindings.findChildViewById(view, id);
            if (fillItemView != null) {
                SettingArrowItemBinding fillItem =
                        SettingArrowItemBinding.bind(fillItemView);
                id = R.id.styleItem;
                View styleItemView = ViewBindings.findChildViewById(view, id);
                if (styleItemView != null) {
                    SettingArrowItemBinding styleItem =
                            SettingArrowItemBinding.bind(styleItemView);
                    id = R.id.typeItem;
                    View typeItemView = ViewBindings.findChildViewById(view, id);
                    if (typeItemView != null) {
                        SettingArrowItemBinding typeItem =
                                SettingArrowItemBinding.bind(typeItemView);
                        return new ChartDesignLayoutBinding(
                                (FrameLayout) view,
                                borderItem,
                                fillItem,
                                styleItem,
                                typeItem
                        );
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
