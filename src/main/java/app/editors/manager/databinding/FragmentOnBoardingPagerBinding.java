/*
 * Binds the onboarding pager screen: an included panel, a paging view pager and the constraint
 * root, which is also exposed as the pager fragment layout. bind looks up the include and converts
 * it through its own binding, then finds the pager. If either is absent, it throws with the
 * missing ID's name.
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
import app.editors.manager.ui.views.pager.PagingViewPager;

public final class FragmentOnBoardingPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the panel's own binding rather than a raw view, so the panel's children are reached
   * through it.
   */
  @NonNull
  public final IncludeOnBoardingPanelBinding include;

  @NonNull
  public final PagingViewPager onBoardingViewPager;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout pagerFragmentLayout;

  private FragmentOnBoardingPagerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final IncludeOnBoardingPanelBinding include,
      @NonNull final PagingViewPager onBoardingViewPager,
      @NonNull final ConstraintLayout pagerFragmentLayout) {
    this.rootView = rootView;
    this.include = include;
    this.onBoardingViewPager = onBoardingViewPager;
    this.pagerFragmentLayout = pagerFragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingPagerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingPagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_on_boarding_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingPagerBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include;
      final View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This conversion runs before the pager lookup, so anything the panel's bind throws takes
      // precedence over a missing pager.
      final IncludeOnBoardingPanelBinding binding_include = IncludeOnBoardingPanelBinding.bind(include);

      id = R.id.on_boarding_view_pager;
      final PagingViewPager onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself. It can fail only with a
      // ClassCastException if the root is not a ConstraintLayout.
      final ConstraintLayout pagerFragmentLayout = (ConstraintLayout) rootView;

      return new FragmentOnBoardingPagerBinding((ConstraintLayout) rootView, binding_include, onBoardingViewPager, pagerFragmentLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
