/*
 * Ties the phone entry layout, a NestedScrollView root, to a country input and a number input,
 * each with its wrapping TextInputLayout, plus a send button. Both inflate overloads inflate
 * R.layout.fragment_login_enterprise_phone and call bind, which resolves the five children by ID
 * in declared order. A single absent child stops construction with an exception naming that child,
 * so no partly filled binding is ever returned.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginEnterprisePhoneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText loginPhoneCountryEdit;

  @NonNull
  public final TextInputLayout loginPhoneCountryLayout;

  @NonNull
  public final TextInputEditText loginPhoneNumberEdit;

  @NonNull
  public final TextInputLayout loginPhoneNumberLayout;

  @NonNull
  public final MaterialButton loginPhoneSendButton;

  /**
   * Private so that instances only come out of bind.
   */
  private FragmentLoginEnterprisePhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText loginPhoneCountryEdit,
      @NonNull TextInputLayout loginPhoneCountryLayout,
      @NonNull TextInputEditText loginPhoneNumberEdit,
      @NonNull TextInputLayout loginPhoneNumberLayout, @NonNull MaterialButton loginPhoneSendButton) {
    this.rootView = rootView;
    this.loginPhoneCountryEdit = loginPhoneCountryEdit;
    this.loginPhoneCountryLayout = loginPhoneCountryLayout;
    this.loginPhoneNumberEdit = loginPhoneNumberEdit;
    this.loginPhoneNumberLayout = loginPhoneNumberLayout;
    this.loginPhoneSendButton = loginPhoneSendButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEnterprisePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEnterprisePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login_enterprise_phone, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEnterprisePhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // If only loginPhoneSendButton is absent, the first four lookups pass, id ends as
    // R.id.login_phone_send_button, and the break skips the constructor.
    missingId: {
      id = R.id.login_phone_country_edit;
      TextInputEditText loginPhoneCountryEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCountryEdit == null) {
        break missingId;
      }

      id = R.id.login_phone_country_layout;
      TextInputLayout loginPhoneCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCountryLayout == null) {
        break missingId;
      }

      id = R.id.login_phone_number_edit;
      TextInputEditText loginPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.login_phone_number_layout;
      TextInputLayout loginPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.login_phone_send_button;
      MaterialButton loginPhoneSendButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneSendButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentLoginEnterprisePhoneBinding((NestedScrollView) rootView,
          loginPhoneCountryEdit, loginPhoneCountryLayout, loginPhoneNumberEdit,
          loginPhoneNumberLayout, loginPhoneSendButton);
    }
    // Turns the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
