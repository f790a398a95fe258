/*
 * Binds the list_share_settings_item layout: a FrameLayout root holding a constraint Barrier, an
 * AccessIconButton, an image view, two MaterialTextViews, a plain TextView and a ConstraintLayout.
 * inflate builds the tree and delegates to bind. bind looks up seven children in a fixed order and
 * either returns a binding with every field set or throws naming the first ID not found. getRoot
 * hands back the FrameLayout for use as a row or container child.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;
import app.editors.manager.ui.views.custom.AccessIconButton;

import com.google.android.material.textview.MaterialTextView;

public final class ListShareSettingsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout helper that is required just like the visible views: bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final Barrier contextBarrier;

  @NonNull
  public final AccessIconButton listShareSettingsContextLayout;

  @NonNull
  public final ImageView listShareSettingsImage;

  @NonNull
  public final MaterialTextView listShareSettingsInfo;

  @NonNull
  public final ConstraintLayout listShareSettingsItemsLayout;

  @NonNull
  public final MaterialTextView listShareSettingsName;

  @NonNull
  public final TextView listShareSettingsOwner;

  private ListShareSettingsItemBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier contextBarrier,
      @NonNull AccessIconButton listShareSettingsContextLayout,
      @NonNull ImageView listShareSettingsImage, @NonNull MaterialTextView listShareSettingsInfo,
      @NonNull ConstraintLayout listShareSettingsItemsLayout,
      @NonNull MaterialTextView listShareSettingsName,
      @NonNull TextView listShareSettingsOwner) {
    this.rootView = rootView;
    this.contextBarrier = contextBarrier;
    this.listShareSettingsContextLayout = listShareSettingsContextLayout;
    this.listShareSettingsImage = listShareSettingsImage;
    this.listShareSettingsInfo = listShareSettingsInfo;
    this.listShareSettingsItemsLayout = listShareSettingsItemsLayout;
    this.listShareSettingsName = listShareSettingsName;
    this.listShareSettingsOwner = listShareSettingsOwner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListShareSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListShareSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. Attaching by hand keeps
    // the return value as the row root instead of the parent, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.list_share_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListShareSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: barrier, context button, image, info, items layout, name, owner.
    // A layout missing both the image and the owner reports only the image, since the block exits
    // at the first null.
    missingId: {
      id = R.id.contextBarrier;
      Barrier contextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contextBarrier == null) {
        break missingId;
      }

      id = R.id.list_share_settings_context_layout;
      // The found view is assigned to AccessIconButton without a check, so a view of another type
      // under this ID raises ClassCastException instead of the missing-ID error.
      AccessIconButton listShareSettingsContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (listShareSettingsContextLayout == null) {
        break missingId;
      }

      id = R.id.list_share_settings_image;
      ImageView listShareSettingsImage = ViewBindings.findChildViewById(rootView, id);
      if (listShareSettingsImage == null) {
        break missingId;
      }

      id = R.id.list_share_settings_info;
      MaterialTextView listShareSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (listShareSettingsInfo == null) {
        break missingId;
      }

      id = R.id.list_share_settings_items_layout;
      ConstraintLayout listShareSettingsItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (listShareSettingsItemsLayout == null) {
        break missingId;
      }

      id = R.id.list_share_settings_name;
      MaterialTextView listShareSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (listShareSettingsName == null) {
        break missingId;
      }

      id = R.id.list_share_settings_owner;
      TextView listShareSettingsOwner = ViewBindings.findChildViewById(rootView, id);
      if (listShareSettingsOwner == null) {
        break missingId;
      }

      // Every argument here was checked for null above, matching the @NonNull contract on the
      // private constructor.
      return new ListShareSettingsItemBinding((FrameLayout) rootView, contextBarrier,
          listShareSettingsContextLayout, listShareSettingsImage, listShareSettingsInfo,
          listShareSettingsItemsLayout, listShareSettingsName, listShareSettingsOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
