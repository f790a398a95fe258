/*
 * Binds the dialog_form layout, a NestedScrollView holding a title, a description, login and
 * password fields with their layouts, two buttons and two included sub-layouts. inflate creates
 * the view tree and hands its root to bind. bind finds each id in order and throws naming the
 * first id that is absent. For the two includes, bind locates each include's root and passes it to
 * that include's own bind method, keeping the nested binding as a field. The result exposes each
 * view as a public final field and the scroll view through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textview.MaterialTextView;

public final class DialogFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Built by passing the view found at input_include to ImageButtonBarBinding.bind. The include's
   * inner views are reached through this nested object.
   */
  @NonNull
  public final ImageButtonBarBinding inputInclude;

  @NonNull
  public final CheckBoxRowBinding buttonsInclude;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private DialogFormBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordLayout, @NonNull MaterialButton confirmButton,
      @NonNull MaterialButton cancelButton, @NonNull ImageButtonBarBinding inputInclude,
      @NonNull CheckBoxRowBinding buttonsInclude) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.inputInclude = inputInclude;
    this.buttonsInclude = buttonsInclude;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a NestedScrollView. The cast happens only at the final return, so a missing
   * id is reported before a wrong root type would be. A root that is not a ViewGroup fails at the
   * first lookup, and the message names form_title.
   */
  @NonNull
  public static DialogFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.form_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.loginEdit;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.buttonDismiss;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.input_include;
      // Only a plain View is needed to locate the include. Its concrete type is left to the nested
      // bind.
      View inputIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (inputIncludeView == null) {
        break missingId;
      }
      // The nested bind runs before buttons_include is checked, so any exception it raises comes
      // ahead of a missing buttons_include.
      ImageButtonBarBinding inputInclude = ImageButtonBarBinding.bind(inputIncludeView);

      id = R.id.buttons_include;
      View buttonsIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsIncludeView == null) {
        break missingId;
      }
      CheckBoxRowBinding buttonsInclude = CheckBoxRowBinding.bind(buttonsIncludeView);

      return new DialogFormBinding((NestedScrollView) rootView, titleText, subtitleText, emailInput,
          emailLayout, passwordInput, passwordLayout, confirmButton, cancelButton, inputInclude,
          buttonsInclude);
    }
    // id holds the last id tried, so the message names the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root's layout attributes have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. A non-null parent still lets the inflater build matching layout params for that
    // root.
    View root = inflater.inflate(R.layout.dialog_form, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any other root passed to bind.
    return bind(root);
  }
}
