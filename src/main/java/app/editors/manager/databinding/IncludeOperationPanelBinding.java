/*
 * Binds include_operation_panel, a FrameLayout with action, cancel and create-folder buttons, to
 * typed fields. inflate creates the views, optionally attaches them, and calls bind. bind finds
 * the three buttons by id and then casts the root.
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

public final class IncludeOperationPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton operationActionButton;

  @NonNull
  public final MaterialButton operationCancelButton;

  @NonNull
  public final MaterialButton operationCreateFolderButton;

  private IncludeOperationPanelBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton operationActionButton, @NonNull MaterialButton operationCancelButton,
      @NonNull MaterialButton operationCreateFolderButton) {
    this.rootView = rootView;
    this.operationActionButton = operationActionButton;
    this.operationCancelButton = operationCancelButton;
    this.operationCreateFolderButton = operationCreateFolderButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOperationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root is neither attached nor given
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOperationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested, so the returned view is the
    // FrameLayout root itself. Attaching happens through addView, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.include_operation_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOperationPanelBinding bind(@NonNull View rootView) {
    // Lookups run action, cancel, create folder. For example, a layout without the cancel button
    // gets past the first lookup and fails at the second, with a message naming
    // operation_cancel_button.
    int id = R.id.operation_action_button;
    MaterialButton operationActionButton = ViewBindings.findChildViewById(rootView, id);
    if (operationActionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.operation_cancel_button;
    MaterialButton operationCancelButton = ViewBindings.findChildViewById(rootView, id);
    if (operationCancelButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.operation_create_folder_button;
    MaterialButton operationCreateFolderButton = ViewBindings.findChildViewById(rootView, id);
    if (operationCreateFolderButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast last, so a root that is not a FrameLayout gives ClassCastException only
    // after all three buttons were found.
    return new IncludeOperationPanelBinding((FrameLayout) rootView, operationActionButton,
        operationCancelButton, operationCreateFolderButton);
  }
}
