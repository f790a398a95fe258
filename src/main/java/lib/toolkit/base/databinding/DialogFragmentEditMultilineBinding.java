/*
 * Wraps the dialog_fragment_edit_multiline layout, a ConstraintLayout root containing a
 * TextInputLayout and an EditText. The root is reused as dialogCommonEditMultilineLayout, so bind
 * casts it directly and resolves only the two children by id. Both inflate overloads pass their
 * result to bind, and any missing child ends in a NullPointerException rather than a partly filled
 * binding.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import lib.toolkit.base.R;

public final class DialogFragmentEditMultilineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout dialogCommonEditMultilineLayout;

  @NonNull
  public final TextInputLayout dialogCommonEditMultilineTextInputLayout;

  @NonNull
  public final EditText dialogCommonEditMultilineValueEdit;

  private DialogFragmentEditMultilineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogCommonEditMultilineLayout,
      @NonNull TextInputLayout dialogCommonEditMultilineTextInputLayout,
      @NonNull EditText dialogCommonEditMultilineValueEdit) {
    this.rootView = rootView;
    this.dialogCommonEditMultilineLayout = dialogCommonEditMultilineLayout;
    this.dialogCommonEditMultilineTextInputLayout = dialogCommonEditMultilineTextInputLayout;
    this.dialogCommonEditMultilineValueEdit = dialogCommonEditMultilineValueEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEditMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so the root's layout_ attributes
    // are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_edit_multiline, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditMultilineBinding bind(@NonNull View rootView) {
    // Done outside the labeled block because the root needs no lookup; a wrong root type throws
    // ClassCastException here.
    ConstraintLayout dialogCommonEditMultilineLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.dialogCommonEditMultilineTextInputLayout;
      TextInputLayout dialogCommonEditMultilineTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonEditMultilineTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dialogCommonEditMultilineValueEdit;
      // The generic lookup is cast at this assignment, so a view with this id that is not an
      // EditText throws ClassCastException rather than breaking out.
      EditText dialogCommonEditMultilineValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonEditMultilineValueEdit == null) {
        break missingId;
      }

      return new DialogFragmentEditMultilineBinding((ConstraintLayout) rootView,
          dialogCommonEditMultilineLayout, dialogCommonEditMultilineTextInputLayout,
          dialogCommonEditMultilineValueEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
