/*
 * Inflates chart_layout and binds its seven chart element rows: both axes, the title, data labels,
 * both grid directions and the legend. Each row is wrapped in a SpinnerItemLayoutBinding. bind
 * resolves the ids one by one in alphabetical order, each check nested in the previous one, and
 * constructs the binding only when all seven are present. Otherwise it throws a
 * NullPointerException naming the first missing id. bind casts the root to FrameLayout, so the
 * layout's root must be one.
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
 * View binding for the {@code chart_layout} layout.
 */
public final class ChartLayoutBinding implements ViewBinding {

    /**
     * getRoot returns this field, which is the same view object that was passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;


    public final SpinnerItemLayoutBinding axisHorizontalItem;

    public final SpinnerItemLayoutBinding axisVerticalItem;

    public final SpinnerItemLayoutBinding chartTitleItem;

    public final SpinnerItemLayoutBinding dataLabelsItem;

    public final SpinnerItemLayoutBinding gridHorizontalItem;

    public final SpinnerItemLayoutBinding gridVerticalItem;

    public final SpinnerItemLayoutBinding legendItem;

    /**
     * All seven row parameters share one type, so swapping two arguments here or in bind still
     * compiles and silently attaches the wrong row to a field.
     */
    private ChartLayoutBinding(
            @NonNull FrameLayout rootView,
            SpinnerItemLayoutBinding axisHorizontalItem,
            SpinnerItemLayoutBinding axisVerticalItem,
            SpinnerItemLayoutBinding chartTitleItem,
            SpinnerItemLayoutBinding dataLabelsItem,
            SpinnerItemLayoutBinding gridHorizontalItem,
            SpinnerItemLayoutBinding gridVerticalItem,
            SpinnerItemLayoutBinding legendItem) {
        this.rootView = rootView;
        this.axisHorizontalItem = axisHorizontalItem;
        this.axisVerticalItem = axisVerticalItem;
        this.chartTitleItem = chartTitleItem;
        this.dataLabelsItem = dataLabelsItem;
        this.gridHorizontalItem = gridHorizontalItem;
        this.gridVerticalItem = gridVerticalItem;
        this.legendItem = legendItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The view is inflated unattached and added by hand, so bind always gets the layout's own
        // root instead of the parent. A null root with attachToRoot true throws at root.addView.
        View view = inflater.inflate(R.layout.chart_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChartLayoutBinding bind(@NonNull View view) {
        // With every id present except legendItem, the six earlier rows are bound, id ends as
        // R.id.legendItem and the exception names it. The row bindings already built are then
        // discarded.
        int id = R.id.axisHorizontalItem;
        View axisHorizontalItemView = ViewBindings.findChildViewById(view, id);
        if (axisHorizontalItemView != null) {
            SpinnerItemLayoutBinding axisHorizontalItem =
                    SpinnerItemLayoutBinding.bind(axisHorizontalItemView);
            id = R.id.axisVerticalItem;
            View axisVerticalItemView = ViewBindings.findChildViewById(view, id);
            if (axisVerticalItemView != null) {
                SpinnerItemLayoutBinding axisVerticalItem =
                        SpinnerItemLayoutBinding.bind(axisVerticalItemView);
                id = R.id.chartTitleItem;
                View chartTitleItemView = ViewBindings.findChildViewById(view, id);
                if (chartTitleItemView != null) {
                    SpinnerItemLayoutBinding chartTitleItem =
                            SpinnerItemLayoutBinding.bind(chartTitleItemView);
                    id = R.id.dataLabelsItem;
                    View dataLabelsItemView = ViewBindings.findChildViewById(view, id);
                    if (dataLabelsItemView != null) {
                        SpinnerItemLayoutBinding dataLabelsItem =
                                SpinnerItemLayoutBinding.bind(dataLabelsItemView);
                        id = R.id.gridHorizontalItem;
                        View gridHorizontalItemView = ViewBindings.findChildViewById(view, id);
                        if (gridHorizontalItemView != null) {
                            SpinnerItemLayoutBinding gridHorizontalItem =
                                    SpinnerItemLayoutBinding.bind(gridHorizontalItemView);
                            id = R.id.gridVerticalItem;
                            View gridVerticalItemView = ViewBindings.findChildViewById(view, id);
                            if (gridVerticalItemView != null) {
                                SpinnerItemLayoutBinding gridVerticalItem =
                                        SpinnerItemLayoutBinding.bind(gridVerticalItemView);
                                id = R.id.legendItem;
                                View legendItemView = ViewBindings.findChildViewById(view, id);
                                if (legendItemView != null) {
                                    SpinnerItemLayoutBinding legendItem =
                                            SpinnerItemLayoutBinding.bind(legendItemView);
                                    // The arguments follow field order, which is also lookup
                                    // order. Keep the three lists aligned, because the shared type
                                    // hides any mix-up from the compiler.
                                    return new ChartLayoutBinding(
                                            (FrameLayout) view,
                                            axisHorizontalItem,
                                            axisVerticalItem,
                                            chartTitleItem,
                                            dataLabelsItem,
                                            gridHorizontalItem,
                                            gridVerticalItem,
                                            legendItem
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this point, so a returned instance always has all
        // seven rows.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
