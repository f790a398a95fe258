/*
 * Wraps the line_spacing_layout, a FrameLayout root with one required RecyclerView. inflate builds
 * the tree, and bind looks up the list by id and fails with a NullPointerException that names the
 * id if the list is absent.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;

public final class LineSpacingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The list view as found in the layout. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView lineSpacingRecyclerView;

  private LineSpacingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView lineSpacingRecyclerView) {
    this.rootView = rootView;
    this.lineSpacingRecyclerView = lineSpacingRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSpacingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSpacingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below when attachToParent is
    // true, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.line_spacing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSpacingLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A single required lookup. If it fails, id still holds R.id.lineSpacingRecyclerView for the
    // message.
    missingId: {
      id = R.id.lineSpacingRecyclerView;
      RecyclerView lineSpacingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lineSpacingRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new LineSpacingLayoutBinding((FrameLayout) rootView, lineSpacingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
