/*
 * Binds include_login_terms, a LinearLayout with a checkbox and a text view, to typed fields: bind
 * finds both children by id and wraps them together with the root.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class IncludeLoginTermsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox termsCheckbox;

  @NonNull
  public final MaterialTextView termsTextView;

  private IncludeLoginTermsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox termsCheckbox, @NonNull MaterialTextView termsTextView) {
    this.rootView = rootView;
    this.termsCheckbox = termsCheckbox;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which is what bind casts. Attaching is
    // done below with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_login_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginTermsBinding bind(@NonNull View rootView) {
    int id = R.id.terms_checkbox;
    MaterialCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
    if (termsCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only if the checkbox was found, so a layout lacking both views reports just
    // terms_checkbox.
    id = R.id.termsTextView;
    MaterialTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
    if (termsTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast happens last, after both children are known to exist.
    return new IncludeLoginTermsBinding((LinearLayout) rootView, termsCheckbox, termsTextView);
  }
}
