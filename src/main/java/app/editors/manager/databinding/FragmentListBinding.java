/*
 * Binds the list screen layout, whose ConstraintLayout root doubles as the listLayout field, to a
 * RecyclerView, a SwipeRefreshLayout and an included placeholder block. inflate builds the view
 * tree and delegates to bind, which finds each child by ID in order and throws on the first one
 * absent. The included block is not held as a plain View: bind passes it to
 * IncludePlaceholdersTextBinding.bind, and its contents are reached through that nested binding.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecyclerView listOfItems;

  @NonNull
  public final SwipeRefreshLayout listSwipeRefresh;

  /**
   * Nested binding over the included layout; its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final IncludePlaceholdersTextBinding placeholderLayout;

  private FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listLayout, @NonNull RecyclerView listOfItems,
      @NonNull SwipeRefreshLayout listSwipeRefresh,
      @NonNull IncludePlaceholdersTextBinding placeholderLayout) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.listOfItems = listOfItems;
    this.listSwipeRefresh = listSwipeRefresh;
    this.placeholderLayout = placeholderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, while parent still supplies layout params to the
    // inflater.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // listLayout needs no lookup because it is the root itself, so this field and getRoot return
      // the same object; the cast fails with ClassCastException before any lookup if the root is
      // another type.
      ConstraintLayout listLayout = (ConstraintLayout) rootView;

      id = R.id.list_of_items;
      RecyclerView listOfItems = ViewBindings.findChildViewById(rootView, id);
      if (listOfItems == null) {
        break missingId;
      }

      id = R.id.list_swipe_refresh;
      SwipeRefreshLayout listSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.placeholder_layout;
      // Fetched as a plain View because it is the root of an include, not a single typed widget.
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      // Wraps the included view in the binding type that the placeholderLayout field expects; this
      // runs only after the null check above.
      IncludePlaceholdersTextBinding binding_placeholderLayout = IncludePlaceholdersTextBinding.bind(placeholderLayout);

      return new FragmentListBinding((ConstraintLayout) rootView, listLayout, listOfItems,
          listSwipeRefresh, binding_placeholderLayout);
    }
    // id still holds the ID of the lookup that failed, which becomes a readable resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
