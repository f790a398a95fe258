/*
 * Binds the list_explorer_context_menu layout, whose LinearLayout root must contain a RecyclerView
 * with the contextList ID. inflate creates the views and bind resolves that single child, failing
 * with its resource name when it is absent.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class ListExplorerContextMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contextList;

  private ListExplorerContextMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contextList) {
    this.rootView = rootView;
    this.contextList = contextList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExplorerContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExplorerContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params without attaching it. addView below
    // attaches only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_explorer_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExplorerContextMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contextList;
      RecyclerView contextList = ViewBindings.findChildViewById(rootView, id);
      if (contextList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout ends
      // in a ClassCastException instead of the missing-ID error.
      return new ListExplorerContextMenuBinding((LinearLayout) rootView, contextList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
