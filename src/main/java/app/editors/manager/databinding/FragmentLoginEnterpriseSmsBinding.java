/*
 * Gives typed access to the five views of the fragment_login_enterprise_sms layout, whose root is
 * a NestedScrollView. The inflate methods create the view tree and hand its root to bind. bind
 * finds each view by id, stops at the first one that is absent and reports it by resource name,
 * and otherwise passes all of them to the private constructor.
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
import app.editors.manager.ui.views.edits.BaseEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLoginEnterpriseSmsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton loginSmsCodeChangeNumberButton;

  /**
   * The layout must declare this id with BaseEditText or a subclass, since the generic lookup
   * result is assigned to this type.
   */
  @NonNull
  public final BaseEditText loginSmsCodeEdit;

  @NonNull
  public final MaterialTextView loginSmsCodeNumberText;

  @NonNull
  public final MaterialButton loginSmsCodeSendAgainButton;

  @NonNull
  public final MaterialTextView loginSmsCodeTitleText;

  private FragmentLoginEnterpriseSmsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton loginSmsCodeChangeNumberButton,
      @NonNull BaseEditText loginSmsCodeEdit,
      @NonNull MaterialTextView loginSmsCodeNumberText,
      @NonNull MaterialButton loginSmsCodeSendAgainButton,
      @NonNull MaterialTextView loginSmsCodeTitleText) {
    this.rootView = rootView;
    this.loginSmsCodeChangeNumberButton = loginSmsCodeChangeNumberButton;
    this.loginSmsCodeEdit = loginSmsCodeEdit;
    this.loginSmsCodeNumberText = loginSmsCodeNumberText;
    this.loginSmsCodeSendAgainButton = loginSmsCodeSendAgainButton;
    this.loginSmsCodeTitleText = loginSmsCodeTitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEnterpriseSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEnterpriseSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_enterprise_sms, parent, false);
    // Adding here, rather than letting the inflater attach, keeps root equal to the layout's own
    // root view, which bind and getRoot rely on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEnterpriseSmsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Each assignment to id comes before its lookup, so when the block is left early, id names the
    // view that was not found.
    missingId: {
      id = R.id.login_sms_code_change_number_button;
      MaterialButton loginSmsCodeChangeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCodeChangeNumberButton == null) {
        break missingId;
      }

      id = R.id.login_sms_code_edit;
      BaseEditText loginSmsCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCodeEdit == null) {
        break missingId;
      }

      id = R.id.login_sms_code_number_text;
      MaterialTextView loginSmsCodeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCodeNumberText == null) {
        break missingId;
      }

      id = R.id.login_sms_code_send_again_button;
      MaterialButton loginSmsCodeSendAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCodeSendAgainButton == null) {
        break missingId;
      }

      id = R.id.login_sms_code_title_text;
      MaterialTextView loginSmsCodeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCodeTitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast assumes the layout
      // root is a NestedScrollView.
      return new FragmentLoginEnterpriseSmsBinding((NestedScrollView) rootView,
          loginSmsCodeChangeNumberButton, loginSmsCodeEdit, loginSmsCodeNumberText,
          loginSmsCodeSendAgainButton, loginSmsCodeTitleText);
    }
    // getResourceName turns the numeric id into a readable name such as
    // package:id/login_sms_code_title_text, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
