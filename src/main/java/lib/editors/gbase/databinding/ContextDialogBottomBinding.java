/*
 * Wraps the context_dialog_bottom layout, whose root is a FrameLayout, in a ViewBinding that
 * exposes only that root. Both inflate overloads end in bind, which checks for null and casts the
 * view; no child views are looked up.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.editors.gbase.R;

public final class ContextDialogBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ContextDialogBottomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved, with attaching left
    // to the next lines. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.context_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextDialogBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new ContextDialogBottomBinding((FrameLayout) rootView);
  }
}
