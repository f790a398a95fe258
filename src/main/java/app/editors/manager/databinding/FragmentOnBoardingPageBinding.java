/*
 * Gives callers typed, non-null handles to the five child views of the onboarding page layout, so
 * they need not look each one up by id. Both inflate overloads build the view tree and pass it to
 * bind, and bind can also be used on a tree inflated elsewhere. bind finds every child before it
 * builds the object, so a returned binding never holds a null field. The first child that cannot
 * be found stops the lookup with an exception that names its id.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentOnBoardingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView onBoardingPageHeader;

  @NonNull
  public final ImageView onBoardingPageImage;

  @NonNull
  public final NestedScrollView onBoardingPageImageScroll;

  @NonNull
  public final MaterialTextView onBoardingPageInfo;

  private FragmentOnBoardingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MaterialTextView onBoardingPageHeader,
      @NonNull ImageView onBoardingPageImage, @NonNull NestedScrollView onBoardingPageImageScroll,
      @NonNull MaterialTextView onBoardingPageInfo) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.onBoardingPageHeader = onBoardingPageHeader;
    this.onBoardingPageImage = onBoardingPageImage;
    this.onBoardingPageImageScroll = onBoardingPageImageScroll;
    this.onBoardingPageInfo = onBoardingPageInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters that
    // suit the parent's type, and the attach step is done separately below. If attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_on_boarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups run in this fixed order. If the header and the info text are both absent, id
      // still holds the header's id when the block is left, so only the header is reported.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.on_boarding_page_header;
      MaterialTextView onBoardingPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingPageHeader == null) {
        break missingId;
      }

      id = R.id.on_boarding_page_image;
      ImageView onBoardingPageImage = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingPageImage == null) {
        break missingId;
      }

      id = R.id.on_boarding_page_image_scroll;
      NestedScrollView onBoardingPageImageScroll = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingPageImageScroll == null) {
        break missingId;
      }

      id = R.id.on_boarding_page_info;
      MaterialTextView onBoardingPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingPageInfo == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the NullPointerException
      // below.
      return new FragmentOnBoardingPageBinding((ConstraintLayout) rootView, guideline,
          onBoardingPageHeader, onBoardingPageImage, onBoardingPageImageScroll, onBoardingPageInfo);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
