/*
 * Gives typed access to the form_dialog layout, whose root is a NestedScrollView. bind finds the
 * text input, its layout and the submit button, then an included child view. It builds a nested
 * CheckBoxRowBinding from that child, so callers reach the child's views through inner. inflate
 * expands the layout and defers to bind. A missing view at any step throws instead of returning a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.resources.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Not a view but a second binding object over the subtree found under R.id.inner; its own fields
   * come from CheckBoxRowBinding.bind.
   */
  @NonNull
  public final CheckBoxRowBinding inner;

  private FormDialogBinding(@NonNull final NestedScrollView rootView,
      @NonNull final TextInputEditText input, @NonNull final TextInputLayout inputLayout,
      @NonNull final MaterialButton submitButton, @NonNull final CheckBoxRowBinding inner) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.inner = inner;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(R.layout.form_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FormDialogBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      final TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.inputLayout;
      final TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.submitButton;
      final MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // The included child is fetched as a plain View with no cast, since its type is whatever
      // root the included layout declares. It is handed to the nested bind only after the null
      // check.
      id = R.id.inner;
      final View inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }
      // Runs only once the included view is known to be non-null. What happens if that subtree
      // lacks one of its own views is decided inside CheckBoxRowBinding, not by the id message
      // below.
      final CheckBoxRowBinding innerBinding = CheckBoxRowBinding.bind(inner);

      return new FormDialogBinding((NestedScrollView) rootView, input, inputLayout, submitButton,
          innerBinding);
    }
    // Reached only when a required child view was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
