/*
 * Binds a comments screen whose FrameLayout root contains a single RecyclerView. inflate creates
 * the tree and bind finds the list by id, throwing with the id's resource name if it is absent.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CommentsFragmentLayoutBinding(@NonNull FrameLayout rootView,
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
  public static CommentsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root stays detached and has no parent-based layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comments_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The lookup searches below rootView; a view of another class under this id throws
      // ClassCastException at the cast.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The list is returned with no adapter or layout manager set here; those are up to the code
      // using the binding.
      return new CommentsFragmentLayoutBinding((FrameLayout) rootView, recyclerView);
    }
    // The only id that can reach this path is R.id.recyclerView, rendered in package:id/entry form
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
