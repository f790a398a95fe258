/*
 * Binds view_badge_card, a merge layout whose views go straight into a caller's parent. With no
 * root of its own, inflate needs a non-null parent, always attaches into it, and then binds that
 * parent, so getRoot returns the parent, not the card. bind finds badgeCard and badgeText under
 * the given view and fails with a NullPointerException naming the first one missing.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

/**
 * This class allows access to the design elements declared with
 * the &lt;merge&gt; tag, which are inflated directly into the given parent.
 */
public final class ViewBadgeCardBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView badgeCard;

  @NonNull
  public final TextView badgeText;

  private ViewBadgeCardBinding(@NonNull View rootView, @NonNull CardView badgeCard,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.badgeCard = badgeCard;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check makes a null parent fail before the
    // inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches into the parent, which a merge layout needs; its return
    // value is unused because bind searches the parent.
    inflater.inflate(R.layout.view_badge_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBadgeCardBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.badgeCard;
      CardView badgeCard = ViewBindings.findChildViewById(rootView, id);
      if (badgeCard == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The View cast cannot fail, so unlike the other bindings, any view type is accepted as the
      // root here.
      return new ViewBadgeCardBinding((View) rootView, badgeCard, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
