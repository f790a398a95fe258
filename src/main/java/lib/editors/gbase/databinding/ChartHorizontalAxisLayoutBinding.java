/*
 * Inflates chart_horizontal_axis_layout and exposes its seven controls as typed bindings: five
 * spinner rows, one double text row and one switch row. Each control is wrapped in the binding
 * class of its included layout. bind walks the ids in a fixed, alphabetical order, nesting each
 * check inside the previous one, and builds the result only when every lookup succeeds. The first
 * absent id stops the walk and is reported in a NullPointerException. Both inflate overloads end
 * in bind, so every path runs the same checks.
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
 * View binding for the {@code chart_horizontal_axis_layout} layout.
 */
public final class ChartHorizontalAxisLayoutBinding implements ViewBinding {

    /**
     * getRoot returns this view. It is the object bind was given, cast to FrameLayout, so a layout
     * whose root is another type fails with ClassCastException in bind.
     */
    @NonNull
    private final FrameLayout rootView;


    public final SpinnerItemLayoutBinding axisCrossesItem;

    public final DoubleTextViewLayoutBinding axisCrossesValueItem;

    public final SpinnerItemLayoutBinding axisLabelPositionItem;

    public final SpinnerItemLayoutBinding axisMajorTypeItem;

    public final SpinnerItemLayoutBinding axisMinorTypeItem;

    public final SpinnerItemLayoutBinding axisPositionItem;

    public final SettingSwitchItemBinding reverseOrderSwitchItem;

    /**
     * The constructor is private, so instances come only from bind. bind passes the arguments in
     * field order, and each argument is built from a view that bind found.
     */
    private ChartHorizontalAxisLayoutBinding(
            @NonNull FrameLayout rootView,
            SpinnerItemLayoutBinding axisCrossesItem,
            DoubleTextViewLayoutBinding axisCrossesValueItem,
            SpinnerItemLayoutBinding axisLabelPositionItem,
            SpinnerItemLayoutBinding axisMajorTypeItem,
            SpinnerItemLayoutBinding axisMinorTypeItem,
            SpinnerItemLayoutBinding axisPositionItem,
            SettingSwitchItemBinding reverseOrderSwitchItem) {
        this.rootView = rootView;
        this.axisCrossesItem = axisCrossesItem;
        this.axisCrossesValueItem = axisCrossesValueItem;
        this.axisLabelPositionItem = axisLabelPositionItem;
        this.axisMajorTypeItem = axisMajorTypeItem;
        this.axisMinorTypeItem = axisMinorTypeItem;
        this.axisPositionItem = axisPositionItem;
        this.reverseOrderSwitchItem = reverseOrderSwitchItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartHorizontalAxisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters on the XML root have nothing to resolve against,
        // so the caller decides the view's size when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartHorizontalAxisLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflating without attaching and then calling addView keeps the inflated root, not the
        // parent, as the view bind receives. With attachToRoot true and a null root, root.addView
        // throws.
        View view = inflater.inflate(R.layout.chart_horizontal_axis_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChartHorizontalAxisLayoutBinding bind(@NonNull View view) {
        // id is reassigned before every lookup and never after, so at the throw it holds the first
        // missing id. If axisCrossesItem through axisMinorTypeItem are found but axisPositionItem
        // is not, the message names R.id.axisPositionItem and reverseOrderSwitchItem is never
        // looked up.
        int id = R.id.axisCrossesItem;
        View axisCrossesItemView = ViewBindings.findChildViewById(view, id);
        if (axisCrossesItemView != null) {
            SpinnerItemLayoutBinding axisCrossesItem =
                    SpinnerItemLayoutBinding.bind(axisCrossesItemView);
            id = R.id.axisCrossesValueItem;
            View axisCrossesValueItemView = ViewBindings.findChildViewById(view, id);
            if (axisCrossesValueItemView != null) {
                DoubleTextViewLayoutBinding axisCrossesValueItem =
                        DoubleTextViewLayoutBinding.bind(axisCrossesValueItemView);
                id = R.id.axisLabelPositionItem;
                View axisLabelPositionItemView = ViewBindings.findChildViewById(view, id);
                if (axisLabelPositionItemView != null) {
                    SpinnerItemLayoutBinding axisLabelPositionItem =
                            SpinnerItemLayoutBinding.bind(axisLabelPositionItemView);
                    id = R.id.axisMajorTypeItem;
                    View axisMajorTypeItemView = ViewBindings.findChildViewById(view, id);
                    if (axisMajorTypeItemView != null) {
                        SpinnerItemLayoutBinding axisMajorTypeItem =
                                SpinnerItemLayoutBinding.bind(axisMajorTypeItemView);
                        id = R.id.axisMinorTypeItem;
                        View axisMinorTypeItemView = ViewBindings.findChildViewById(view, id);
                        if (axisMinorTypeItemView != null) {
                            SpinnerItemLayoutBinding axisMinorTypeItem =
                                    SpinnerItemLayoutBinding.bind(axisMinorTypeItemView);
                            id = R.id.axisPositionItem;
                            View axisPositionItemView = ViewBindings.findChildViewById(view, id);
                            if (axisPositionItemView != null) {
                                SpinnerItemLayoutBinding axisPositionItem =
                                        SpinnerItemLayoutBinding.bind(axisPositionItemView);
                                id = R.id.reverseOrderSwitchItem;
                                View reverseOrderSwitchItemView =
                                        ViewBindings.findChildViewById(view, id);
                                if (reverseOrderSwitchItemView != null) {
                                    // The switch row comes last and is the only
                                    // SettingSwitchItemBinding. The result is built only in this
                                    // innermost branch, after all seven lookups succeed.
                                    SettingSwitchItemBinding reverseOrderSwitchItem =
                                            SettingSwitchItemBinding.bind(
                                                    reverseOrderSwitchItemView);
                                    return new ChartHorizontalAxisLayoutBinding(
                                            (FrameLayout) view,
                                            axisCrossesItem,
                                            axisCrossesValueItem,
                                            axisLabelPositionItem,
                                            axisMajorTypeItem,
                                            axisMinorTypeItem,
                                            axisPositionItem,
                                            reverseOrderSwitchItem
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id back into its resource name for the message. The
        // exception thrown is a NullPointerException even though no null is dereferenced.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
