/*
 * Holds typed references to the views of one badge list item, found by id under a ConstraintLayout
 * root. The static bind method checks eighteen ids in a fixed order. It stops at the first id that
 * finds nothing and throws with that id's resource name. Otherwise it passes the root and every
 * found view to the private constructor. Callers inflate the layout themselves, hand its root to
 * bind, then use the public final fields directly and getRoot for the top view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.ui.views.badge.BadgeCardView;

import resources.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BadgeItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeCardView badgeCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView card;

  /**
   * Not a separate child: bind fills it with the root view cast to ConstraintLayout, so container
   * and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView leadIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * of a built binding is null.
   */
  private BadgeItemBinding(@NonNull ConstraintLayout rootView, @NonNull BadgeCardView badgeCard,
      @NonNull TextView title, @NonNull CardView card, @NonNull ConstraintLayout container,
      @NonNull MaterialButton actionButton, @NonNull FrameLayout frame,
      @NonNull ImageView leadIcon, @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull ImageView badgeIcon, @NonNull ImageView statusIcon, @NonNull LinearLayout actionRow,
      @NonNull ImageView shareIcon, @NonNull ImageView deleteIcon, @NonNull ImageView editIcon,
      @NonNull ImageView moreIcon, @NonNull LinearLayout footerRow,
      @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText) {
    this.rootView = rootView;
    this.badgeCard = badgeCard;
    this.title = title;
    this.card = card;
    this.container = container;
    this.actionButton = actionButton;
    this.frame = frame;
    this.leadIcon = leadIcon;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.badgeIcon = badgeIcon;
    this.statusIcon = statusIcon;
    this.actionRow = actionRow;
    this.shareIcon = shareIcon;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.moreIcon = moreIcon;
    this.footerRow = footerRow;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout because Java allows an override
    // to narrow its return type.
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout holding every listed id. Lookups run top to bottom,
   * so if both card and caption are absent the exception names card, because card is checked
   * first.
   */
  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.badge;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when nothing carries the id, or when rootView is not a ViewGroup, in which case the error
      // names badge.
      BadgeCardView badgeCard = ViewBindings.findChildViewById(rootView, id);
      if (badgeCard == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never returns the root.
      // A root of another type throws ClassCastException here, before list_button and the later
      // ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.list_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.list_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.list_icon;
      ImageView leadIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadIcon == null) {
        break missingId;
      }

      id = R.id.list_image_1;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.list_image_2;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.list_image_color;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.list_image_state;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.list_layout_1;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.list_share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.list_trash_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.list_write_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.list_layout_2;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.caption;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new BadgeItemBinding((ConstraintLayout) rootView, badgeCard, title, card, container,
          actionButton, frame, leadIcon, startIcon, endIcon, badgeIcon, statusIcon, actionRow,
          shareIcon, deleteIcon, editIcon, moreIcon, footerRow, primaryText, secondaryText);
    }
    // Reached only through a break. id still holds the failing lookup's id, which getResourceName
    // turns into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
