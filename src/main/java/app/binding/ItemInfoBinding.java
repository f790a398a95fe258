/*
 * Binds an already inflated info row. bind searches the ConstraintLayout root for two icons, a
 * title, a LinearLayout row and a value text, in that order, and returns them in one holder. id
 * always holds the ID currently being searched, so a null lookup breaks out and the thrown message
 * names that ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  /**
   * bind finds this view by R.id.title, so the layout must use that ID even though the field is
   * named titleView.
   */
  @NonNull
  public final TextView titleView;

  /**
   * bind casts whatever carries R.id.infoRow to LinearLayout. Changing that view's class in the
   * layout needs a matching change to this field and its cast.
   */
  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView valueView;

  private ItemInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView icon, @NonNull final ImageView icon2,
      @NonNull final TextView titleView, @NonNull final LinearLayout infoRow,
      @NonNull final TextView valueView) {
    this.rootView = rootView;
    this.icon = icon;
    this.icon2 = icon2;
    this.titleView = titleView;
    this.infoRow = infoRow;
    this.valueView = valueView;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemInfoBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.icon2;
      final ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }
      id = R.id.title;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.infoRow;
      final LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }
      id = R.id.valueView;
      // This is the last lookup. If only valueView is missing, the four earlier views are found
      // first, id ends as R.id.valueView, and the thrown message names it.
      final TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new ItemInfoBinding((ConstraintLayout) rootView, icon, icon2, titleView, infoRow,
          valueView);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
