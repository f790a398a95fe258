/*
 * Binds the list_author_group_item layout, exposing its ConstraintLayout root together with an
 * arrow ImageView, a MaterialDivider and a group-name TextView. Construction always goes through
 * bind, either directly or after inflate. bind checks the three children in declaration order
 * before building the object.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.divider.MaterialDivider;

public final class ListAuthorGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView groupName;

  private ListAuthorGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull MaterialDivider divider,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.divider = divider;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAuthorGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then has no container-derived layout
    // parameters until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAuthorGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters during inflation; actual attachment is the
    // next step, and happens only if attachToParent is true.
    View root = inflater.inflate(R.layout.list_author_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAuthorGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Each child id is written to id just before its lookup, so a break leaves the failing
    // identifier behind; with arrowImage present but divider absent, the exception names the
    // divider id.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast throws
      // ClassCastException for a non-ConstraintLayout root.
      return new ListAuthorGroupItemBinding((ConstraintLayout) rootView, arrowImage, divider,
          groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
