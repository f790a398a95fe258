/*
 * Binds the slide settings panel, whose four rows are included layouts bound by the base library's
 * setting item bindings. Three rows use the arrow item binding and the transition row uses the
 * option arrow variant. bind looks up each row's root and binds it at once, in the order layout,
 * style, theme, transition.
 */
package app.slideshow.binding;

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
import app.slides.resources.SlideId;
import app.slides.resources.SlideLayout;

public final class SlidesSlideSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each row field is a binding, not a view: its inner views are reached through that binding's
   * own fields, and its getRoot() is the row view.
   */
  @NonNull
  public final SettingArrowItemBinding slideLayoutItem;

  @NonNull
  public final SettingArrowItemBinding slideStyleItem;

  @NonNull
  public final SettingArrowItemBinding slideThemeItem;

  @NonNull
  public final SettingOptionArrowItemBinding slideTransitionItem;

  private SlidesSlideSettingBinding(@NonNull FrameLayout rootView,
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
  public static SlidesSlideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesSlideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while a non-null parent still supplies layout
    // params; attaching is done here only when asked and then needs a non-null parent.
    View root = inflater.inflate(SlideLayout.slides_slide_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesSlideSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first missing row, checked in
    // the order layout, style, theme, transition.
    missingId: {
      id = SlideId.slideLayoutItem;
      View slideLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (slideLayoutItem == null) {
        break missingId;
      }
      // A row whose inner views are incomplete throws from the nested bind; that exception
      // propagates unchanged, so the later rows are not checked.
      SettingArrowItemBinding binding_slideLayoutItem = SettingArrowItemBinding.bind(slideLayoutItem);

      id = SlideId.slideStyleItem;
      View slideStyleItem = ViewBindings.findChildViewById(rootView, id);
      if (slideStyleItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_slideStyleItem = SettingArrowItemBinding.bind(slideStyleItem);

      id = SlideId.slideThemeItem;
      View slideThemeItem = ViewBindings.findChildViewById(rootView, id);
      if (slideThemeItem == null) {
        break missingId;
      }
      SettingArrowItemBinding binding_slideThemeItem = SettingArrowItemBinding.bind(slideThemeItem);

      id = SlideId.slideTransitionItem;
      View slideTransitionItem = ViewBindings.findChildViewById(rootView, id);
      if (slideTransitionItem == null) {
        break missingId;
      }
      // The transition row is bound with the option arrow variant, so its fields differ from the
      // other three rows.
      SettingOptionArrowItemBinding binding_slideTransitionItem = SettingOptionArrowItemBinding.bind(slideTransitionItem);

      // The root must be a FrameLayout; any other type throws ClassCastException after all four
      // rows are bound.
      return new SlidesSlideSettingBinding((FrameLayout) rootView, binding_slideLayoutItem,
          binding_slideStyleItem, binding_slideThemeItem, binding_slideTransitionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
