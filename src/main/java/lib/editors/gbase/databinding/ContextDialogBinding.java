/*
 * Binds a context dialog whose CardView root wraps one MaxHeightFragmentContainer. inflate creates
 * the dialog view and bind resolves the container by id, throwing a named-id exception when it is
 * absent.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import lib.editors.gbase.R;
import lib.editors.gbase.ui.views.common.MaxHeightFragmentContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContextDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is typed as the project's MaxHeightFragmentContainer, so callers get its own API
   * directly from the binding.
   */
  @NonNull
  public final MaxHeightFragmentContainer fragmentContainer;

  private ContextDialogBinding(@NonNull CardView rootView,
      @NonNull MaxHeightFragmentContainer fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.context_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      // The result is cast to MaxHeightFragmentContainer before the null check; null passes the
      // cast, but a view of another class under this id throws ClassCastException.
      MaxHeightFragmentContainer fragmentContainer = (MaxHeightFragmentContainer) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a CardView; getRoot later returns this same object.
      return new ContextDialogBinding((CardView) rootView, fragmentContainer);
    }
    // Only R.id.fragmentContainer can land here, so the message always names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
