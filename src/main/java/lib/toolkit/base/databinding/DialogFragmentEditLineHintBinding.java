/*
 * Binds the dialog_fragment_edit_line_hint layout, where a FrameLayout root holds a
 * TextInputLayout and a TextInputEditText. The root doubles as dialogCommonEditLineLayout, so bind
 * takes it by cast and looks up only the two inner views. Construction succeeds only when both are
 * found; otherwise bind throws a NullPointerException naming the first missing one.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lib.toolkit.base.R;

public final class DialogFragmentEditLineHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed under its layout id so callers can address the root by that
   * name.
   */
  @NonNull
  public final FrameLayout dialogCommonEditLineLayout;

  @NonNull
  public final TextInputLayout dialogCommonEditLineTextInputLayout;

  @NonNull
  public final TextInputEditText dialogCommonEditLineValueEdit;

  private DialogFragmentEditLineHintBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogCommonEditLineLayout,
      @NonNull TextInputLayout dialogCommonEditLineTextInputLayout,
      @NonNull TextInputEditText dialogCommonEditLineValueEdit) {
    this.rootView = rootView;
    this.dialogCommonEditLineLayout = dialogCommonEditLineLayout;
    this.dialogCommonEditLineTextInputLayout = dialogCommonEditLineTextInputLayout;
    this.dialogCommonEditLineValueEdit = dialogCommonEditLineValueEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEditLineHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditLineHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot true would make inflate return parent rather than the new root, so attaching is
    // done separately and bind always receives the FrameLayout.
    View root = inflater.inflate(R.layout.dialog_fragment_edit_line_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditLineHintBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of another type fails with ClassCastException before any
    // child is searched.
    FrameLayout dialogCommonEditLineLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.dialogCommonEditLineTextInputLayout;
      TextInputLayout dialogCommonEditLineTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonEditLineTextInputLayout == null) {
        break missingId;
      }

      // If the TextInputLayout was found but the edit text is missing, id now holds
      // R.id.dialogCommonEditLineValueEdit and the message names that view.
      id = R.id.dialogCommonEditLineValueEdit;
      TextInputEditText dialogCommonEditLineValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonEditLineValueEdit == null) {
        break missingId;
      }

      return new DialogFragmentEditLineHintBinding((FrameLayout) rootView,
          dialogCommonEditLineLayout, dialogCommonEditLineTextInputLayout,
          dialogCommonEditLineValueEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
