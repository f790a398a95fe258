/*
 * Binds the slide settings layout, whose four rows are included item layouts wrapped in their own
 * bindings. bind finds each row's root view by id and passes it to that row type's bind, so the
 * result holds nested SettingArrowItemBinding and SettingOptionArrowItemBinding instances rather
 * than raw views. Rows are resolved in the order layout, style, theme, transition. The first one
 * missing is reported in a NullPointerException.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.databinding.SettingArrowItemBinding;
import lib.editors.gbase.databinding.SettingOptionArrowItemBinding;
import lib.editors.gslides.R;

public final class SlidesSlideSettingLayoutBinding implements ViewBinding {
  /**
   * bind casts the supplied root to FrameLayout, so a layout with a different root type fails at
   * that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SettingArrowItemBinding slideLayoutItem;

  @NonNull
  public final SettingArrowItemBinding slideStyleItem;

  @NonNull
  public final SettingArrowItemBinding slideThemeItem;

  /**
   * Only this row uses the option variant of the arrow item binding; the other three share
   * SettingArrowItemBinding.
   */
  @NonNull
  public final SettingOptionArrowItemBinding slideTransitionItem;

  private SlidesSlideSettingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SettingArrowItemBinding slideLayoutItem,
      @NonNull SettingArrowItemBinding slideStyleItem,
      @NonNull SettingArrowItemBinding slideThemeItem,
      @NonNull SettingOptionArrowItemBinding slideTransitionItem) {
    this.rootView = rootView;
    this.slideLayoutItem = slideLayoutItem;
    this.slideStyleItem = slideStyleItem;
    this.slideThemeItem = slideThemeItem;
    this.slideTransitionItem = slideTransitionItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesSlideSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesSlideSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root view itself is returned, then added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.slides_slide_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesSlideSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slideLayoutItem;
      View slideLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (slideLayoutItem == null) {
        break missingId;
      }
      // The nested bind runs as soon as its row is found, before later rows are checked, so any
      // exception it raises surfaces ahead of a missing later row.
      SettingArrowItemBinding binding_slideLayoutItem = SettingArrowItemBinding.bind(slideLayoutItem);

      id = R.id.slideStyleItem;
      View slideStyleItem = ViewBindings.findChildViewById(rootView, id);
      if (slideStyleItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_slideStyleItem = SettingArrowItemBinding.bind(slideStyleItem);

      id = R.id.slideThemeItem;
      View slideThemeItem = ViewBindings.findChildViewById(rootView, id);
      if (slideThemeItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_slideThemeItem = SettingArrowItemBinding.bind(slideThemeItem);

      id = R.id.slideTransitionItem;
      View slideTransitionItem = ViewBindings.findChildViewById(rootView, id);
      if (slideTransitionItem == null) {
        break missingId;
      }
      SettingOptionArrowItemBinding binding_slideTransitionItem = SettingOptionArrowItemBinding.bind(slideTransitionItem);

      return new SlidesSlideSettingLayoutBinding((FrameLayout) rootView,
          binding_slideLayoutItem, binding_slideStyleItem, binding_slideThemeItem,
          binding_slideTransitionItem);
    }
    // Reached only by a break. id names the row whose view was absent, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
