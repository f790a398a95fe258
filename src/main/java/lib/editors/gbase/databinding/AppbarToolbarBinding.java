/*
 * Binds the editor toolbar layout, a LinearLayout, to typed fields for its title text and fifteen
 * buttons, along with the root itself. inflate builds the tree from R.layout.appbar_toolbar and
 * calls bind, and bind can also take a tree that is already inflated, such as the included copy
 * that CommonAppbarBinding binds. bind first casts the root, then looks up the sixteen children
 * one by one, and it builds the binding only when all are found. A returned object therefore has
 * every field non-null. The first missing child produces a NullPointerException naming its id, and
 * the lookups after it do not run.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class AppbarToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appbarToolbarLayout;

  @NonNull
  public final MaterialButton printPdfButton;

  @NonNull
  public final MaterialButton toolbarAddButton;

  @NonNull
  public final MaterialButton toolbarBackButton;

  @NonNull
  public final MaterialButton toolbarCollaborationButton;

  @NonNull
  public final MaterialButton toolbarDoneButton;

  @NonNull
  public final MaterialButton toolbarDownButton;

  @NonNull
  public final MaterialButton toolbarDownload;

  @NonNull
  public final MaterialButton toolbarDrawSettingsButton;

  @NonNull
  public final MaterialButton toolbarPlayButton;

  @NonNull
  public final MaterialButton toolbarRedoButton;

  @NonNull
  public final MaterialButton toolbarSend;

  @NonNull
  public final MaterialButton toolbarSettingsButton;

  @NonNull
  public final MaterialButton toolbarTextSettingButton;

  @NonNull
  public final MaterialTextView toolbarTitleText;

  @NonNull
  public final MaterialButton toolbarUndoButton;

  @NonNull
  public final MaterialButton toolbarUpButton;

  /**
   * Takes the root twice, once as rootView and once as appbarToolbarLayout. bind passes the same
   * object for both, so code that changes one changes what the other shows.
   */
  private AppbarToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appbarToolbarLayout, @NonNull MaterialButton printPdfButton,
      @NonNull MaterialButton toolbarAddButton, @NonNull MaterialButton toolbarBackButton,
      @NonNull MaterialButton toolbarCollaborationButton, @NonNull MaterialButton toolbarDoneButton,
      @NonNull MaterialButton toolbarDownButton, @NonNull MaterialButton toolbarDownload,
      @NonNull MaterialButton toolbarDrawSettingsButton, @NonNull MaterialButton toolbarPlayButton,
      @NonNull MaterialButton toolbarRedoButton, @NonNull MaterialButton toolbarSend,
      @NonNull MaterialButton toolbarSettingsButton,
      @NonNull MaterialButton toolbarTextSettingButton, @NonNull MaterialTextView toolbarTitleText,
      @NonNull MaterialButton toolbarUndoButton, @NonNull MaterialButton toolbarUpButton) {
    this.rootView = rootView;
    this.appbarToolbarLayout = appbarToolbarLayout;
    this.printPdfButton = printPdfButton;
    this.toolbarAddButton = toolbarAddButton;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarCollaborationButton = toolbarCollaborationButton;
    this.toolbarDoneButton = toolbarDoneButton;
    this.toolbarDownButton = toolbarDownButton;
    this.toolbarDownload = toolbarDownload;
    this.toolbarDrawSettingsButton = toolbarDrawSettingsButton;
    this.toolbarPlayButton = toolbarPlayButton;
    this.toolbarRedoButton = toolbarRedoButton;
    this.toolbarSend = toolbarSend;
    this.toolbarSettingsButton = toolbarSettingsButton;
    this.toolbarTextSettingButton = toolbarTextSettingButton;
    this.toolbarTitleText = toolbarTitleText;
    this.toolbarUndoButton = toolbarUndoButton;
    this.toolbarUpButton = toolbarUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the parent only shapes the layout parameters, and the explicit
    // addView below does the attaching. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.appbar_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The cast inside this block runs before any lookup, so a root that is not a LinearLayout
    // fails with ClassCastException before any child is searched, and id is never used.
    missingId: {
      // The root view is itself the toolbar layout.
      LinearLayout appbarToolbarLayout = (LinearLayout) rootView;

      // The sixteen lookups run in this order, and id is reassigned before each. For example, if
      // toolbarSend and toolbarUpButton are both absent, id holds R.id.toolbarSend at the break,
      // so only toolbarSend is reported.
      id = R.id.printPdfButton;
      MaterialButton printPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (printPdfButton == null) {
        break missingId;
      }

      id = R.id.toolbarAddButton;
      MaterialButton toolbarAddButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddButton == null) {
        break missingId;
      }

      id = R.id.toolbarBackButton;
      MaterialButton toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbarCollaborationButton;
      MaterialButton toolbarCollaborationButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCollaborationButton == null) {
        break missingId;
      }

      id = R.id.toolbarDoneButton;
      MaterialButton toolbarDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDoneButton == null) {
        break missingId;
      }

      id = R.id.toolbarDownButton;
      MaterialButton toolbarDownButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownButton == null) {
        break missingId;
      }

      id = R.id.toolbarDownload;
      MaterialButton toolbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownload == null) {
        break missingId;
      }

      id = R.id.toolbarDrawSettingsButton;
      MaterialButton toolbarDrawSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDrawSettingsButton == null) {
        break missingId;
      }

      id = R.id.toolbarPlayButton;
      MaterialButton toolbarPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlayButton == null) {
        break missingId;
      }

      id = R.id.toolbarRedoButton;
      MaterialButton toolbarRedoButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRedoButton == null) {
        break missingId;
      }

      id = R.id.toolbarSend;
      MaterialButton toolbarSend = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSend == null) {
        break missingId;
      }

      id = R.id.toolbarSettingsButton;
      MaterialButton toolbarSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettingsButton == null) {
        break missingId;
      }

      id = R.id.toolbarTextSettingButton;
      MaterialButton toolbarTextSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextSettingButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitleText;
      // This is the only child of the sixteen that is expected to be a MaterialTextView rather
      // than a MaterialButton.
      MaterialTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R.id.toolbarUndoButton;
      MaterialButton toolbarUndoButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUndoButton == null) {
        break missingId;
      }

      id = R.id.toolbarUpButton;
      MaterialButton toolbarUpButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpButton == null) {
        break missingId;
      }

      // This is reached only when all sixteen children are present. The second cast is on the same
      // object as the earlier one, so it cannot fail once that one has passed.
      return new AppbarToolbarBinding((LinearLayout) rootView, appbarToolbarLayout, printPdfButton,
          toolbarAddButton, toolbarBackButton, toolbarCollaborationButton, toolbarDoneButton,
          toolbarDownButton, toolbarDownload, toolbarDrawSettingsButton, toolbarPlayButton,
          toolbarRedoButton, toolbarSend, toolbarSettingsButton, toolbarTextSettingButton,
          toolbarTitleText, toolbarUndoButton, toolbarUpButton);
    }
    // getResourceName turns the id of the first missing child into package:type/entry text. This
    // line is reached only through a break, and every break follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
