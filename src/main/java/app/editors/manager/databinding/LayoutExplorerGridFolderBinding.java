/*
 * Gives typed access to the views of the folder grid card. The inflate overloads build the layout
 * and pass its root to bind. bind checks eleven child ids in order and either returns a fully
 * populated binding or throws on the first one that is absent.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds only final view references, all taken from one inflated card. They are never reassigned,
 * so a binding always describes the hierarchy it was bound to.
 */
public final class LayoutExplorerGridFolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView badge;

  @NonNull
  public final TextView badgeNew;

  @NonNull
  public final CardView badgeNewCard;

  @NonNull
  public final CardView cardRootLayout;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView storageImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Reachable only from bind, which guarantees that every argument has been found.
   */
  private LayoutExplorerGridFolderBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView badge, @NonNull TextView badgeNew,
      @NonNull CardView badgeNewCard, @NonNull CardView cardRootLayout,
      @NonNull ImageView favorite, @NonNull ImageView image,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView overlayImage,
      @NonNull ImageView selectIcon, @NonNull ImageView storageImage, @NonNull TextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeNew = badgeNew;
    this.badgeNewCard = badgeNewCard;
    this.cardRootLayout = cardRootLayout;
    this.favorite = favorite;
    this.image = image;
    this.imageLayout = imageLayout;
    this.overlayImage = overlayImage;
    this.selectIcon = selectIcon;
    this.storageImage = storageImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplorerGridFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplorerGridFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the card that bind expects.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_explorer_grid_folder, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplorerGridFolderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.badge;
      ShapeableImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badgeNew;
      TextView badgeNew = ViewBindings.findChildViewById(rootView, id);
      if (badgeNew == null) {
        break missingId;
      }

      id = R.id.badgeNewCard;
      CardView badgeNewCard = ViewBindings.findChildViewById(rootView, id);
      if (badgeNewCard == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the card is cast rather than searched for; the cast
      // runs only after badge, badgeNew and badgeNewCard have been found.
      CardView cardRootLayout = (CardView) rootView;

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      // imageLayout is the only ConstraintLayout lookup here, so a view with this id of any other
      // class fails the assignment with ClassCastException.
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.storageImage;
      ImageView storageImage = ViewBindings.findChildViewById(rootView, id);
      if (storageImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutExplorerGridFolderBinding((CardView) rootView, badge, badgeNew, badgeNewCard,
          cardRootLayout, favorite, image, imageLayout, overlayImage, selectIcon, storageImage,
          subtitle, title);
    }
    // After a break, id is the failing lookup; getResourceName turns it into a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
