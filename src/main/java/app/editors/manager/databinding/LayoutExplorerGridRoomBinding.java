/*
 * Maps the room grid card layout onto typed fields. inflate creates the view tree and delegates to
 * bind, which resolves nine child ids in sequence and builds the binding only when all are
 * present. Otherwise it throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each field is final and non-null, taken from one card's subtree, and rootView and cardRootLayout
 * point to the same CardView.
 */
public final class LayoutExplorerGridRoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView badge;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final CardView cardImageLayout;

  @NonNull
  public final CardView cardRootLayout;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final ImageView externalBadge;

  @NonNull
  public final ImageView iconPinned;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private; instances come only from bind once every lookup has succeeded.
   */
  private LayoutExplorerGridRoomBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView badge, @NonNull ImageView cardImage,
      @NonNull CardView cardImageLayout, @NonNull CardView cardRootLayout,
      @NonNull TextView cardText, @NonNull ImageView externalBadge,
      @NonNull ImageView iconPinned, @NonNull ImageView selectIcon, @NonNull TextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.cardImage = cardImage;
    this.cardImageLayout = cardImageLayout;
    this.cardRootLayout = cardRootLayout;
    this.cardText = cardText;
    this.externalBadge = externalBadge;
    this.iconPinned = iconPinned;
    this.selectIcon = selectIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplorerGridRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplorerGridRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it build LayoutParams for the card while attachToRoot stays false.
    // This keeps the inflated card, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.layout_explorer_grid_room, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplorerGridRoomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.badge;
      ShapeableImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardImageLayout;
      CardView cardImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardImageLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById never matches the root
      // view itself.
      CardView cardRootLayout = (CardView) rootView;

      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.externalBadge;
      ImageView externalBadge = ViewBindings.findChildViewById(rootView, id);
      if (externalBadge == null) {
        break missingId;
      }

      id = R.id.iconPinned;
      ImageView iconPinned = ViewBindings.findChildViewById(rootView, id);
      if (iconPinned == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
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

      return new LayoutExplorerGridRoomBinding((CardView) rootView, badge, cardImage, cardImageLayout,
          cardRootLayout, cardText, externalBadge, iconPinned, selectIcon, subtitle, title);
    }
    // id keeps the value of the lookup that triggered the break. For example, a missing
    // externalBadge yields a message ending in id/externalBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
