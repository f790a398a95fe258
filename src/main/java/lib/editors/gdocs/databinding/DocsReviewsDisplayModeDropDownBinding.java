/*
 * Binds the docs_reviews_display_mode_drop_down layout: a ConstraintLayout root with title and
 * description text views and an included line separator. The separator is exposed as a nested
 * ViewLineSeparatorBinding. bind checks description, then the include, then title, and builds the
 * binding only when all three are present.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.databinding.ViewLineSeparatorBinding;
import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocsReviewsDisplayModeDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView description;

  /**
   * Named after its id, include; the separator's own views are reached through this nested
   * binding, and its root through include.getRoot().
   */
  @NonNull
  public final ViewLineSeparatorBinding include;

  @NonNull
  public final MaterialTextView title;

  private DocsReviewsDisplayModeDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView description, @NonNull ViewLineSeparatorBinding include,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.include = include;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsReviewsDisplayModeDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsReviewsDisplayModeDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.docs_reviews_display_mode_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsReviewsDisplayModeDropDownBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found; id holds its id.
    int id;
    missingId: {
      id = R.id.description;
      MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The separator is bound before title is looked up, so a problem inside the separator layout
      // throws from ViewLineSeparatorBinding.bind even if title is also absent.
      ViewLineSeparatorBinding binding_include = ViewLineSeparatorBinding.bind(include);

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // description and title are both MaterialTextView, so only the argument order here keeps
      // them apart; the root must be a ConstraintLayout.
      return new DocsReviewsDisplayModeDropDownBinding((ConstraintLayout) rootView, description,
          binding_include, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
