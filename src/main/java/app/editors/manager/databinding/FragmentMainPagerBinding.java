/*
 * Binds the main pager screen: an app bar, a tab strip, a paging view pager and two included
 * sections, one for toolbar info and one for placeholder text. bind must succeed before any field
 * is used. The two includes are wrapped in their own binding classes, so their inner views are
 * reached through those objects. inflate and bind follow the same steps as the sign-up binding:
 * build or accept a root, check every required ID, then store the references.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMainPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout appBarTabs;

  @NonNull
  public final IncludeToolbarInfoBinding infoLayout;

  @NonNull
  public final PagingViewPager mainViewPager;

  @NonNull
  public final IncludePlaceholdersTextBinding placeholderLayout;

  private FragmentMainPagerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppBarLayout appBarLayout, @NonNull final TabLayout appBarTabs,
      @NonNull final IncludeToolbarInfoBinding infoLayout,
      @NonNull final PagingViewPager mainViewPager,
      @NonNull final IncludePlaceholdersTextBinding placeholderLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarTabs = appBarTabs;
    this.infoLayout = infoLayout;
    this.mainViewPager = mainViewPager;
    this.placeholderLayout = placeholderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPagerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_main_pager, parent, false);
    // The view is added with the layout parameters the inflater built from parent; a null parent
    // here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPagerBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, so if several IDs are absent the exception names the first
    // one reached. For example, app_bar_layout is reported before app_bar_tabs.
    missingId: {
      id = R.id.app_bar_layout;
      final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_tabs;
      final TabLayout appBarTabs = ViewBindings.findChildViewById(rootView, id);
      if (appBarTabs == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      final View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      // The include is looked up as a plain View because only its own binding class knows its
      // inner structure. That class's bind turns it into the typed object stored here.
      final IncludeToolbarInfoBinding binding_infoLayout = IncludeToolbarInfoBinding.bind(infoLayout);

      id = R.id.main_view_pager;
      final PagingViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.placeholder_layout;
      final View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      final IncludePlaceholdersTextBinding binding_placeholderLayout = IncludePlaceholdersTextBinding.bind(placeholderLayout);

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after all the lookups have passed.
      return new FragmentMainPagerBinding((ConstraintLayout) rootView, appBarLayout, appBarTabs, binding_infoLayout, mainViewPager, binding_placeholderLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
