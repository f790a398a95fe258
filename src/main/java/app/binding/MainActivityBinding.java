/*
 * Binds the activity_main layout, a CoordinatorLayout holding an app bar with a toolbar, a
 * floating action button, a bottom navigation view, a content frame and an included bar. inflate
 * creates the tree and calls bind. bind checks ids in order, throws naming the first missing one,
 * and treats the root itself as rootLayout. It wraps the view found at bar_include in a
 * TextRowBinding before building the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.ui.views.custom.MainToolbar;

import resources.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MainToolbar toolbar;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * The root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Built by passing the view at bar_include to TextRowBinding.bind. The include's inner views are
   * reached through it.
   */
  @NonNull
  public final TextRowBinding barInclude;

  /**
   * Called only from bind, with every lookup already successful.
   */
  private MainActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MainToolbar toolbar, @NonNull FloatingActionButton fab,
      @NonNull CoordinatorLayout rootLayout, @NonNull BottomNavigationView bottomNav,
      @NonNull FrameLayout contentFrame, @NonNull TextRowBinding barInclude) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.fab = fab;
    this.rootLayout = rootLayout;
    this.bottomNav = bottomNav;
    this.contentFrame = contentFrame;
    this.barInclude = barInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * mainAppBar, mainToolbar and fab are checked before the root is cast. If the root is a
   * ViewGroup of the wrong type and one of those three is missing, the missing id is reported.
   * Otherwise the rootLayout cast throws ClassCastException.
   */
  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mainAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.navigation;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.bar_include;
      View barIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (barIncludeView == null) {
        break missingId;
      }
      // The include's root is handed to TextRowBinding.bind, and the binding it returns is stored
      // as barInclude.
      TextRowBinding barInclude = TextRowBinding.bind(barIncludeView);

      return new MainActivityBinding((CoordinatorLayout) rootView, appBar, toolbar, fab, rootLayout,
          bottomNav, contentFrame, barInclude);
    }
    // id holds the id of the lookup that broke out of the block, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have nothing to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the activity layout's root, not the parent.
    // Attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
