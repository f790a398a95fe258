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

/** Generated class for the 'fragment_share_add_pager' layout file. */
public final class FragmentShareAddPagerBinding implements ViewBinding {
  /** Root view. */
  private final ConstraintLayout rootView;

  /** 'share_add_view_pager' view. */
  public final PagingViewPager shareAddViewPager;

  /** Root of the 'share_panel_layout' view. */
  public final IncludeSharePanelBinding sharePanelLayout;

  /**
   * Only bind creates instances, after both lookups succeed, so neither field is null.
   */
  private FragmentShareAddPagerBinding(
      ConstraintLayout rootView,
      PagingViewPager shareAddViewPager,
      IncludeSharePanelBinding sharePanelLayout) {
    this.rootView = rootView;
    this.shareAddViewPager = shareAddViewPager;
    this.sharePanelLayout = sharePanelLayout;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource. This value must not be null
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
   */
  @NonNull
  public static FragmentShareAddPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not applied until the view
    // joins a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified layout resource. This value must not be null
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
   * @param parent Optional view to be the parent of the generated hierarchy or else simply an object
   *     that provides a set of LayoutParams values for root of the returned hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If
   *     false, parent is only used to create the correct subclass of LayoutParams for the root view
   *     in the XML.
   */
  @NonNull
  public static FragmentShareAddPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, because inflate with true returns the parent instead of the layout root that
    // bind searches.
    View root = inflater.inflate(R.layout.fragment_share_add_pager, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified View to a new binding instance.
   *
   * @param rootView Top-level root view of the inflated hierarchy
   */
  @NonNull
  public static FragmentShareAddPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the missing view. The pager is
    // checked first.
    missingId: {
      id = R.id.share_add_view_pager;
      PagingViewPager shareAddViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shareAddViewPager == null) {
        break missingId;
      }

      id = R.id.share_panel_layout;
      View sharePanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePanelLayout == null) {
        break missingId;
      }
      // The include root is bound by its own binding, which may throw for views missing inside it.
      IncludeSharePanelBinding binding_sharePanelLayout =
          IncludeSharePanelBinding.bind(sharePanelLayout);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentShareAddPagerBinding(
          (ConstraintLayout) rootView, shareAddViewPager, binding_sharePanelLayout);
    }
    // Reached only by a break. The message gives the missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
