/*
 * Wraps an inflated chart vertical-axis settings layout so callers get typed handles to its nine
 * settings rows instead of looking each one up by id. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each row under that root and hands it to the matching
 * nested binding's bind, so every row field here is itself a binding over a sub-layout. The layout
 * root must be a FrameLayout, and bind either returns an instance with every row resolved or
 * throws.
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
 * Instances come only from bind because the constructor is private, and every field is final, so a
 * binding's references never change after creation.
 */
public final class ChartVerticalAxisLayoutBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to FrameLayout; getRoot hands it out
   * so the caller can attach it or set it as content.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and the other row fields wrap the view found under their id rather than a single
   * widget; reach the row's inner views through the nested binding.
   */
  @NonNull
  public final SpinnerItemLayoutBinding axisCrossesItem;

  @NonNull
  public final DoubleTextViewLayoutBinding axisCrossesValueItem;

  @NonNull
  public final SpinnerItemLayoutBinding axisDisplayUnitsItem;

  @NonNull
  public final SpinnerItemLayoutBinding axisLabelPositionItem;

  @NonNull
  public final SpinnerItemLayoutBinding axisMajorTypeItem;

  @NonNull
  public final SpinnerItemLayoutBinding axisMinorTypeItem;

  @NonNull
  public final DoubleTextViewLayoutBinding maximumValueItem;

  @NonNull
  public final DoubleTextViewLayoutBinding minimumValueItem;

  @NonNull
  public final SettingSwitchItemBinding reverseOrderSwitchItem;

  private ChartVerticalAxisLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SpinnerItemLayoutBinding axisCrossesItem,
      @NonNull DoubleTextViewLayoutBinding axisCrossesValueItem,
      @NonNull SpinnerItemLayoutBinding axisDisplayUnitsItem,
      @NonNull SpinnerItemLayoutBinding axisLabelPositionItem,
      @NonNull SpinnerItemLayoutBinding axisMajorTypeItem,
      @NonNull SpinnerItemLayoutBinding axisMinorTypeItem,
      @NonNull DoubleTextViewLayoutBinding maximumValueItem,
      @NonNull DoubleTextViewLayoutBinding minimumValueItem,
      @NonNull SettingSwitchItemBinding reverseOrderSwitchItem) {
    this.rootView = rootView;
    this.axisCrossesItem = axisCrossesItem;
    this.axisCrossesValueItem = axisCrossesValueItem;
    this.axisDisplayUnitsItem = axisDisplayUnitsItem;
    this.axisLabelPositionItem = axisLabelPositionItem;
    this.axisMajorTypeItem = axisMajorTypeItem;
    this.axisMinorTypeItem = axisMinorTypeItem;
    this.maximumValueItem = maximumValueItem;
    this.minimumValueItem = minimumValueItem;
    this.reverseOrderSwitchItem = reverseOrderSwitchItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartVerticalAxisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is neither attached nor given layout params from a
    // container; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartVerticalAxisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater only uses parent to build layout params.
    // Attaching with true would make inflate return the parent, and bind would then receive the
    // wrong root.
    View root = inflater.inflate(R.layout.chart_vertical_axis_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartVerticalAxisLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the one error path below it. id is assigned
    // before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.axisCrossesItem;
      // findChildViewById searches below rootView, not rootView itself, and yields null when
      // nothing carries the id.
      View axisCrossesItem = ViewBindings.findChildViewById(rootView, id);
      if (axisCrossesItem == null) {
        break missingId;
      }
      // The nested binding resolves the row's own children, so a view missing inside the row is
      // reported by that class, not by this block.
      SpinnerItemLayoutBinding binding_axisCrossesItem = SpinnerItemLayoutBinding.bind(axisCrossesItem);

      id = R.id.axisCrossesValueItem;
      View axisCrossesValueItem = ViewBindings.findChildViewById(rootView, id);
      if (axisCrossesValueItem == null) {
        break missingId;
      }
      DoubleTextViewLayoutBinding binding_axisCrossesValueItem = DoubleTextViewLayoutBinding.bind(axisCrossesValueItem);

      id = R.id.axisDisplayUnitsItem;
      View axisDisplayUnitsItem = ViewBindings.findChildViewById(rootView, id);
      if (axisDisplayUnitsItem == null) {
        break missingId;
      }
      SpinnerItemLayoutBinding binding_axisDisplayUnitsItem = SpinnerItemLayoutBinding.bind(axisDisplayUnitsItem);

      id = R.id.axisLabelPositionItem;
      View axisLabelPositionItem = ViewBindings.findChildViewById(rootView, id);
      if (axisLabelPositionItem == null) {
        break missingId;
      }
      SpinnerItemLayoutBinding binding_axisLabelPositionItem = SpinnerItemLayoutBinding.bind(axisLabelPositionItem);

      id = R.id.axisMajorTypeItem;
      View axisMajorTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (axisMajorTypeItem == null) {
        break missingId;
      }
      SpinnerItemLayoutBinding binding_axisMajorTypeItem = SpinnerItemLayoutBinding.bind(axisMajorTypeItem);

      id = R.id.axisMinorTypeItem;
      View axisMinorTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (axisMinorTypeItem == null) {
        break missingId;
      }
      SpinnerItemLayoutBinding binding_axisMinorTypeItem = SpinnerItemLayoutBinding.bind(axisMinorTypeItem);

      id = R.id.maximumValueItem;
      View maximumValueItem = ViewBindings.findChildViewById(rootView, id);
      if (maximumValueItem == null) {
        break missingId;
      }
      DoubleTextViewLayoutBinding binding_maximumValueItem = DoubleTextViewLayoutBinding.bind(maximumValueItem);

      id = R.id.minimumValueItem;
      View minimumValueItem = ViewBindings.findChildViewById(rootView, id);
      if (minimumValueItem == null) {
        break missingId;
      }
      DoubleTextViewLayoutBinding binding_minimumValueItem = DoubleTextViewLayoutBinding.bind(minimumValueItem);

      id = R.id.reverseOrderSwitchItem;
      View reverseOrderSwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (reverseOrderSwitchItem == null) {
        break missingId;
      }
      SettingSwitchItemBinding binding_reverseOrderSwitchItem = SettingSwitchItemBinding.bind(reverseOrderSwitchItem);

      // This is reached only after all nine lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ChartVerticalAxisLayoutBinding((FrameLayout) rootView, binding_axisCrossesItem,
          binding_axisCrossesValueItem, binding_axisDisplayUnitsItem, binding_axisLabelPositionItem,
          binding_axisMajorTypeItem, binding_axisMinorTypeItem, binding_maximumValueItem,
          binding_minimumValueItem, binding_reverseOrderSwitchItem);
    }
    // For example, if the first three rows exist but axisLabelPositionItem does not, id holds
    // R.id.axisLabelPositionItem, the message ends with its name in package:id/entry form, and the
    // rows after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return honest, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
