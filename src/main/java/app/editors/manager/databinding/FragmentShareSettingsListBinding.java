/*
 * Binds the share settings list layout, whose CoordinatorLayout root holds a placeholder include,
 * a header include, a RecyclerView, a floating add button, a LinearLayout content area and a
 * SwipeRefreshLayout. inflate builds the tree from R.layout.fragment_share_settings_list and
 * passes it to bind. bind looks up each child in a fixed order and wraps the two includes in their
 * own bindings. It stops at the first absent ID by throwing NullPointerException with that ID's
 * resource name. Callers reach the views through the public final fields, and getRoot and
 * shareSettingsLayout return the same object.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentShareSettingsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IncludePlaceholdersTextBinding placeholderLayout;

  @NonNull
  public final RecyclerView shareMainListOfItems;

  @NonNull
  public final FloatingActionButton shareSettingsAddItem;

  @NonNull
  public final IncludeShareSettingsHeaderBinding shareSettingsHeader;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout shareSettingsLayout;

  @NonNull
  public final LinearLayout shareSettingsListContentLayout;

  @NonNull
  public final SwipeRefreshLayout shareSettingsListSwipeRefresh;

  private FragmentShareSettingsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludePlaceholdersTextBinding placeholderLayout,
      @NonNull RecyclerView shareMainListOfItems,
      @NonNull FloatingActionButton shareSettingsAddItem,
      @NonNull IncludeShareSettingsHeaderBinding shareSettingsHeader,
      @NonNull CoordinatorLayout shareSettingsLayout,
      @NonNull LinearLayout shareSettingsListContentLayout,
      @NonNull SwipeRefreshLayout shareSettingsListSwipeRefresh) {
    this.rootView = rootView;
    this.placeholderLayout = placeholderLayout;
    this.shareMainListOfItems = shareMainListOfItems;
    this.shareSettingsAddItem = shareSettingsAddItem;
    this.shareSettingsHeader = shareSettingsHeader;
    this.shareSettingsLayout = shareSettingsLayout;
    this.shareSettingsListContentLayout = shareSettingsListContentLayout;
    this.shareSettingsListSwipeRefresh = shareSettingsListSwipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the root is never added twice; the optional addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSettingsListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: any break skips the constructor and lands on
    // the throw below, with id set to the lookup that failed. Checks run top to bottom, so if
    // several views are missing only the first in this order is reported, starting with
    // placeholder_layout.
    missingId: {
      id = R.id.placeholder_layout;
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      // The nested bind searches inside the included view for its own children and may throw for
      // one of its own IDs before the checks below run.
      IncludePlaceholdersTextBinding binding_placeholderLayout = IncludePlaceholdersTextBinding.bind(placeholderLayout);

      id = R.id.share_main_list_of_items;
      RecyclerView shareMainListOfItems = ViewBindings.findChildViewById(rootView, id);
      if (shareMainListOfItems == null) {
        break missingId;
      }

      id = R.id.share_settings_add_item;
      FloatingActionButton shareSettingsAddItem = ViewBindings.findChildViewById(rootView, id);
      if (shareSettingsAddItem == null) {
        break missingId;
      }

      id = R.id.share_settings_header;
      View shareSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (shareSettingsHeader == null) {
        break missingId;
      }
      IncludeShareSettingsHeaderBinding binding_shareSettingsHeader = IncludeShareSettingsHeaderBinding.bind(shareSettingsHeader);

      // ViewBindings.findChildViewById searches only below rootView, never rootView itself, so the
      // root is cast directly; a root that is not a CoordinatorLayout fails here with
      // ClassCastException.
      CoordinatorLayout shareSettingsLayout = (CoordinatorLayout) rootView;

      id = R.id.share_settings_list_content_layout;
      LinearLayout shareSettingsListContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSettingsListContentLayout == null) {
        break missingId;
      }

      id = R.id.share_settings_list_swipe_refresh;
      SwipeRefreshLayout shareSettingsListSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (shareSettingsListSwipeRefresh == null) {
        break missingId;
      }

      return new FragmentShareSettingsListBinding((CoordinatorLayout) rootView,
          binding_placeholderLayout, shareMainListOfItems, shareSettingsAddItem,
          binding_shareSettingsHeader, shareSettingsLayout, shareSettingsListContentLayout,
          shareSettingsListSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
