/*
 * Binds the storage connect form: a ScrollView root containing a title text field, its
 * TextInputLayout wrapper and a save button. inflate builds the tree from
 * R.layout.fragment_storage_connect and delegates to bind. bind fetches the three views by ID in a
 * fixed order and throws NullPointerException for the first one missing. The fields are final and
 * set once, so a binding stays tied to the tree it was built from, and a new tree needs a new bind
 * call.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentStorageConnectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton storageConnectSave;

  @NonNull
  public final TextInputEditText storageConnectTitleEdit;

  @NonNull
  public final TextInputLayout storageConnectTitleLayout;

  private FragmentStorageConnectBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton storageConnectSave,
      @NonNull TextInputEditText storageConnectTitleEdit,
      @NonNull TextInputLayout storageConnectTitleLayout) {
    this.rootView = rootView;
    this.storageConnectSave = storageConnectSave;
    this.storageConnectTitleEdit = storageConnectTitleEdit;
    this.storageConnectTitleLayout = storageConnectTitleLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // without adding it; the explicit addView then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_storage_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageConnectBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only route to the throw below. id is updated before every
    // lookup, so it names whichever view was not found; for example, if the save button exists but
    // the edit field does not, the message names storage_connect_title_edit.
    missingId: {
      id = R.id.storage_connect_save;
      MaterialButton storageConnectSave = ViewBindings.findChildViewById(rootView, id);
      if (storageConnectSave == null) {
        break missingId;
      }

      id = R.id.storage_connect_title_edit;
      TextInputEditText storageConnectTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (storageConnectTitleEdit == null) {
        break missingId;
      }

      id = R.id.storage_connect_title_layout;
      TextInputLayout storageConnectTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageConnectTitleLayout == null) {
        break missingId;
      }

      return new FragmentStorageConnectBinding((ScrollView) rootView, storageConnectSave,
          storageConnectTitleEdit, storageConnectTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
