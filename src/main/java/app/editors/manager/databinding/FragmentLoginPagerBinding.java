/*
 * Binds the fragment_login_pager layout, whose ConstraintLayout root holds a PagingViewPager
 * reached through onBoardingViewPager. inflate builds the tree, and bind checks that the pager is
 * present, throwing with its resource name when it is not.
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

public final class FragmentLoginPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view given a field here.
   */
  @NonNull
  public final PagingViewPager onBoardingViewPager;

  private FragmentLoginPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagingViewPager onBoardingViewPager) {
    this.rootView = rootView;
    this.onBoardingViewPager = onBoardingViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the ConstraintLayout itself, then added to
    // parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_login_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // With a single lookup, a missing view always reports on_boarding_view_pager.
      id = R.id.on_boarding_view_pager;
      PagingViewPager onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentLoginPagerBinding((ConstraintLayout) rootView, onBoardingViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
