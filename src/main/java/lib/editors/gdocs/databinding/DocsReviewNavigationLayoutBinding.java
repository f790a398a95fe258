/*
 * Binds the docs_review_navigation_layout: a ConstraintLayout root with five MaterialButtons and
 * one Guideline. inflate creates the tree, and bind checks each id in field order. A caller gets
 * either a binding with every field set or a NullPointerException naming the first absent id. No
 * click handling is attached here; callers set listeners on the button fields.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocsReviewNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton gotoButton;

  /**
   * A Guideline draws nothing and only positions other views, but bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline hGuideline;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton rejectButton;

  private DocsReviewNavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull MaterialButton backButton,
      @NonNull MaterialButton gotoButton, @NonNull Guideline hGuideline,
      @NonNull MaterialButton nextButton, @NonNull MaterialButton rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.backButton = backButton;
    this.gotoButton = gotoButton;
    this.hGuideline = hGuideline;
    this.nextButton = nextButton;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsReviewNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsReviewNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params without
    // adding the root. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.docs_review_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsReviewNavigationLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found; id holds its id.
    int id;
    // The five buttons share one type, so swapped ids in the layout would not fail any cast; only
    // the ids distinguish acceptButton from rejectButton.
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gotoButton;
      MaterialButton gotoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (gotoButton == null) {
        break missingId;
      }

      // Checked between gotoButton and nextButton because checks follow field order; for example,
      // a layout lacking both hGuideline and rejectButton reports hGuideline.
      id = R.id.hGuideline;
      Guideline hGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (hGuideline == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      MaterialButton rejectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DocsReviewNavigationLayoutBinding((ConstraintLayout) rootView, acceptButton,
          backButton, gotoButton, hGuideline, nextButton, rejectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
