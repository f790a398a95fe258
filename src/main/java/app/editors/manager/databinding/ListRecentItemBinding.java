/*
 * Binds the list_recent_item layout: a FrameLayout root holding two AppCompat image views, two
 * AppCompat text views and a ConstraintLayout. inflate creates the tree and calls bind. bind
 * resolves all five children below the root in a fixed order and builds the binding only when
 * every one is found. Callers then fill the exposed fields directly.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

/**
 * Instances exist only through inflate or bind, since the constructor is private, so every view
 * field is non-null.
 */
public final class ListRecentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView listRecentDeviceImage;

  @NonNull
  public final AppCompatTextView listRecentFileInfo;

  @NonNull
  public final ConstraintLayout listRecentFileLayout;

  @NonNull
  public final AppCompatTextView listRecentFileName;

  @NonNull
  public final AppCompatImageView listRecentImage;

  private ListRecentItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView listRecentDeviceImage,
      @NonNull AppCompatTextView listRecentFileInfo,
      @NonNull ConstraintLayout listRecentFileLayout,
      @NonNull AppCompatTextView listRecentFileName, @NonNull AppCompatImageView listRecentImage) {
    this.rootView = rootView;
    this.listRecentDeviceImage = listRecentDeviceImage;
    this.listRecentFileInfo = listRecentFileInfo;
    this.listRecentFileLayout = listRecentFileLayout;
    this.listRecentFileName = listRecentFileName;
    this.listRecentImage = listRecentImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the inflater from attaching while the parent still shapes
    // layout params. addView attaches only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRecentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so after a break id names the missing view. For
    // example, if list_recent_file_info is absent, the device image check has already passed, id
    // equals R.id.list_recent_file_info, and the message reports that name.
    missingId: {
      id = R.id.list_recent_device_image;
      AppCompatImageView listRecentDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (listRecentDeviceImage == null) {
        break missingId;
      }

      id = R.id.list_recent_file_info;
      AppCompatTextView listRecentFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (listRecentFileInfo == null) {
        break missingId;
      }

      id = R.id.list_recent_file_layout;
      ConstraintLayout listRecentFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (listRecentFileLayout == null) {
        break missingId;
      }

      id = R.id.list_recent_file_name;
      AppCompatTextView listRecentFileName = ViewBindings.findChildViewById(rootView, id);
      if (listRecentFileName == null) {
        break missingId;
      }

      id = R.id.list_recent_image;
      AppCompatImageView listRecentImage = ViewBindings.findChildViewById(rootView, id);
      if (listRecentImage == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. If the layout root is not a FrameLayout, the
      // cast fails with ClassCastException rather than the missing-ID error.
      return new ListRecentItemBinding((FrameLayout) rootView, listRecentDeviceImage,
          listRecentFileInfo, listRecentFileLayout, listRecentFileName, listRecentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
