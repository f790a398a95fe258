/*
 * Binds the slide_shape_align_layout resource, a FrameLayout root holding a single RecyclerView.
 * The inflate overloads inflate the layout and delegate to bind, which finds the list by ID or
 * throws a NullPointerException naming its resource.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gslides.R;

public final class SlideShapeAlignLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private SlideShapeAlignLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideShapeAlignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideShapeAlignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, and only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.slide_shape_align_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideShapeAlignLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    // Only the root's descendants are searched, so a root that is itself the RecyclerView yields
    // null and the exception below.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // With only one required view, the error is thrown directly instead of through a shared exit
      // path.
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }
    // Unchecked cast: a root that is not a FrameLayout throws ClassCastException.
    return new SlideShapeAlignLayoutBinding((FrameLayout) rootView, recyclerView);
  }
}
