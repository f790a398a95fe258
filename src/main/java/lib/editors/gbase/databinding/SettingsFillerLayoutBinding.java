/*
 * Inflates or wraps the settings_filler_layout tree, which has no child views to resolve, so the
 * holder only keeps its LinearLayoutCompat root. The inflate overloads delegate to bind, which
 * checks the view for null and casts it.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import lib.editors.gbase.R;

public final class SettingsFillerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private SettingsFillerLayoutBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFillerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFillerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other overloads, parent must be non-null when attachToParent is true, since
    // attaching is done by hand.
    View root = inflater.inflate(R.layout.settings_filler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFillerLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and it reports the
    // parameter name instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayoutCompat.
    return new SettingsFillerLayoutBinding((LinearLayoutCompat) rootView);
  }
}
