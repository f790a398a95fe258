/*
 * Connects the sign-in creation layout, with a NestedScrollView root, to a password entry, a
 * repeat entry, a terms text view and a button. inflate builds the view tree and hands it to bind,
 * while bind alone can also wrap a tree inflated elsewhere, as long as that tree has the same IDs
 * and root type. bind resolves the six IDs in the order the fields are declared and throws on the
 * first one it cannot find, so a returned instance has every field set.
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

public final class FragmentLoginEnterpriseCreateSigninBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton loginSigninCreatePortalButton;

  @NonNull
  public final TextInputEditText loginSigninPasswordEdit;

  @NonNull
  public final TextInputLayout loginSigninPasswordLayout;

  @NonNull
  public final TextInputEditText loginSigninRepeatEdit;

  @NonNull
  public final TextInputLayout loginSigninRepeatLayout;

  @NonNull
  public final TextView loginSigninTermsInfoButton;

  /**
   * Private; bind is the only caller, and it calls this only after every argument has been looked
   * up.
   */
  private FragmentLoginEnterpriseCreateSigninBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton loginSigninCreatePortalButton,
      @NonNull TextInputEditText loginSigninPasswordEdit,
      @NonNull TextInputLayout loginSigninPasswordLayout,
      @NonNull TextInputEditText loginSigninRepeatEdit,
      @NonNull TextInputLayout loginSigninRepeatLayout,
      @NonNull TextView loginSigninTermsInfoButton) {
    this.rootView = rootView;
    this.loginSigninCreatePortalButton = loginSigninCreatePortalButton;
    this.loginSigninPasswordEdit = loginSigninPasswordEdit;
    this.loginSigninPasswordLayout = loginSigninPasswordLayout;
    this.loginSigninRepeatEdit = loginSigninRepeatEdit;
    this.loginSigninRepeatLayout = loginSigninRepeatLayout;
    this.loginSigninTermsInfoButton = loginSigninTermsInfoButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEnterpriseCreateSigninBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEnterpriseCreateSigninBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_login_enterprise_create_signin, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEnterpriseCreateSigninBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // Lookup order decides which ID gets reported; if both repeat views are absent, the repeat
    // edit is checked first, so its ID is the one in the message.
    missingId: {
      id = R.id.login_signin_create_portal_button;
      MaterialButton loginSigninCreatePortalButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSigninCreatePortalButton == null) {
        break missingId;
      }

      id = R.id.login_signin_password_edit;
      TextInputEditText loginSigninPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginSigninPasswordEdit == null) {
        break missingId;
      }

      id = R.id.login_signin_password_layout;
      TextInputLayout loginSigninPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginSigninPasswordLayout == null) {
        break missingId;
      }

      id = R.id.login_signin_repeat_edit;
      TextInputEditText loginSigninRepeatEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginSigninRepeatEdit == null) {
        break missingId;
      }

      id = R.id.login_signin_repeat_layout;
      TextInputLayout loginSigninRepeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginSigninRepeatLayout == null) {
        break missingId;
      }

      id = R.id.login_signin_terms_info_button;
      TextView loginSigninTermsInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSigninTermsInfoButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView, even after
      // all six children were found.
      return new FragmentLoginEnterpriseCreateSigninBinding((NestedScrollView) rootView,
          loginSigninCreatePortalButton, loginSigninPasswordEdit, loginSigninPasswordLayout,
          loginSigninRepeatEdit, loginSigninRepeatLayout, loginSigninTermsInfoButton);
    }
    // id still holds the ID of the failed lookup; getResourceName gives its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
