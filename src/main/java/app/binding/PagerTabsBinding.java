/*
 * Holds the pager_tabs layout's views. bind looks up the app bar and the tab strip, builds a
 * TextRowBinding from the tabContent subtree, finds the PagingViewPager, then builds a
 * ComposeTextPairBinding from the placeholder subtree. Two of the five fields are therefore nested
 * bindings rather than views. inflate expands the layout and goes through the same bind. The first
 * missing ID throws instead of yielding a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.editors.manager.ui.views.pager.PagingViewPager;
import app.resources.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Nested binding over the subtree with ID tabContent; its views are reached through this object,
   * not directly from PagerTabsBinding.
   */
  @NonNull
  public final TextRowBinding tabContent;

  @NonNull
  public final PagingViewPager pager;

  @NonNull
  public final ComposeTextPairBinding placeholder;

  private PagerTabsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final TabLayout tabs,
      @NonNull final TextRowBinding tabContent, @NonNull final PagingViewPager pager,
      @NonNull final ComposeTextPairBinding placeholder) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabs = tabs;
    this.tabContent = tabContent;
    this.pager = pager;
    this.placeholder = placeholder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerTabsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(R.layout.pager_tabs, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PagerTabsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      final AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.tabs;
      final TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.tabContent;
      final View tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }
      // The nested bind runs before the pager lookup. If it throws, the pager and placeholder are
      // never looked up.
      final TextRowBinding tabContentBinding = TextRowBinding.bind(tabContent);

      id = R.id.pager;
      // Any view under R.id.pager that is not a PagingViewPager fails this cast with
      // ClassCastException.
      final PagingViewPager pager = (PagingViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.placeholder;
      // Searched as a plain View because the placeholder is an included subtree; its typed views
      // come from ComposeTextPairBinding.bind.
      final View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      final ComposeTextPairBinding placeholderBinding = ComposeTextPairBinding.bind(placeholder);

      return new PagerTabsBinding((ConstraintLayout) rootView, appBar, tabs, tabContentBinding,
          pager, placeholderBinding);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
