/*
 * Wraps the layout_explorer_recent layout in an object holding its ConstraintLayout root plus one
 * ImageView and two MaterialTextView children, so callers reach them as fields instead of
 * repeating id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * fetches and checks each child and is the only caller of the private constructor. It also works
 * alone on a tree inflated elsewhere.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutExplorerRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView listExplorerFileInfo;

  @NonNull
  public final MaterialTextView title;

  private LayoutExplorerRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull MaterialTextView listExplorerFileInfo,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.listExplorerFileInfo = listExplorerFileInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplorerRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplorerRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only lends its layout parameters to the new root; attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_explorer_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplorerRecentBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after any break it still holds the identifier that
    // failed; checks run image, list_explorer_file_info, title, and the first absent view is the
    // one reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_explorer_file_info;
      MaterialTextView listExplorerFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerFileInfo == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the bound tree's root to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new LayoutExplorerRecentBinding((ConstraintLayout) rootView, image,
          listExplorerFileInfo, title);
    }
    // getResourceName turns the numeric id into its resource name so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
