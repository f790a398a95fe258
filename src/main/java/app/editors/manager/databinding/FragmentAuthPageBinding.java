/*
 * Holds typed references to the views of the fragment_auth_page layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes its root to bind, or calls bind directly on a root inflated elsewhere. bind looks up each
 * view by id and stops at the first required view it cannot find, throwing with that view's
 * resource name. Only authPageLayout may be null. Every field is final and set once by the private
 * constructor, so an instance reflects the view tree as it was when bind ran.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

/**
 * @noinspection ALL
 */
public final class FragmentAuthPageBinding implements ViewBinding {
  /**
   * The layout root, typed as NestedScrollView because bind casts the view it receives to that
   * class; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView authPageHeader;

  @NonNull
  public final ImageView authPageImage;

  @NonNull
  public final MaterialTextView authPageInfo;

  /**
   * Nullable because bind looks it up without a null check, so a layout without auth_page_layout
   * still binds and leaves this null.
   */
  @Nullable
  public final LinearLayout authPageLayout;

  @NonNull
  public final MaterialTextView authPageStep;

  @NonNull
  public final TextInputEditText authSecretKeyEditText;

  @NonNull
  public final TextInputLayout authSecretKeyLayout;

  @NonNull
  public final MaterialButton confirmButton;

  private FragmentAuthPageBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView authPageHeader, @NonNull ImageView authPageImage,
      @NonNull MaterialTextView authPageInfo, @Nullable LinearLayout authPageLayout,
      @NonNull MaterialTextView authPageStep, @NonNull TextInputEditText authSecretKeyEditText,
      @NonNull TextInputLayout authSecretKeyLayout, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.authPageHeader = authPageHeader;
    this.authPageImage = authPageImage;
    this.authPageInfo = authPageInfo;
    this.authPageLayout = authPageLayout;
    this.authPageStep = authPageStep;
    this.authSecretKeyEditText = authSecretKeyEditText;
    this.authSecretKeyLayout = authSecretKeyLayout;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand below, because
    // LayoutInflater.inflate returns the parent rather than the inflated root when it attaches,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_auth_page, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. Breaking out of this block leaves the failed id there
    // for the message after the block. Lookups run in field order, so when several views are
    // missing only the first is reported.
    missingId: {
      id = R.id.auth_page_header;
      MaterialTextView authPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (authPageHeader == null) {
        break missingId;
      }

      id = R.id.auth_page_image;
      ImageView authPageImage = ViewBindings.findChildViewById(rootView, id);
      if (authPageImage == null) {
        break missingId;
      }

      id = R.id.auth_page_info;
      MaterialTextView authPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (authPageInfo == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      LinearLayout authPageLayout = ViewBindings.findChildViewById(rootView, R.id.auth_page_layout);

      id = R.id.auth_page_step;
      MaterialTextView authPageStep = ViewBindings.findChildViewById(rootView, id);
      if (authPageStep == null) {
        break missingId;
      }

      id = R.id.auth_secret_key_edit_text;
      TextInputEditText authSecretKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (authSecretKeyEditText == null) {
        break missingId;
      }

      id = R.id.auth_secret_key_layout;
      TextInputLayout authSecretKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (authSecretKeyLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView; that case never
      // reaches the missing-view message.
      return new FragmentAuthPageBinding((NestedScrollView) rootView, authPageHeader, authPageImage,
          authPageInfo, authPageLayout, authPageStep, authSecretKeyEditText, authSecretKeyLayout,
          confirmButton);
    }
    // Reached only through a break. For example, if auth_page_step is absent, id holds
    // R.id.auth_page_step and the message ends with its full name in the package:id/auth_page_step
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
