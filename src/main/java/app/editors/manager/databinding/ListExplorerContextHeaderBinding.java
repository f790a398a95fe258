/*
 * Binds the list_explorer_context_header layout, exposing its ConstraintLayout root and seven
 * children. Among them are a BadgeCardView from the app's own badge package and a CardView paired
 * with the badgeVersion TextView. inflate builds the tree and hands it to bind, which requires all
 * seven ids to resolve before constructing the object. bind alone can also wrap an existing tree.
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
import app.editors.manager.ui.views.badge.BadgeCardView;

public final class ListExplorerContextHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own BadgeCardView, so the view with this id must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BadgeCardView badgeFormStatus;

  /**
   * badgeVersion and badgeVersionCard are separate lookups, so both ids must be present for bind
   * to succeed.
   */
  @NonNull
  public final TextView badgeVersion;

  @NonNull
  public final CardView badgeVersionCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListExplorerContextHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeCardView badgeFormStatus, @NonNull TextView badgeVersion,
      @NonNull CardView badgeVersionCard, @NonNull ImageView icon, @NonNull TextView info,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeFormStatus = badgeFormStatus;
    this.badgeVersion = badgeVersion;
    this.badgeVersionCard = badgeVersionCard;
    this.icon = icon;
    this.info = info;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExplorerContextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExplorerContextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; a non-null parent only supplies layout parameters, and addView
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.list_explorer_context_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExplorerContextHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, each preceded by storing its id, so a break carries the
    // first missing id; with both icon and info absent, icon is reported.
    missingId: {
      id = R.id.badgeFormStatus;
      BadgeCardView badgeFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeFormStatus == null) {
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every child was found; the cast then requires a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new ListExplorerContextHeaderBinding((ConstraintLayout) rootView, badgeFormStatus,
          badgeVersion, badgeVersionCard, icon, info, subtitle, title);
    }
    // Converts the failing id to its resource name so the NullPointerException message identifies
    // the view not found in the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
