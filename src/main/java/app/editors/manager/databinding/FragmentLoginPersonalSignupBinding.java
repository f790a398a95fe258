/*
 * Holds typed references to the personal sign-up layout's views: an email input, its wrapping
 * input layout, a sign-up button and an included terms section. Callers either call inflate, which
 * builds the layout and hands its root to bind, or call bind on a view already inflated from that
 * layout. bind resolves every required view once and throws if any is absent. After that the
 * instance is a fixed set of references, read through getRoot and the public fields.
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

public final class FragmentLoginPersonalSignupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText loginPersonalPortalEmailEdit;

  @NonNull
  public final TextInputLayout loginPersonalPortalEmailLayout;

  @NonNull
  public final MaterialButton loginPersonalSignupButton;

  @NonNull
  public final IncludeLoginTermsBinding terms;

  private FragmentLoginPersonalSignupBinding(@NonNull final NestedScrollView rootView,
      @NonNull final TextInputEditText loginPersonalPortalEmailEdit,
      @NonNull final TextInputLayout loginPersonalPortalEmailLayout,
      @NonNull final MaterialButton loginPersonalSignupButton,
      @NonNull final IncludeLoginTermsBinding terms) {
    this.rootView = rootView;
    this.loginPersonalPortalEmailEdit = loginPersonalPortalEmailEdit;
    this.loginPersonalPortalEmailLayout = loginPersonalPortalEmailLayout;
    this.loginPersonalSignupButton = loginPersonalSignupButton;
    this.terms = terms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPersonalSignupBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPersonalSignupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built from it. Attaching is
    // done separately so the inflater returns the new root itself, which bind needs, rather than
    // the parent. parent must be non-null whenever attachToParent is true, since addView is called
    // on it.
    final View root = inflater.inflate(R.layout.fragment_login_personal_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPersonalSignupBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a lookup returns null, the break
    // leaves id naming that view, and the code after the block turns it into a resource name for
    // the exception.
    missingId: {
      id = R.id.login_personal_portal_email_edit;
      final TextInputEditText loginPersonalPortalEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalPortalEmailEdit == null) {
        break missingId;
      }

      id = R.id.login_personal_portal_email_layout;
      final TextInputLayout loginPersonalPortalEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalPortalEmailLayout == null) {
        break missingId;
      }

      id = R.id.login_personal_signup_button;
      final MaterialButton loginPersonalSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPersonalSignupButton == null) {
        break missingId;
      }

      id = R.id.terms;
      final View terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }
      // The include is found as a plain View, and its own binding class's bind turns it into the
      // typed object stored in terms.
      final IncludeLoginTermsBinding binding_terms = IncludeLoginTermsBinding.bind(terms);

      return new FragmentLoginPersonalSignupBinding((NestedScrollView) rootView, loginPersonalPortalEmailEdit, loginPersonalPortalEmailLayout, loginPersonalSignupButton, binding_terms);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
