/*
 * Binds the dialog_input layout, a NestedScrollView holding an input field with its layout, a
 * message, a help icon and two buttons. inflate builds the view tree and passes its root to bind.
 * bind looks up six ids in order and either returns a binding with every field set or throws
 * naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Only bind reaches this constructor, and only with all six views present.
   */
  private DialogInputBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton submitButton, @NonNull TextInputEditText inputField,
      @NonNull TextInputLayout inputLayout, @NonNull TextView messageText,
      @NonNull ImageView helpIcon, @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.messageText = messageText;
    this.helpIcon = helpIcon;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * If rootView is not a ViewGroup, the first lookup finds nothing and the error names buttonOk. A
   * ViewGroup of the wrong type passes the lookups and then fails at the NestedScrollView cast in
   * the return.
   */
  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonOk;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new DialogInputBinding((NestedScrollView) rootView, submitButton, inputField,
          inputLayout, messageText, helpIcon, cancelButton);
    }
    // id is left at the failing lookup. For example, when the four earlier views exist but tooltip
    // does not, the message names tooltip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the dialog's root. The optional parent is
    // only used to build layout params for it.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
