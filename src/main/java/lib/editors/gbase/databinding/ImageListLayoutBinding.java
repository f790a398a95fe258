/*
 * Inflates or wraps the image_list_layout view tree and exposes its FrameLayout root and the
 * imageRecyclerView child as typed fields. Both inflate overloads end in bind, which finds the
 * child by id and then either builds the binding or throws a NullPointerException naming the
 * missing id.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;

public final class ImageListLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView imageRecyclerView;

  private ImageListLayoutBinding(FrameLayout rootView,
      RecyclerView imageRecyclerView) {
    this.rootView = rootView;
    this.imageRecyclerView = imageRecyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageListLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated detached, and LayoutInflater applies
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ImageListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards. This makes bind receive the
    // layout root rather than the parent, and it means a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.image_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ImageListLayoutBinding((FrameLayout) rootView, imageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
