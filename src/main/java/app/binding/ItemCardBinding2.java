/*
 * Binds an item card view that has already been inflated, since only bind is offered. It looks up
 * eleven child views by ID in a fixed order and returns them with the root in one holder. Each
 * step records its ID before searching, so the first missing view ends the sequence and is named
 * in the thrown message; later views are never searched. The root doubles as contentLayout, so two
 * fields point at the same ConstraintLayout.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Filled from the view with ID itemIcon, not an ID called icon, so the layout must keep that ID
   * on this view.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  /**
   * Same object as rootView. bind casts the root rather than searching for a child, so nothing
   * inside the layout needs an ID for this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView captionView;

  private ItemCardBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final ShapeableImageView avatar, @NonNull final ImageView icon,
      @NonNull final CardView cardView, @NonNull final TextView titleView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final MaterialButton actionButton,
      @NonNull final FrameLayout frameLayout, @NonNull final ImageView thumbnail,
      @NonNull final ImageView badge, @NonNull final ImageView overlay,
      @NonNull final MaterialTextView subtitleView, @NonNull final MaterialTextView captionView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.cardView = cardView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.frameLayout = frameLayout;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.overlay = overlay;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Does not inflate or attach anything; it only reads the existing tree under the given root,
   * which must be a ConstraintLayout holding all eleven IDs.
   */
  @NonNull
  public static ItemCardBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      final ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.itemIcon;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.cardView;
      final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.titleView;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The cast sits between the title and action button lookups. A root of another type is
      // therefore caught only after the first four children are found, and it throws
      // ClassCastException rather than the missing-view message.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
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
      id = R.id.thumbnail;
      final ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      id = R.id.badge;
      final ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.overlay;
      final ImageView overlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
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

      return new ItemCardBinding2((ConstraintLayout) rootView, avatar, icon, cardView, titleView,
          contentLayout, actionButton, frameLayout, thumbnail, badge, overlay, subtitleView,
          captionView);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the badge view gets past thumbnail, so id holds R.id.badge and
    // the message names that resource. In that case overlay, subtitleView and captionView are
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
