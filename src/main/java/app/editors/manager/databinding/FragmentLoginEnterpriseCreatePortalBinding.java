/*
 * Connects the portal-creation form layout, a NestedScrollView root, to four labelled text inputs
 * and one button, so fragment code can read and configure them without lookups of its own. Each
 * input is a pair: the TextInputEditText that holds the typed text and the TextInputLayout around
 * it, which in the Material library carries the hint and any error display. inflate creates the
 * view tree and passes it to bind; bind checks all nine IDs in declared order, constructs the
 * object only if every one resolves, and otherwise throws naming the first absent ID. The fields
 * are final, so an instance stays tied to the same view tree.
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

public final class FragmentLoginEnterpriseCreatePortalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed text is read from the edit fields, while hints and errors belong to the matching
   * TextInputLayout fields.
   */
  @NonNull
  public final TextInputEditText loginCreatePortalAddressEdit;

  @NonNull
  public final TextInputLayout loginCreatePortalAddressEditLayout;

  @NonNull
  public final TextInputEditText loginCreatePortalEmailEdit;

  @NonNull
  public final TextInputLayout loginCreatePortalEmailLayout;

  @NonNull
  public final TextInputEditText loginCreatePortalFirstNameEdit;

  @NonNull
  public final TextInputLayout loginCreatePortalFirstNameLayout;

  @NonNull
  public final TextInputEditText loginCreatePortalLastNameEdit;

  @NonNull
  public final TextInputLayout loginCreatePortalLastNameLayout;

  /**
   * Its ID, login_signin_create_portal_button, is also used by the sign-in creation layout, but
   * each binding resolves it only in its own view tree.
   */
  @NonNull
  public final MaterialButton loginSigninCreatePortalButton;

  /**
   * Private so instances only come from bind, which has already found every argument.
   */
  private FragmentLoginEnterpriseCreatePortalBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText loginCreatePortalAddressEdit,
      @NonNull TextInputLayout loginCreatePortalAddressEditLayout,
      @NonNull TextInputEditText loginCreatePortalEmailEdit,
      @NonNull TextInputLayout loginCreatePortalEmailLayout,
      @NonNull TextInputEditText loginCreatePortalFirstNameEdit,
      @NonNull TextInputLayout loginCreatePortalFirstNameLayout,
      @NonNull TextInputEditText loginCreatePortalLastNameEdit,
      @NonNull TextInputLayout loginCreatePortalLastNameLayout,
      @NonNull MaterialButton loginSigninCreatePortalButton) {
    this.rootView = rootView;
    this.loginCreatePortalAddressEdit = loginCreatePortalAddressEdit;
    this.loginCreatePortalAddressEditLayout = loginCreatePortalAddressEditLayout;
    this.loginCreatePortalEmailEdit = loginCreatePortalEmailEdit;
    this.loginCreatePortalEmailLayout = loginCreatePortalEmailLayout;
    this.loginCreatePortalFirstNameEdit = loginCreatePortalFirstNameEdit;
    this.loginCreatePortalFirstNameLayout = loginCreatePortalFirstNameLayout;
    this.loginCreatePortalLastNameEdit = loginCreatePortalLastNameEdit;
    this.loginCreatePortalLastNameLayout = loginCreatePortalLastNameLayout;
    this.loginSigninCreatePortalButton = loginSigninCreatePortalButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEnterpriseCreatePortalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEnterpriseCreatePortalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_login_enterprise_create_portal, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same ID checks apply whichever one is used.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEnterpriseCreatePortalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor straight to the error
    // path, with id holding the last assigned ID; a missing email layout leaves id equal to
    // R.id.login_create_portal_email_layout, and the five later lookups never run.
    missingId: {
      // id is assigned before each lookup so that the error path can report the view that was not
      // found.
      id = R.id.login_create_portal_address_edit;
      TextInputEditText loginCreatePortalAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginCreatePortalAddressEdit == null) {
        break missingId;
      }

      id = R.id.login_create_portal_address_edit_layout;
      TextInputLayout loginCreatePortalAddressEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginCreatePortalAddressEditLayout == null) {
        break missingId;
      }

      id = R.id.login_create_portal_email_edit;
      TextInputEditText loginCreatePortalEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginCreatePortalEmailEdit == null) {
        break missingId;
      }

      id = R.id.login_create_portal_email_layout;
      TextInputLayout loginCreatePortalEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginCreatePortalEmailLayout == null) {
        break missingId;
      }

      id = R.id.login_create_portal_first_name_edit;
      TextInputEditText loginCreatePortalFirstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginCreatePortalFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.login_create_portal_first_name_layout;
      TextInputLayout loginCreatePortalFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginCreatePortalFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.login_create_portal_last_name_edit;
      TextInputEditText loginCreatePortalLastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginCreatePortalLastNameEdit == null) {
        break missingId;
      }

      id = R.id.login_create_portal_last_name_layout;
      TextInputLayout loginCreatePortalLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginCreatePortalLastNameLayout == null) {
        break missingId;
      }

      id = R.id.login_signin_create_portal_button;
      MaterialButton loginSigninCreatePortalButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSigninCreatePortalButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast still requires the layout root to
      // be a NestedScrollView.
      return new FragmentLoginEnterpriseCreatePortalBinding((NestedScrollView) rootView,
          loginCreatePortalAddressEdit, loginCreatePortalAddressEditLayout,
          loginCreatePortalEmailEdit, loginCreatePortalEmailLayout, loginCreatePortalFirstNameEdit,
          loginCreatePortalFirstNameLayout, loginCreatePortalLastNameEdit,
          loginCreatePortalLastNameLayout, loginSigninCreatePortalButton);
    }
    // Converts the numeric ID into its full resource name so that the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate needs a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
