/*
 * Binds the file grid card layout to typed view fields, so callers get its views without repeated
 * id lookups. Both inflate overloads inflate the layout and hand the resulting root to bind, which
 * is also usable on a view inflated elsewhere. bind resolves sixteen child ids in a fixed order
 * and only constructs the binding once every one is found; otherwise it throws, naming the first
 * id that failed. The binding holds no state beyond these final references, so it stays valid as
 * long as the inflated hierarchy is kept.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;
import app.editors.manager.ui.views.badge.BadgeCardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * An instance exists only after bind has resolved every field, so each public field is non-null
 * and belongs to the hierarchy under getRoot().
 */
public final class LayoutExplorerGridFileBinding implements ViewBinding {
  /**
   * Same object as cardRootLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView badge;

  @NonNull
  public final BadgeCardView badgeFormStatus;

  @NonNull
  public final TextView badgeNew;

  @NonNull
  public final CardView badgeNewCard;

  @NonNull
  public final TextView badgeVersion;

  @NonNull
  public final CardView badgeVersionCard;

  @NonNull
  public final CardView cardRootLayout;

  @NonNull
  public final ImageView customFilter;

  @NonNull
  public final ImageView editing;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView locked;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final LinearLayout topStatusLayout;

  /**
   * Private so that bind, after its lookups succeed, is the only way to create an instance.
   */
  private LayoutExplorerGridFileBinding(@NonNull CardView rootView, @NonNull ShapeableImageView badge,
      @NonNull BadgeCardView badgeFormStatus, @NonNull TextView badgeNew,
      @NonNull CardView badgeNewCard, @NonNull TextView badgeVersion,
      @NonNull CardView badgeVersionCard, @NonNull CardView cardRootLayout,
      @NonNull ImageView customFilter, @NonNull ImageView editing, @NonNull ImageView favorite,
      @NonNull ImageView image, @NonNull ImageView locked, @NonNull ImageView selectIcon,
      @NonNull LinearLayout statusLayout, @NonNull TextView subtitle,
      @NonNull MaterialTextView title, @NonNull LinearLayout topStatusLayout) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeFormStatus = badgeFormStatus;
    this.badgeNew = badgeNew;
    this.badgeNewCard = badgeNewCard;
    this.badgeVersion = badgeVersion;
    this.badgeVersionCard = badgeVersionCard;
    this.cardRootLayout = cardRootLayout;
    this.customFilter = customFilter;
    this.editing = editing;
    this.favorite = favorite;
    this.image = image;
    this.locked = locked;
    this.selectIcon = selectIcon;
    this.statusLayout = statusLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.topStatusLayout = topStatusLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplorerGridFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplorerGridFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can build LayoutParams for the root, but attachToRoot is always
    // false: with true, LayoutInflater returns the parent instead of the card, and bind would then
    // look up ids from the wrong view.
    View root = inflater.inflate(R.layout.layout_explorer_grid_file, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplorerGridFileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.badge;
      ShapeableImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badgeFormStatus;
      BadgeCardView badgeFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeFormStatus == null) {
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

      id = R.id.badgeVersion;
      TextView badgeVersion = ViewBindings.findChildViewById(rootView, id);
      if (badgeVersion == null) {
        break missingId;
      }

      id = R.id.badgeVersionCard;
      CardView badgeVersionCard = ViewBindings.findChildViewById(rootView, id);
      if (badgeVersionCard == null) {
        break missingId;
      }

      // No id lookup here: ViewBindings.findChildViewById searches only descendants and never the
      // root itself. The root is cast directly instead, so a root that is not a CardView fails at
      // this point, after the first six lookups have succeeded.
      CardView cardRootLayout = (CardView) rootView;

      id = R.id.customFilter;
      ImageView customFilter = ViewBindings.findChildViewById(rootView, id);
      if (customFilter == null) {
        break missingId;
      }

      id = R.id.editing;
      ImageView editing = ViewBindings.findChildViewById(rootView, id);
      if (editing == null) {
        break missingId;
      }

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

      id = R.id.locked;
      ImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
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

      id = R.id.topStatusLayout;
      LinearLayout topStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (topStatusLayout == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and cardRootLayout, which are therefore the same card.
      return new LayoutExplorerGridFileBinding((CardView) rootView, badge, badgeFormStatus,
          badgeNew, badgeNewCard, badgeVersion, badgeVersionCard, cardRootLayout, customFilter,
          editing, favorite, image, locked, selectIcon, statusLayout, subtitle, title,
          topStatusLayout);
    }
    // This is reached only through a break, so id still holds the lookup that failed. For example,
    // if title and topStatusLayout are both absent, the loop stops at title and the message names
    // that id in package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
