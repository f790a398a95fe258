/*
 * Inflates or wraps the setting_image_list_layout tree, whose root is a FrameLayout holding one
 * RecyclerView. Both inflate paths delegate to bind. bind finds the RecyclerView by id and stores
 * it with the root, or throws a NullPointerException naming the id when it is absent.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;

public final class SettingImageListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private SettingImageListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingImageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so nothing is attached and the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingImageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters and attaching is manual, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_image_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingImageListLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the views below rootView, so this RecyclerView may sit at any
      // depth under the FrameLayout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the given view to be a FrameLayout; a root of another type throws
      // ClassCastException.
      return new SettingImageListLayoutBinding((FrameLayout) rootView, recyclerView);
    }
    // With a single lookup, a failure here always names recyclerView in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
