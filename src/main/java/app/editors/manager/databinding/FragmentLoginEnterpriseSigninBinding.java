/*
 * Wraps the views of the fragment_login_enterprise_signin layout in one object with a typed public
 * field per view. Both inflate methods build the view tree and pass its root to bind, which looks
 * up each required view by id in turn and then calls the private constructor. If any view is
 * missing, bind throws instead of returning a partial object, so every field of a returned
 * instance is set. The social network area is held as its own nested binding, built from the view
 * found under that id.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginEnterpriseSigninBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCheckBox ldapCheckbox;

  @NonNull
  public final TextView loginEnterpriseForgotPwdButton;

  @NonNull
  public final TextInputEditText loginEnterprisePortalEmailEdit;

  @NonNull
  public final TextInputLayout loginEnterprisePortalEmailLayout;

  @NonNull
  public final TextInputEditText loginEnterprisePortalPasswordEdit;

  @NonNull
  public final TextInputLayout loginEnterprisePortalPasswordLayout;

  @NonNull
  public final MaterialButton loginEnterpriseSigninButton;

  @NonNull
  public final MaterialButton loginEnterpriseSignonButton;

  /**
   * Unlike the other fields this is a binding, not a view; its own fields reach the views inside
   * the social_network_layout subtree.
   */
  @NonNull
  public final IncludeSocialNetworksLayoutBinding socialNetworkLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentLoginEnterpriseSigninBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCheckBox ldapCheckbox, @NonNull TextView loginEnterpriseForgotPwdButton,
      @NonNull TextInputEditText loginEnterprisePortalEmailEdit,
      @NonNull TextInputLayout loginEnterprisePortalEmailLayout,
      @NonNull TextInputEditText loginEnterprisePortalPasswordEdit,
      @NonNull TextInputLayout loginEnterprisePortalPasswordLayout,
      @NonNull MaterialButton loginEnterpriseSigninButton,
      @NonNull MaterialButton loginEnterpriseSignonButton,
      @NonNull IncludeSocialNetworksLayoutBinding socialNetworkLayout) {
    this.rootView = rootView;
    this.ldapCheckbox = ldapCheckbox;
    this.loginEnterpriseForgotPwdButton = loginEnterpriseForgotPwdButton;
    this.loginEnterprisePortalEmailEdit = loginEnterprisePortalEmailEdit;
    this.loginEnterprisePortalEmailLayout = loginEnterprisePortalEmailLayout;
    this.loginEnterprisePortalPasswordEdit = loginEnterprisePortalPasswordEdit;
    this.loginEnterprisePortalPasswordLayout = loginEnterprisePortalPasswordLayout;
    this.loginEnterpriseSigninButton = loginEnterpriseSigninButton;
    this.loginEnterpriseSignonButton = loginEnterpriseSignonButton;
    this.socialNetworkLayout = socialNetworkLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEnterpriseSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes have no parent to build
    // LayoutParams from, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEnterpriseSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent is only used to create fitting
    // LayoutParams, and attaching is done by addView below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login_enterprise_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEnterpriseSigninBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Views are looked up in a fixed order, and the first one not found ends the search, so only
      // that single id is reported even if others are missing too.
      id = R.id.ldapCheckbox;
      MaterialCheckBox ldapCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ldapCheckbox == null) {
        break missingId;
      }

      id = R.id.login_enterprise_forgot_pwd_button;
      TextView loginEnterpriseForgotPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterpriseForgotPwdButton == null) {
        break missingId;
      }

      id = R.id.login_enterprise_portal_email_edit;
      TextInputEditText loginEnterprisePortalEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterprisePortalEmailEdit == null) {
        break missingId;
      }

      id = R.id.login_enterprise_portal_email_layout;
      TextInputLayout loginEnterprisePortalEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterprisePortalEmailLayout == null) {
        break missingId;
      }

      id = R.id.login_enterprise_portal_password_edit;
      TextInputEditText loginEnterprisePortalPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterprisePortalPasswordEdit == null) {
        break missingId;
      }

      id = R.id.login_enterprise_portal_password_layout;
      TextInputLayout loginEnterprisePortalPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterprisePortalPasswordLayout == null) {
        break missingId;
      }

      id = R.id.login_enterprise_signin_button;
      MaterialButton loginEnterpriseSigninButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterpriseSigninButton == null) {
        break missingId;
      }

      id = R.id.login_enterprise_signon_button;
      MaterialButton loginEnterpriseSignonButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterpriseSignonButton == null) {
        break missingId;
      }

      id = R.id.social_network_layout;
      // Looked up as a plain View; its typed children are reached through the nested binding
      // created from it on the next line.
      View socialNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkLayout == null) {
        break missingId;
      }
      IncludeSocialNetworksLayoutBinding binding_socialNetworkLayout = IncludeSocialNetworksLayoutBinding.bind(socialNetworkLayout);

      // The cast requires the passed root to be a NestedScrollView; any other root type fails here
      // with a ClassCastException after all lookups have succeeded.
      return new FragmentLoginEnterpriseSigninBinding((NestedScrollView) rootView, ldapCheckbox,
          loginEnterpriseForgotPwdButton, loginEnterprisePortalEmailEdit,
          loginEnterprisePortalEmailLayout, loginEnterprisePortalPasswordEdit,
          loginEnterprisePortalPasswordLayout, loginEnterpriseSigninButton,
          loginEnterpriseSignonButton, binding_socialNetworkLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if the sign-on button is absent, the message names login_enterprise_signon_button
    // as a package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
