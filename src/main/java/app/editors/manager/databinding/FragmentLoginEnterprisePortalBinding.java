/*
 * Wraps the portal entry layout, a NestedScrollView root, giving typed access to a portal address
 * field with autocomplete, its wrapping TextInputLayout, two buttons, a forgot-password text view
 * and an included terms block. inflate builds the tree and calls bind; bind resolves each ID in
 * declared order and throws on the first absent one. The included terms view is not exposed
 * directly but is wrapped by IncludeLoginTermsBinding.bind, so its contents are reached through
 * the terms field.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLoginEnterprisePortalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton loginEnterpriseCreateButton;

  @NonNull
  public final MaterialTextView loginEnterpriseForgotPwdButton;

  @NonNull
  public final MaterialButton loginEnterpriseNextButton;

  /**
   * A MaterialAutoCompleteTextView rather than a plain edit, so it can show a drop-down of
   * suggestions supplied by an adapter.
   */
  @NonNull
  public final MaterialAutoCompleteTextView loginEnterprisePortalEdit;

  @NonNull
  public final TextInputLayout loginEnterprisePortalLayout;

  /**
   * Nested binding for the include with ID terms; its inner views are reached through this object.
   */
  @NonNull
  public final IncludeLoginTermsBinding terms;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private FragmentLoginEnterprisePortalBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton loginEnterpriseCreateButton,
      @NonNull MaterialTextView loginEnterpriseForgotPwdButton,
      @NonNull MaterialButton loginEnterpriseNextButton,
      @NonNull MaterialAutoCompleteTextView loginEnterprisePortalEdit,
      @NonNull TextInputLayout loginEnterprisePortalLayout, @NonNull IncludeLoginTermsBinding terms) {
    this.rootView = rootView;
    this.loginEnterpriseCreateButton = loginEnterpriseCreateButton;
    this.loginEnterpriseForgotPwdButton = loginEnterpriseForgotPwdButton;
    this.loginEnterpriseNextButton = loginEnterpriseNextButton;
    this.loginEnterprisePortalEdit = loginEnterprisePortalEdit;
    this.loginEnterprisePortalLayout = loginEnterprisePortalLayout;
    this.terms = terms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEnterprisePortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEnterprisePortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_enterprise_portal, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEnterprisePortalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // Five widget lookups run before the include; if the next button is absent, id is
    // R.id.login_enterprise_next_button, and neither the portal views nor terms are searched.
    missingId: {
      id = R.id.login_enterprise_create_button;
      MaterialButton loginEnterpriseCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterpriseCreateButton == null) {
        break missingId;
      }

      id = R.id.login_enterprise_forgot_pwd_button;
      MaterialTextView loginEnterpriseForgotPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterpriseForgotPwdButton == null) {
        break missingId;
      }

      id = R.id.login_enterprise_next_button;
      MaterialButton loginEnterpriseNextButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterpriseNextButton == null) {
        break missingId;
      }

      id = R.id.login_enterprise_portal_edit;
      MaterialAutoCompleteTextView loginEnterprisePortalEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterprisePortalEdit == null) {
        break missingId;
      }

      id = R.id.login_enterprise_portal_layout;
      TextInputLayout loginEnterprisePortalLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEnterprisePortalLayout == null) {
        break missingId;
      }

      id = R.id.terms;
      // The include's root is looked up as a plain View, because its contents are typed by the
      // nested binding.
      View terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }
      // Bound only after the null check above, so the nested bind never gets a null view.
      IncludeLoginTermsBinding binding_terms = IncludeLoginTermsBinding.bind(terms);

      // The cast requires the layout root to be a NestedScrollView, or it throws
      // ClassCastException.
      return new FragmentLoginEnterprisePortalBinding((NestedScrollView) rootView,
          loginEnterpriseCreateButton, loginEnterpriseForgotPwdButton, loginEnterpriseNextButton,
          loginEnterprisePortalEdit, loginEnterprisePortalLayout, binding_terms);
    }
    // id still names the lookup that failed; its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
