/*
 * Binds the fragment_add_pager layout: a LinearLayout holding a close MaterialButton, an
 * IconTabLayout and a BottomSheetViewPager, exposed as public final fields. inflate inflates the
 * layout unattached, optionally adds it to the parent, and calls bind. bind looks up the close
 * button, the tab layout and the pager in that order. The first one missing ends bind with a
 * NullPointerException carrying its resource name.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.editors.gbase.R;
import lib.editors.gbase.ui.pagers.BottomSheetViewPager;
import lib.toolkit.base.ui.views.pager.IconTabLayout;

public final class FragmentAddPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final IconTabLayout tabLayout;

  @NonNull
  public final BottomSheetViewPager viewPager;

  private FragmentAddPagerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton close, @NonNull IconTabLayout tabLayout,
      @NonNull BottomSheetViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPagerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it holds the failing view. For
      // example, if only the pager is missing, the message names R.id.viewPager.
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      IconTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BottomSheetViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentAddPagerBinding((LinearLayout) rootView, close, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
