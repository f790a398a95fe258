/*
 * Binds the include_clouds_item layout, a ConstraintLayout root with an icon and a text, to typed
 * fields. inflate creates the views and hands the root to bind, which casts it first and then
 * finds each child by id in turn, stopping at the first one that is absent. The resulting object
 * only holds references to views that belong to the inflated layout.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class IncludeCloudsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, not a nested layout: bind assigns it from the cast root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final MaterialTextView settingText;

  private IncludeCloudsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView settingIcon,
      @NonNull MaterialTextView settingText) {
    this.rootView = rootView;
    this.container = container;
    this.settingIcon = settingIcon;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCloudsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCloudsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_clouds_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCloudsItemBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.id.settingIcon;
    // The search covers the root's descendants by id. A null here means the layout lacks this view
    // and becomes a NullPointerException naming the resource in the package:type/entry form that
    // getResourceName returns.
    ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
    if (settingIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the icon was found, so a layout lacking both views reports only
    // settingIcon.
    id = R.id.settingText;
    MaterialTextView settingText = ViewBindings.findChildViewById(rootView, id);
    if (settingText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeCloudsItemBinding((ConstraintLayout) rootView, container, settingIcon,
        settingText);
  }
}
