/*
 * Binds the slides list fragment layout, a linear layout root whose one required child is a
 * RecyclerView. Both inflate overloads end in bind, which returns the holder or throws when the
 * list cannot be found beneath the root.
 */
package lib.editors.gslides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gslides.R;

/**
 * Slides list binding.
 */
public final class SlidesListFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView slidesAddRecyclerView;

  private SlidesListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView slidesAddRecyclerView) {
    this.rootView = rootView;
    this.slidesAddRecyclerView = slidesAddRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true the view is added to
    // it afterwards, so a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.slides_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so on failure id always holds this list's ID.
      id = R.id.slides_add_recycler_view;
      RecyclerView slidesAddRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (slidesAddRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new SlidesListFragmentBinding((LinearLayout) rootView, slidesAddRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
