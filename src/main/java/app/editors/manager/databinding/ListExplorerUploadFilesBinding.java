/*
 * Binds the upload row: a constraint layout with a cancel button, two text views for the file name
 * and progress text, a linear progress bar, and an included icon view that gets its own nested
 * binding. inflate resolves the layout and delegates to bind, which looks up each child in a fixed
 * order and stops at the first one missing. The icon view is bound through
 * ViewIconSelectableBinding.bind, so that layout's own required children must be present too, or
 * its exception surfaces from here.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ListExplorerUploadFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton listExplorerUploadFileCancel;

  @NonNull
  public final ConstraintLayout listExplorerUploadFileLayout;

  @NonNull
  public final MaterialTextView listExplorerUploadFileName;

  @NonNull
  public final MaterialTextView listExplorerUploadFileProgress;

  @NonNull
  public final LinearProgressIndicator uploadFileProgressBar;

  /**
   * Nested binding for the included icon view rather than a raw view, giving access to its image,
   * layout and mask children.
   */
  @NonNull
  public final ViewIconSelectableBinding viewIconSelectableLayout;

  private ListExplorerUploadFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton listExplorerUploadFileCancel,
      @NonNull ConstraintLayout listExplorerUploadFileLayout,
      @NonNull MaterialTextView listExplorerUploadFileName,
      @NonNull MaterialTextView listExplorerUploadFileProgress,
      @NonNull LinearProgressIndicator uploadFileProgressBar,
      @NonNull ViewIconSelectableBinding viewIconSelectableLayout) {
    this.rootView = rootView;
    this.listExplorerUploadFileCancel = listExplorerUploadFileCancel;
    this.listExplorerUploadFileLayout = listExplorerUploadFileLayout;
    this.listExplorerUploadFileName = listExplorerUploadFileName;
    this.listExplorerUploadFileProgress = listExplorerUploadFileProgress;
    this.uploadFileProgressBar = uploadFileProgressBar;
    this.viewIconSelectableLayout = viewIconSelectableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExplorerUploadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExplorerUploadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation never attaches directly; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_explorer_upload_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExplorerUploadFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so the thrown message names the first missing child in
      // this order; if both the name and the progress text are missing, only
      // list_explorer_upload_file_name is reported.
      id = R.id.list_explorer_upload_file_cancel;
      MaterialButton listExplorerUploadFileCancel = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerUploadFileCancel == null) {
        break missingId;
      }

      // The root is reused as the layout field; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      ConstraintLayout listExplorerUploadFileLayout = (ConstraintLayout) rootView;

      id = R.id.list_explorer_upload_file_name;
      MaterialTextView listExplorerUploadFileName = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerUploadFileName == null) {
        break missingId;
      }

      id = R.id.list_explorer_upload_file_progress;
      MaterialTextView listExplorerUploadFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerUploadFileProgress == null) {
        break missingId;
      }

      id = R.id.upload_file_progress_bar;
      LinearProgressIndicator uploadFileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileProgressBar == null) {
        break missingId;
      }

      id = R.id.view_icon_selectable_layout;
      // Fetched as a plain View because its concrete type comes from the included layout; a null
      // here fails before the nested bind is tried.
      View viewIconSelectableLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewIconSelectableLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the missing icon child, and
      // that exception leaves this method without passing through the error code below.
      ViewIconSelectableBinding binding_viewIconSelectableLayout = ViewIconSelectableBinding.bind(viewIconSelectableLayout);

      return new ListExplorerUploadFilesBinding((ConstraintLayout) rootView,
          listExplorerUploadFileCancel, listExplorerUploadFileLayout, listExplorerUploadFileName,
          listExplorerUploadFileProgress, uploadFileProgressBar, binding_viewIconSelectableLayout);
    }
    // Resolves the ID of the first missing child to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
