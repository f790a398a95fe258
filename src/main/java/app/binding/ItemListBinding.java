/*
 * Binds an already inflated list item. bind looks up eight child views of the ConstraintLayout
 * root by ID, in a fixed order, and stores them together with the root. The root also serves as
 * container, so two fields hold the same ConstraintLayout. If any lookup returns null, the search
 * ends there and an exception names the ID being searched.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.itemIcon, not an ID named icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleView;

  /**
   * Same reference as rootView. bind casts the root instead of searching, so no child with a
   * container ID is needed.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Named image but found through R.id.overlay, so the layout must give this view the overlay ID.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView captionView;

  private ItemListBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView icon,
      @NonNull final CardView card, @NonNull final TextView titleView,
      @NonNull final ConstraintLayout container, @NonNull final MaterialButton actionButton,
      @NonNull final FrameLayout frameLayout, @NonNull final ImageView image,
      @NonNull final MaterialTextView subtitleView, @NonNull final MaterialTextView captionView) {
    this.rootView = rootView;
    this.icon = icon;
    this.card = card;
    this.titleView = titleView;
    this.container = container;
    this.actionButton = actionButton;
    this.frameLayout = frameLayout;
    this.image = image;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.itemIcon;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.cardView;
      final CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.titleView;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The root cast is placed after the title lookup. A root of another type passes the first
      // three lookups and then fails with ClassCastException, not with the missing-view message.
      final ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.actionButton;
      final MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.overlay;
      final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      final MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.captionView;
      final MaterialTextView captionView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      return new ItemListBinding((ConstraintLayout) rootView, icon, card, titleView, container,
          actionButton, frameLayout, image, subtitleView, captionView);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    // For instance, if the layout has no subtitle view, five lookups succeed and id is
    // R.id.subtitleView at the break. captionView is then never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
