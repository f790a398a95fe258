/*
 * Binds include_on_boarding_panel, a ConstraintLayout with back, next and skip buttons and a
 * PageIndicatorView, to typed fields. inflate produces the view tree, and bind resolves the four
 * children in a fixed order, throwing on the first absent one, before building the binding.
 * pageIndicatorLayout and the private root field end up as the same object, so the class exposes
 * five public fields but looks up only four children.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

public final class IncludeOnBoardingPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton onBoardingPanelBackButton;

  @NonNull
  public final PageIndicatorView onBoardingPanelIndicator;

  @NonNull
  public final MaterialButton onBoardingPanelNextButton;

  @NonNull
  public final MaterialButton onBoardingPanelSkipButton;

  /**
   * Assigned from the cast root in bind, so it is getRoot() under another name rather than a
   * nested layout.
   */
  @NonNull
  public final ConstraintLayout pageIndicatorLayout;

  /**
   * Stores the references as given and checks nothing; it relies on bind having found each view.
   */
  private IncludeOnBoardingPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton onBoardingPanelBackButton,
      @NonNull PageIndicatorView onBoardingPanelIndicator,
      @NonNull MaterialButton onBoardingPanelNextButton,
      @NonNull MaterialButton onBoardingPanelSkipButton,
      @NonNull ConstraintLayout pageIndicatorLayout) {
    this.rootView = rootView;
    this.onBoardingPanelBackButton = onBoardingPanelBackButton;
    this.onBoardingPanelIndicator = onBoardingPanelIndicator;
    this.onBoardingPanelNextButton = onBoardingPanelNextButton;
    this.onBoardingPanelSkipButton = onBoardingPanelSkipButton;
    this.pageIndicatorLayout = pageIndicatorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnBoardingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnBoardingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching is false lets the inflater give the root layout
    // parameters for that parent without adding it. The addView below does the attaching.
    View root = inflater.inflate(R.layout.include_on_boarding_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnBoardingPanelBinding bind(@NonNull View rootView) {
    // Children are resolved in the order back, indicator, next, skip. The first missing one stops
    // bind, so later ones are not checked.
    int id = R.id.on_boarding_panel_back_button;
    MaterialButton onBoardingPanelBackButton = ViewBindings.findChildViewById(rootView, id);
    if (onBoardingPanelBackButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.on_boarding_panel_indicator;
    PageIndicatorView onBoardingPanelIndicator = ViewBindings.findChildViewById(rootView, id);
    if (onBoardingPanelIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.on_boarding_panel_next_button;
    MaterialButton onBoardingPanelNextButton = ViewBindings.findChildViewById(rootView, id);
    if (onBoardingPanelNextButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.on_boarding_panel_skip_button;
    MaterialButton onBoardingPanelSkipButton = ViewBindings.findChildViewById(rootView, id);
    if (onBoardingPanelSkipButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast is made after all lookups, so a root that is not a ConstraintLayout fails here with
    // ClassCastException. The same cast result also becomes the root field.
    ConstraintLayout pageIndicatorLayout = (ConstraintLayout) rootView;

    return new IncludeOnBoardingPanelBinding((ConstraintLayout) rootView, onBoardingPanelBackButton,
        onBoardingPanelIndicator, onBoardingPanelNextButton, onBoardingPanelSkipButton,
        pageIndicatorLayout);
  }
}
