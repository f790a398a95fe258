/*
 * Binds the slide_chart_settings_layout resource: a LinearLayoutCompat root holding a toolbar, six
 * arrow rows and a remove button. The inflate overloads inflate the layout and delegate to bind,
 * which can also be used on a root that already exists. bind finds each child by ID in a fixed
 * order and wraps each row and the toolbar in their own binding objects. If any ID is absent, it
 * throws a NullPointerException naming the first missing one, so a returned object has all eight
 * child fields set.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.databinding.SettingArrowItemBinding;
import lib.editors.gbase.databinding.SettingsToolbarLayoutBinding;
import lib.editors.gslides.R;

public final class SlideChartSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * All six arrow-row fields share one row binding type, so each row's inner views are reached
   * through that nested binding.
   */
  @NonNull
  public final SettingArrowItemBinding hAxisItem;

  @NonNull
  public final SettingArrowItemBinding layoutItem;

  /**
   * Held as the button view itself, with no nested binding, so listeners are set on it directly.
   */
  @NonNull
  public final AppCompatButton removeChartButton;

  @NonNull
  public final SettingArrowItemBinding reorderItem;

  @NonNull
  public final SettingArrowItemBinding styleItem;

  /**
   * The toolbar is found by ID like the other rows and wrapped in its own binding, so its inner
   * views are reached through that object.
   */
  @NonNull
  public final SettingsToolbarLayoutBinding toolbar;

  @NonNull
  public final SettingArrowItemBinding vAxisItem;

  @NonNull
  public final SettingArrowItemBinding wrapItem;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has succeeded.
   */
  private SlideChartSettingsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingArrowItemBinding hAxisItem, @NonNull SettingArrowItemBinding layoutItem,
      @NonNull AppCompatButton removeChartButton, @NonNull SettingArrowItemBinding reorderItem,
      @NonNull SettingArrowItemBinding styleItem, @NonNull SettingsToolbarLayoutBinding toolbar,
      @NonNull SettingArrowItemBinding vAxisItem, @NonNull SettingArrowItemBinding wrapItem) {
    this.rootView = rootView;
    this.hAxisItem = hAxisItem;
    this.layoutItem = layoutItem;
    this.removeChartButton = removeChartButton;
    this.reorderItem = reorderItem;
    this.styleItem = styleItem;
    this.toolbar = toolbar;
    this.vAxisItem = vAxisItem;
    this.wrapItem = wrapItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideChartSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideChartSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.slide_chart_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideChartSettingsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block with id left at the ID that failed; only
    // a full pass reaches the return.
    missingId: {
      id = R.id.hAxisItem;
      View hAxisItem = ViewBindings.findChildViewById(rootView, id);
      if (hAxisItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_hAxisItem = SettingArrowItemBinding.bind(hAxisItem);

      id = R.id.layoutItem;
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_layoutItem = SettingArrowItemBinding.bind(layoutItem);

      id = R.id.removeChartButton;
      // The result is cast to AppCompatButton at this assignment, so a view of a different class
      // under this ID throws ClassCastException.
      AppCompatButton removeChartButton = ViewBindings.findChildViewById(rootView, id);
      if (removeChartButton == null) {
        break missingId;
      }

      id = R.id.reorderItem;
      View reorderItem = ViewBindings.findChildViewById(rootView, id);
      if (reorderItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_reorderItem = SettingArrowItemBinding.bind(reorderItem);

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
      SettingsToolbarLayoutBinding binding_toolbar = SettingsToolbarLayoutBinding.bind(toolbar);

      id = R.id.vAxisItem;
      View vAxisItem = ViewBindings.findChildViewById(rootView, id);
      if (vAxisItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_vAxisItem = SettingArrowItemBinding.bind(vAxisItem);

      id = R.id.wrapItem;
      View wrapItem = ViewBindings.findChildViewById(rootView, id);
      if (wrapItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_wrapItem = SettingArrowItemBinding.bind(wrapItem);

      // The root is cast to LinearLayoutCompat without a check, after all lookups, so a wrong root
      // type fails only here.
      return new SlideChartSettingsLayoutBinding((LinearLayoutCompat) rootView, binding_hAxisItem,
          binding_layoutItem, removeChartButton, binding_reorderItem, binding_styleItem,
          binding_toolbar, binding_vAxisItem, binding_wrapItem);
    }
    // For example, if the toolbar is missing, the four rows and the button found before it are
    // discarded, id is R.id.toolbar, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
