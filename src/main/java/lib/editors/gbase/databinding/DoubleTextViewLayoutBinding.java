/*
 * Binds the double_text_view_layout layout: a RelativeLayout holding a MaterialTextView and a
 * TextInputEditText. These are found under the ids prop_name and prop_value and stored as propName
 * and propValue. inflate inflates the layout unattached, optionally adds it to the parent, and
 * calls bind. bind looks up the two children in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class DoubleTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView propName;

  @NonNull
  public final TextInputEditText propValue;

  private DoubleTextViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView propName, @NonNull TextInputEditText propValue) {
    this.rootView = rootView;
    this.propName = propName;
    this.propValue = propValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.double_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleTextViewLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The name view is checked first, so if both views are missing, the message names prop_name.
      id = R.id.prop_name;
      MaterialTextView propName = ViewBindings.findChildViewById(rootView, id);
      if (propName == null) {
        break missingId;
      }

      id = R.id.prop_value;
      TextInputEditText propValue = ViewBindings.findChildViewById(rootView, id);
      if (propValue == null) {
        break missingId;
      }

      // Both views are non-null here. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new DoubleTextViewLayoutBinding((RelativeLayout) rootView, propName, propValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
