/*
 * Holds typed references to the five views of the fragment_login_password_recovery layout under a
 * NestedScrollView root: a button, an email text field and its TextInputLayout, a hint text and an
 * image. Creation runs from inflate to bind to the private constructor. bind resolves the views in
 * declaration order and throws a NullPointerException naming the first missing id, so a returned
 * binding never has an unset field.
 */
package app.editors.manager.databinding;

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

import app.editors.manager.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton loginPasswordRecoveryButton;

  /**
   * The editable text view; the TextInputLayout is bound separately under its own id, so both ids
   * must exist in the layout.
   */
  @NonNull
  public final TextInputEditText loginPasswordRecoveryEmailEdit;

  @NonNull
  public final TextInputLayout loginPasswordRecoveryEmailLayout;

  @NonNull
  public final TextView loginPasswordRecoveryHint;

  @NonNull
  public final ImageView loginPasswordRecoveryImage;

  private FragmentLoginPasswordRecoveryBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton loginPasswordRecoveryButton,
      @NonNull TextInputEditText loginPasswordRecoveryEmailEdit,
      @NonNull TextInputLayout loginPasswordRecoveryEmailLayout,
      @NonNull TextView loginPasswordRecoveryHint, @NonNull ImageView loginPasswordRecoveryImage) {
    // Only stores the references; all checks happen in bind before this is called.
    this.rootView = rootView;
    this.loginPasswordRecoveryButton = loginPasswordRecoveryButton;
    this.loginPasswordRecoveryEmailEdit = loginPasswordRecoveryEmailEdit;
    this.loginPasswordRecoveryEmailLayout = loginPasswordRecoveryEmailLayout;
    this.loginPasswordRecoveryHint = loginPasswordRecoveryHint;
    this.loginPasswordRecoveryImage = loginPasswordRecoveryImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordRecoveryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups start with the button. If, say, both the button and the image are missing, only
      // the button's id is reported, because the first failure leaves the block.
      id = R.id.login_password_recovery_button;
      MaterialButton loginPasswordRecoveryButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordRecoveryButton == null) {
        break missingId;
      }

      id = R.id.login_password_recovery_email_edit;
      TextInputEditText loginPasswordRecoveryEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordRecoveryEmailEdit == null) {
        break missingId;
      }

      id = R.id.login_password_recovery_email_layout;
      TextInputLayout loginPasswordRecoveryEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordRecoveryEmailLayout == null) {
        break missingId;
      }

      id = R.id.login_password_recovery_hint;
      TextView loginPasswordRecoveryHint = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordRecoveryHint == null) {
        break missingId;
      }

      id = R.id.login_password_recovery_image;
      // Last lookup; once it succeeds, all five views exist and the constructor call below cannot
      // receive null.
      ImageView loginPasswordRecoveryImage = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordRecoveryImage == null) {
        break missingId;
      }

      return new FragmentLoginPasswordRecoveryBinding((NestedScrollView) rootView,
          loginPasswordRecoveryButton, loginPasswordRecoveryEmailEdit,
          loginPasswordRecoveryEmailLayout, loginPasswordRecoveryHint, loginPasswordRecoveryImage);
    }
    // Only reached after a break, with id left at the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
