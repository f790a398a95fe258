/*
 * Exposes the views of the fragment_login_personal_portal layout as typed final fields on one
 * object rooted at a NestedScrollView. inflate creates the tree, and bind walks ten ids in a fixed
 * order, turning the social_network_layout and terms views into nested bindings of their own. The
 * first id that cannot be found ends bind with a NullPointerException carrying that id's resource
 * name. When all are found, the private constructor stores them.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLoginPersonalPortalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Named after its id, login_enterprise_forgot_pwd_button, which this layout shares with the
   * enterprise sign-in layout.
   */
  @NonNull
  public final TextView loginEnterpriseForgotPwdButton;

  @NonNull
  public final MaterialTextView loginPersonalInfoText;

  @NonNull
  public final TextInputEditText loginPersonalPortalEmailEdit;

  @NonNull
  public final TextInputLayout loginPersonalPortalEmailLayout;

  @NonNull
  public final TextInputEditText loginPersonalPortalPasswordEdit;

  @NonNull
  public final TextInputLayout loginPersonalPortalPasswordLayout;

  @NonNull
  public final MaterialButton loginPersonalSigninButton;

  @NonNull
  public final MaterialButton loginPersonalSignupButton;

  /**
   * Same binding type as the enterprise sign-in screen uses, each built from its own layout's
   * social_network_layout view.
   */
  @NonNull
  public final IncludeSocialNetworksLayoutBinding socialNetworkLayout;

  /**
   * Second nested binding, created in bind from the view with id terms.
   */
  @NonNull
  public final IncludeLoginTermsBinding terms;

  /**
   * Takes eight views and two nested bindings; bind is the only caller and passes none as null.
   */
  private FragmentLoginPersonalPortalBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView loginEnterpriseForgotPwdButton,
      @NonNull MaterialTextView loginPersonalInfoText,
      @NonNull TextInputEditText loginPersonalPortalEmailEdit,
      @NonNull TextInputLayout loginPersonalPortalEmailLayout,
      @NonNull TextInputEditText loginPersonalPortalPasswordEdit,
      @NonNull TextInputLayout loginPersonalPortalPasswordLayout,
      @NonNull MaterialButton loginPersonalSigninButton,
      @NonNull MaterialButton loginPersonalSignupButton,
      @NonNull IncludeSocialNetworksLayoutBinding socialNetworkLayout,
      @NonNull IncludeLoginTermsBinding terms) {
    this.rootView = rootView;
    this.loginEnterpriseForgotPwdButton = loginEnterpriseForgotPwdButton;
    this.loginPersonalInfoText = loginPersonalInfoText;
    this.loginPersonalPortalEmailEdit = loginPersonalPortalEmailEdit;
    this.loginPersonalPortalEmailLayout = loginPersonalPortalEmailLayout;
    this.loginPersonalPortalPasswordEdit = loginPersonalPortalPasswordEdit;
    this.loginPersonalPortalPasswordLayout = loginPersonalPortalPasswordLayout;
    this.loginPersonalSigninButton = loginPersonalSigninButton;
    this.loginPersonalSignupButton = loginPersonalSignupButton;
    this.socialNetworkLayout = socialNetworkLayout;
    this.terms = terms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPersonalPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and its layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPersonalPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the NestedScrollView itself, and bind and
    // its cast receive the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login_personal_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPersonalPortalBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Order of lookups follows the field order. For example, a layout lacking both
      // login_personal_info_text and terms reports only login_personal_info_text.
      id = R.id.login_enterprise_forgot_pwd_button;
      TextView loginEnterpriseForgotPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterpriseForgotPwdButton == null) {
        break missingId;
      }

      id = R.id.login_personal_info_text;
      MaterialTextView loginPersonalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalInfoText == null) {
        break missingId;
      }

      id = R.id.login_personal_portal_email_edit;
      TextInputEditText loginPersonalPortalEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalPortalEmailEdit == null) {
        break missingId;
      }

      id = R.id.login_personal_portal_email_layout;
      TextInputLayout loginPersonalPortalEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalPortalEmailLayout == null) {
        break missingId;
      }

      id = R.id.login_personal_portal_password_edit;
      TextInputEditText loginPersonalPortalPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalPortalPasswordEdit == null) {
        break missingId;
      }

      id = R.id.login_personal_portal_password_layout;
      TextInputLayout loginPersonalPortalPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalPortalPasswordLayout == null) {
        break missingId;
      }

      id = R.id.login_personal_signin_button;
      MaterialButton loginPersonalSigninButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalSigninButton == null) {
        break missingId;
      }

      id = R.id.login_personal_signup_button;
      MaterialButton loginPersonalSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalSignupButton == null) {
        break missingId;
      }

      id = R.id.social_network_layout;
      View socialNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkLayout == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found and before terms is looked up,
      // so this call runs even when terms later turns out to be missing.
      IncludeSocialNetworksLayoutBinding binding_socialNetworkLayout = IncludeSocialNetworksLayoutBinding.bind(socialNetworkLayout);

      id = R.id.terms;
      // Like social_network_layout, looked up as a plain View and wrapped in its own binding on
      // the next line.
      View terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }
      IncludeLoginTermsBinding binding_terms = IncludeLoginTermsBinding.bind(terms);

      // The root cast assumes a NestedScrollView root, matching the field and getRoot types.
      return new FragmentLoginPersonalPortalBinding((NestedScrollView) rootView,
          loginEnterpriseForgotPwdButton, loginPersonalInfoText, loginPersonalPortalEmailEdit,
          loginPersonalPortalEmailLayout, loginPersonalPortalPasswordEdit,
          loginPersonalPortalPasswordLayout, loginPersonalSigninButton, loginPersonalSignupButton,
          binding_socialNetworkLayout, binding_terms);
    }
    // id holds the id of the lookup that broke out; getResourceName renders it as package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
