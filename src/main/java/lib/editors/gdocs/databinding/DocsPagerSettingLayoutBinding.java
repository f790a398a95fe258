/*
 * Binds the docs_pager_setting_layout tree, whose LinearLayoutCompat root holds a close button, a
 * FrameLayout, a RelativeLayout, a TabLayout, a ViewPager2 and an included settings toolbar. The
 * toolbar is exposed as a nested SettingsToolbarLayoutBinding. Both inflate overloads end in bind,
 * which checks the six ids in field order and builds the binding only when all of them are found.
 * Connecting tabLayout to viewPager is left to callers; the binding attaches no adapter or
 * listener.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lib.editors.gbase.databinding.SettingsToolbarLayoutBinding;
import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocsPagerSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Field names are camelCase while the ids close_button, tab_layout and view_pager use
   * underscores, so search the layout by id rather than by field name.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final FrameLayout docsCloseSettingLayout;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding: the toolbar's views are reached through it, and its root through
   * toolbar.getRoot().
   */
  @NonNull
  public final SettingsToolbarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private DocsPagerSettingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton closeButton,
      @NonNull FrameLayout docsCloseSettingLayout, @NonNull RelativeLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull SettingsToolbarLayoutBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.docsCloseSettingLayout = docsCloseSettingLayout;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsPagerSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsPagerSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to inflate; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.docs_pager_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsPagerSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found; id holds its id.
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.docsCloseSettingLayout;
      FrameLayout docsCloseSettingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (docsCloseSettingLayout == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      RelativeLayout tabContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View and passed straight to SettingsToolbarLayoutBinding.bind. That bind
      // throws on its own if one of the toolbar's required views is absent, before view_pager is
      // checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SettingsToolbarLayoutBinding binding_toolbar = SettingsToolbarLayoutBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast needs a LinearLayoutCompat.
      return new DocsPagerSettingLayoutBinding((LinearLayoutCompat) rootView, closeButton,
          docsCloseSettingLayout, tabContainer, tabLayout, binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
