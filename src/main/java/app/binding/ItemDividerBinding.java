/*
 * Binds an already inflated divider row: a ConstraintLayout holding an icon, a MaterialDivider and
 * a text view. bind finds these by ID in that order and returns them together with the root. A
 * missing child stops bind and throws with that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;

import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView text;

  private ItemDividerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView icon, @NonNull final MaterialDivider divider,
      @NonNull final TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
    this.text = text;
  }
  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemDividerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.divider;
      final MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.text;
      final TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes last, after all three lookups. A root of the wrong type therefore
      // throws ClassCastException only when every child was found.
      return new ItemDividerBinding((ConstraintLayout) rootView, icon, divider, text);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
