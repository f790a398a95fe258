/*
 * Holds typed references to the views of the list_explorer_context_item layout. inflate builds the
 * view tree and hands it to bind, which looks up the divider, icon and title below the root in
 * that order and fails with the first missing ID. The divider is an included layout, so bind wraps
 * it in its own ViewLineSeparatorBinding. getRoot returns the LinearLayout root for adding to a
 * list or container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class ListExplorerContextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewLineSeparatorBinding divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ListExplorerContextItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLineSeparatorBinding divider, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored and the view is left detached for
   * the caller to add.
   */
  @NonNull
  public static ListExplorerContextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExplorerContextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while attachment is
    // done here. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_explorer_context_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExplorerContextItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path. id always holds the ID of
    // the last lookup, so the message names the first missing view; for example, a missing icon
    // reports the icon's resource name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      ViewLineSeparatorBinding dividerBinding = ViewLineSeparatorBinding.bind(divider);

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListExplorerContextItemBinding((LinearLayout) rootView, dividerBinding, icon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
