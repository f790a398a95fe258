/*
 * Holds references into the list_author_user_item layout: the ConstraintLayout root, two
 * ImageViews, two TextViews and a LinearLayout named nameLayout. inflate produces the tree, and
 * bind resolves the five children by id, stopping at the first one absent. Only then does the
 * private constructor store them all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class ListAuthorUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView department;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView userName;

  /**
   * Called only from bind, after every argument has been checked against null, which is what the
   * NonNull annotations on the fields rely on.
   */
  private ListAuthorUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ImageView avatarImage, @NonNull TextView department,
      @NonNull LinearLayout nameLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.avatarImage = avatarImage;
    this.department = department;
    this.nameLayout = nameLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAuthorUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAuthorUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attaching is a separate addView call, so attachToParent
    // true requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_author_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAuthorUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrowImage, avatarImage, department, nameLayout, userName, and id always tracks
    // the current one; a layout lacking both department and userName reports department only.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast without a check; a tree whose top view is not a ConstraintLayout throws
      // ClassCastException instead of binding.
      return new ListAuthorUserItemBinding((ConstraintLayout) rootView, arrowImage, avatarImage,
          department, nameLayout, userName);
    }
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
