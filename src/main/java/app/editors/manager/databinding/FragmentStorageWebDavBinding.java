/*
 * Binds the WebDAV storage form, a FrameLayout root holding two text views, a connect button and
 * four text inputs for server, login, password and title. Each input is exposed both as its
 * TextInputEditText and as its TextInputLayout wrapper. inflate builds the tree from
 * R.layout.fragment_storage_web_dav and passes it to bind. bind fetches all eleven children in a
 * fixed order and throws NullPointerException with the resource name of the first one missing. The
 * private constructor stores them in final fields, so each instance refers to exactly one view
 * tree.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentStorageWebDavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton connectButton;

  @NonNull
  public final MaterialTextView storageInfoSecond;

  @NonNull
  public final MaterialTextView storageInfoTitle;

  /**
   * The edit field and the layout below it are separate lookups with separate IDs, and both must
   * be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText storageWebDavLoginEdit;

  @NonNull
  public final TextInputLayout storageWebDavLoginLayout;

  @NonNull
  public final TextInputEditText storageWebDavPasswordEdit;

  @NonNull
  public final TextInputLayout storageWebDavPasswordLayout;

  @NonNull
  public final TextInputEditText storageWebDavServerEdit;

  @NonNull
  public final TextInputLayout storageWebDavServerLayout;

  @NonNull
  public final TextInputEditText storageWebDavTitleEdit;

  @NonNull
  public final TextInputLayout storageWebDavTitleLayout;

  /**
   * Parameter order matches the field order and the lookup order in bind; several arguments share
   * a type, so a swap here would still compile and bind the wrong view to a field.
   */
  private FragmentStorageWebDavBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton connectButton, @NonNull MaterialTextView storageInfoSecond,
      @NonNull MaterialTextView storageInfoTitle, @NonNull TextInputEditText storageWebDavLoginEdit,
      @NonNull TextInputLayout storageWebDavLoginLayout,
      @NonNull TextInputEditText storageWebDavPasswordEdit,
      @NonNull TextInputLayout storageWebDavPasswordLayout,
      @NonNull TextInputEditText storageWebDavServerEdit,
      @NonNull TextInputLayout storageWebDavServerLayout,
      @NonNull TextInputEditText storageWebDavTitleEdit,
      @NonNull TextInputLayout storageWebDavTitleLayout) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.storageInfoSecond = storageInfoSecond;
    this.storageInfoTitle = storageInfoTitle;
    this.storageWebDavLoginEdit = storageWebDavLoginEdit;
    this.storageWebDavLoginLayout = storageWebDavLoginLayout;
    this.storageWebDavPasswordEdit = storageWebDavPasswordEdit;
    this.storageWebDavPasswordLayout = storageWebDavPasswordLayout;
    this.storageWebDavServerEdit = storageWebDavServerEdit;
    this.storageWebDavServerLayout = storageWebDavServerLayout;
    this.storageWebDavTitleEdit = storageWebDavTitleEdit;
    this.storageWebDavTitleLayout = storageWebDavTitleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageWebDavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageWebDavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized for parent but not attached during inflation; the addView below attaches
    // it, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_storage_web_dav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageWebDavBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the eleven checks skips the constructor and reaches the throw with id
    // holding the failed lookup. Because checks run in order, if connectButton and
    // storageInfoSecond are present but storageInfoTitle is absent, the message names
    // storageInfoTitle.
    missingId: {
      id = R.id.connectButton;
      MaterialButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.storageInfoSecond;
      MaterialTextView storageInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (storageInfoSecond == null) {
        break missingId;
      }

      id = R.id.storageInfoTitle;
      MaterialTextView storageInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageInfoTitle == null) {
        break missingId;
      }

      // From here the inputs come in edit and layout pairs, with each edit field looked up before
      // its wrapping layout.
      id = R.id.storage_web_dav_login_edit;
      TextInputEditText storageWebDavLoginEdit = ViewBindings.findChildViewById(rootView, id);
      if (storageWebDavLoginEdit == null) {
        break missingId;
      }

      id = R.id.storage_web_dav_login_layout;
      TextInputLayout storageWebDavLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageWebDavLoginLayout == null) {
        break missingId;
      }

      id = R.id.storage_web_dav_password_edit;
      TextInputEditText storageWebDavPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (storageWebDavPasswordEdit == null) {
        break missingId;
      }

      id = R.id.storage_web_dav_password_layout;
      TextInputLayout storageWebDavPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageWebDavPasswordLayout == null) {
        break missingId;
      }

      id = R.id.storage_web_dav_server_edit;
      TextInputEditText storageWebDavServerEdit = ViewBindings.findChildViewById(rootView, id);
      if (storageWebDavServerEdit == null) {
        break missingId;
      }

      id = R.id.storage_web_dav_server_layout;
      TextInputLayout storageWebDavServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageWebDavServerLayout == null) {
        break missingId;
      }

      id = R.id.storage_web_dav_title_edit;
      TextInputEditText storageWebDavTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (storageWebDavTitleEdit == null) {
        break missingId;
      }

      id = R.id.storage_web_dav_title_layout;
      TextInputLayout storageWebDavTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageWebDavTitleLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException, and
      // only after all eleven lookups have succeeded.
      return new FragmentStorageWebDavBinding((FrameLayout) rootView, connectButton,
          storageInfoSecond, storageInfoTitle, storageWebDavLoginEdit, storageWebDavLoginLayout,
          storageWebDavPasswordEdit, storageWebDavPasswordLayout, storageWebDavServerEdit,
          storageWebDavServerLayout, storageWebDavTitleEdit, storageWebDavTitleLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name, and
    // throws Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
