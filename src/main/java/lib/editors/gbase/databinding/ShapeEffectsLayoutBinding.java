/*
 * Wraps the shape effects layout, a FrameLayout holding an opacity seek-bar row and a shadow
 * switch row, so callers reach both rows through typed fields instead of id lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind finds each row by id, wraps it
 * in its nested row binding and passes the results to the private constructor. bind stops at the
 * first row it cannot find and throws, so an object is built only when both rows exist.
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

public final class ShapeEffectsLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to FrameLayout, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SettingsSeekBarItemBinding opacityItem;

  @NonNull
  public final SettingSwitchItemBinding shadowItem;

  private ShapeEffectsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SettingsSeekBarItemBinding opacityItem,
      @NonNull SettingSwitchItemBinding shadowItem) {
    this.rootView = rootView;
    this.opacityItem = opacityItem;
    this.shadowItem = shadowItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeEffectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching, so root is the inflated view itself rather than parent; the attaching is done on
    // the next line when asked for.
    View root = inflater.inflate(R.layout.shape_effects_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeEffectsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.opacityItem;
      View opacityItem = ViewBindings.findChildViewById(rootView, id);
      if (opacityItem == null) {
        break missingId;
      }
      SettingsSeekBarItemBinding binding_opacityItem = SettingsSeekBarItemBinding.bind(opacityItem);

      id = R.id.shadowItem;
      View shadowItem = ViewBindings.findChildViewById(rootView, id);
      if (shadowItem == null) {
        break missingId;
      }
      SettingSwitchItemBinding binding_shadowItem = SettingSwitchItemBinding.bind(shadowItem);

      return new ShapeEffectsLayoutBinding((FrameLayout) rootView, binding_opacityItem,
          binding_shadowItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
