/*
 * Inflates or wraps the review_layout view tree and keeps typed references to its ConstraintLayout
 * root and its single text view. Both inflate overloads end in bind, which finds the text view by
 * id under the root and hands both views to the private constructor, so every instance holds
 * non-null views.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class ReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView reviewData;

  private ReviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView reviewData) {
    this.rootView = rootView;
    this.reviewData = reviewData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built from it, and attaching is done
    // by hand below. A caller that sets attachToParent to true must therefore also supply a
    // non-null parent.
    View root = inflater.inflate(R.layout.review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.reviewData;
      MaterialTextView reviewData = ViewBindings.findChildViewById(rootView, id);
      if (reviewData == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ReviewLayoutBinding((ConstraintLayout) rootView, reviewData);
    }
    // id still holds the lookup that failed, so the message names that view's resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
