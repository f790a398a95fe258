/*
 * Binds the list_share_add_item layout: a LinearLayout root with an avatar ImageView, three
 * MaterialTextViews and a ConstraintLayout. inflate builds and optionally attaches the tree. bind
 * then resolves the avatar, info, layout, letter and title views in that order, stopping at the
 * first one that is absent.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Only inflate and bind create instances, so the public view fields are always populated.
 */
public final class ListShareAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareAddItemAvatar;

  @NonNull
  public final MaterialTextView shareAddItemInfo;

  @NonNull
  public final ConstraintLayout shareAddItemLayout;

  @NonNull
  public final MaterialTextView shareAddItemLetter;

  @NonNull
  public final MaterialTextView shareAddItemTitle;

  private ListShareAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shareAddItemAvatar, @NonNull MaterialTextView shareAddItemInfo,
      @NonNull ConstraintLayout shareAddItemLayout, @NonNull MaterialTextView shareAddItemLetter,
      @NonNull MaterialTextView shareAddItemTitle) {
    this.rootView = rootView;
    this.shareAddItemAvatar = shareAddItemAvatar;
    this.shareAddItemInfo = shareAddItemInfo;
    this.shareAddItemLayout = shareAddItemLayout;
    this.shareAddItemLetter = shareAddItemLetter;
    this.shareAddItemTitle = shareAddItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for inflating without a parent: layout_ attributes on the root are then ignored and
   * the view is left detached.
   */
  @NonNull
  public static ListShareAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListShareAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than passed to the inflater. That
    // way the returned root is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.list_share_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListShareAddItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shareAddItemAvatar;
      ImageView shareAddItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shareAddItemAvatar == null) {
        break missingId;
      }

      id = R.id.shareAddItemInfo;
      MaterialTextView shareAddItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareAddItemInfo == null) {
        break missingId;
      }

      id = R.id.shareAddItemLayout;
      // A ConstraintLayout with this ID must be a descendant of the root. findChildViewById does
      // not match the root itself, so bind would throw if only the root carried this ID.
      ConstraintLayout shareAddItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAddItemLayout == null) {
        break missingId;
      }

      id = R.id.shareAddItemLetter;
      MaterialTextView shareAddItemLetter = ViewBindings.findChildViewById(rootView, id);
      if (shareAddItemLetter == null) {
        break missingId;
      }

      id = R.id.shareAddItemTitle;
      MaterialTextView shareAddItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareAddItemTitle == null) {
        break missingId;
      }

      return new ListShareAddItemBinding((LinearLayout) rootView, shareAddItemAvatar,
          shareAddItemInfo, shareAddItemLayout, shareAddItemLetter, shareAddItemTitle);
    }
    // Runs only after a break. The exception is a NullPointerException carrying the full resource
    // name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
