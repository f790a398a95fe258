/*
 * Gives field access to the list_explorer_action_menu layout, whose root is a CoordinatorLayout
 * holding nine LinearLayout rows, two MaterialTextView labels and a nested separator. inflate
 * creates the tree and passes it to bind. bind checks twelve child ids in declaration order and
 * wraps the last one in its own ViewLineSeparatorBinding. Only bind calls the private constructor,
 * so an instance exists only when every lookup succeeded.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class ListExplorerActionMenuBinding implements ViewBinding {
  /**
   * The root type here is CoordinatorLayout, not ConstraintLayout, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout listExplorerActionDocs;

  @NonNull
  public final LinearLayout listExplorerActionDocsFromPhoto;

  @NonNull
  public final LinearLayout listExplorerActionFolder;

  @NonNull
  public final LinearLayout listExplorerActionImport;

  /**
   * This label is looked up separately from listExplorerActionImport, so both ids must be present
   * for bind to succeed.
   */
  @NonNull
  public final MaterialTextView listExplorerActionImportText;

  @NonNull
  public final LinearLayout listExplorerActionPhoto;

  @NonNull
  public final LinearLayout listExplorerActionPresentation;

  @NonNull
  public final LinearLayout listExplorerActionSheet;

  @NonNull
  public final LinearLayout listExplorerActionStorage;

  @NonNull
  public final LinearLayout listExplorerActionUpload;

  @NonNull
  public final MaterialTextView listExplorerActionUploadText;

  /**
   * Typed as a binding rather than a view: the separator found by id is wrapped by
   * ViewLineSeparatorBinding.bind, so its contents are reached through this object.
   */
  @NonNull
  public final ViewLineSeparatorBinding viewLineSeparatorStorage;

  /**
   * Receives already-resolved references from bind; the twelve children are stored unchanged
   * alongside the root.
   */
  private ListExplorerActionMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout listExplorerActionDocs,
      @NonNull LinearLayout listExplorerActionDocsFromPhoto,
      @NonNull LinearLayout listExplorerActionFolder,
      @NonNull LinearLayout listExplorerActionImport,
      @NonNull MaterialTextView listExplorerActionImportText,
      @NonNull LinearLayout listExplorerActionPhoto,
      @NonNull LinearLayout listExplorerActionPresentation,
      @NonNull LinearLayout listExplorerActionSheet, @NonNull LinearLayout listExplorerActionStorage,
      @NonNull LinearLayout listExplorerActionUpload,
      @NonNull MaterialTextView listExplorerActionUploadText,
      @NonNull ViewLineSeparatorBinding viewLineSeparatorStorage) {
    this.rootView = rootView;
    this.listExplorerActionDocs = listExplorerActionDocs;
    this.listExplorerActionDocsFromPhoto = listExplorerActionDocsFromPhoto;
    this.listExplorerActionFolder = listExplorerActionFolder;
    this.listExplorerActionImport = listExplorerActionImport;
    this.listExplorerActionImportText = listExplorerActionImportText;
    this.listExplorerActionPhoto = listExplorerActionPhoto;
    this.listExplorerActionPresentation = listExplorerActionPresentation;
    this.listExplorerActionSheet = listExplorerActionSheet;
    this.listExplorerActionStorage = listExplorerActionStorage;
    this.listExplorerActionUpload = listExplorerActionUpload;
    this.listExplorerActionUploadText = listExplorerActionUploadText;
    this.viewLineSeparatorStorage = viewLineSeparatorStorage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExplorerActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExplorerActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; true with a null
    // parent cannot be attached.
    View root = inflater.inflate(R.layout.list_explorer_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExplorerActionMenuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier being tried, so any break reports the first absent view among
    // the twelve, in the order listed below.
    missingId: {
      id = R.id.list_explorer_action_docs;
      LinearLayout listExplorerActionDocs = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionDocs == null) {
        break missingId;
      }

      id = R.id.list_explorer_action_docs_from_photo;
      LinearLayout listExplorerActionDocsFromPhoto = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionDocsFromPhoto == null) {
        break missingId;
      }

      id = R.id.list_explorer_action_folder;
      LinearLayout listExplorerActionFolder = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionFolder == null) {
        break missingId;
      }

      id = R.id.list_explorer_action_import;
      LinearLayout listExplorerActionImport = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionImport == null) {
        break missingId;
      }

      id = R.id.list_explorer_action_import_text;
      MaterialTextView listExplorerActionImportText = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionImportText == null) {
        break missingId;
      }

      id = R.id.list_explorer_action_photo;
      LinearLayout listExplorerActionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionPhoto == null) {
        break missingId;
      }

      id = R.id.list_explorer_action_presentation;
      LinearLayout listExplorerActionPresentation = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionPresentation == null) {
        break missingId;
      }

      id = R.id.list_explorer_action_sheet;
      LinearLayout listExplorerActionSheet = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionSheet == null) {
        break missingId;
      }

      id = R.id.list_explorer_action_storage;
      LinearLayout listExplorerActionStorage = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionStorage == null) {
        break missingId;
      }

      id = R.id.list_explorer_action_upload;
      LinearLayout listExplorerActionUpload = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionUpload == null) {
        break missingId;
      }

      id = R.id.list_explorer_action_upload_text;
      MaterialTextView listExplorerActionUploadText = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerActionUploadText == null) {
        break missingId;
      }

      id = R.id.view_line_separator_storage;
      // Looked up as a plain View because only its presence is checked here; typed access is left
      // to the nested bind on the next line.
      View viewLineSeparatorStorage = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparatorStorage == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above and receives the separator view as
      // its own root.
      ViewLineSeparatorBinding binding_view_line_separator_storage = ViewLineSeparatorBinding.bind(viewLineSeparatorStorage);

      // The cast assumes a CoordinatorLayout root; any other root type throws ClassCastException
      // after all lookups have passed.
      return new ListExplorerActionMenuBinding((CoordinatorLayout) rootView,
          listExplorerActionDocs, listExplorerActionDocsFromPhoto, listExplorerActionFolder,
          listExplorerActionImport, listExplorerActionImportText, listExplorerActionPhoto,
          listExplorerActionPresentation, listExplorerActionSheet, listExplorerActionStorage,
          listExplorerActionUpload, listExplorerActionUploadText,
          binding_view_line_separator_storage);
    }
    // Only reachable by a break; id names the lookup that returned null, and getResourceName
    // supplies its readable form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
