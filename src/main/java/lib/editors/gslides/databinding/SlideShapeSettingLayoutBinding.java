/*
 * Binds the slide_shape_setting_layout resource: a LinearLayoutCompat root holding a toolbar, four
 * arrow rows and a remove button. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds each child by ID in a fixed order and wraps the rows and the toolbar in their
 * own binding objects. If any ID is absent, it throws a NullPointerException naming the first
 * missing one, so a returned object always has all six child fields set.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.editors.gbase.databinding.SettingArrowItemBinding;
import lib.editors.gbase.databinding.SettingsToolbarLayoutBinding;
import lib.editors.gslides.R;

public final class SlideShapeSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The arrow-row fields wrap their row views through the shared row binding type, so text and
   * icons inside a row are reached via that nested object.
   */
  @NonNull
  public final SettingArrowItemBinding alignItem;

  /**
   * Kept as the MaterialButton itself, with no nested binding, so click handling is attached to it
   * directly.
   */
  @NonNull
  public final MaterialButton removeShapeButton;

  @NonNull
  public final SettingArrowItemBinding reorderItem;

  @NonNull
  public final SettingArrowItemBinding replaceItem;

  @NonNull
  public final SettingArrowItemBinding styleItem;

  /**
   * Wraps the toolbar view in its own binding, found by ID like the rows.
   */
  @NonNull
  public final SettingsToolbarLayoutBinding toolbar;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private SlideShapeSettingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingArrowItemBinding alignItem,
      @NonNull MaterialButton removeShapeButton, @NonNull SettingArrowItemBinding reorderItem,
      @NonNull SettingArrowItemBinding replaceItem, @NonNull SettingArrowItemBinding styleItem,
      @NonNull SettingsToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.alignItem = alignItem;
    this.removeShapeButton = removeShapeButton;
    this.reorderItem = reorderItem;
    this.replaceItem = replaceItem;
    this.styleItem = styleItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideShapeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideShapeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView runs only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.slide_shape_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideShapeSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block, leaving id at the ID that was not
    // found; only a complete pass returns.
    missingId: {
      id = R.id.alignItem;
      View alignItem = ViewBindings.findChildViewById(rootView, id);
      if (alignItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_alignItem = SettingArrowItemBinding.bind(alignItem);

      id = R.id.removeShapeButton;
      // Cast to MaterialButton at this assignment, so a view of another class under this ID throws
      // ClassCastException.
      MaterialButton removeShapeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeShapeButton == null) {
        break missingId;
      }

      id = R.id.reorderItem;
      View reorderItem = ViewBindings.findChildViewById(rootView, id);
      if (reorderItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_reorderItem = SettingArrowItemBinding.bind(reorderItem);

      id = R.id.replaceItem;
      View replaceItem = ViewBindings.findChildViewById(rootView, id);
      if (replaceItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_replaceItem = SettingArrowItemBinding.bind(replaceItem);

      id = R.id.styleItem;
      View styleItem = ViewBindings.findChildViewById(rootView, id);
      if (styleItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_styleItem = SettingArrowItemBinding.bind(styleItem);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so it is reported as missing only when all five earlier
      // views were found.
      SettingsToolbarLayoutBinding binding_toolbar = SettingsToolbarLayoutBinding.bind(toolbar);

      // The root is cast to LinearLayoutCompat without a check; any other root type fails here,
      // after the lookups.
      return new SlideShapeSettingLayoutBinding((LinearLayoutCompat) rootView, binding_alignItem,
          removeShapeButton, binding_reorderItem, binding_replaceItem, binding_styleItem,
          binding_toolbar);
    }
    // For example, if replaceItem is absent, id is R.id.replaceItem and styleItem and toolbar are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
