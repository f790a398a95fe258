/*
 * Holds typed references to the views of the docs_activity layout, so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout and passes its root
 * to bind, or callers can call bind directly on a view tree that already exists. bind looks up all
 * thirteen child views by id in field order and wraps the docsOverlay subtree in its own
 * DocsOverlayBinding. Only then does it call the private constructor, so a returned binding never
 * holds a null field. The fields are final and point into the same tree that getRoot returns.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lib.editors.docs.view.DocNativeView;
import lib.editors.gbase.ui.views.common.ComposeToolbar;
import lib.editors.gbase.ui.views.common.QuickPanelView;
import lib.editors.gbase.ui.views.compose.EditorsContextMenuView;
import lib.editors.gdocs.R;
import lib.editors.gdocs.ui.views.forms.FillFormView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView aiAssistantPanel;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ComposeToolbar composeToolbar;

  @NonNull
  public final EditorsContextMenuView contextMenuOverlay;

  /**
   * A nested binding rather than a raw view, so the overlay's draw view and scroll bars are
   * reached as docsOverlay.docsDrawView and so on, and its root as docsOverlay.getRoot().
   */
  @NonNull
  public final DocsOverlayBinding docsOverlay;

  @NonNull
  public final DocNativeView docsView;

  @NonNull
  public final FloatingActionButton editModeFloatingActionButton;

  @NonNull
  public final FillFormView fillFormView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final QuickPanelView quickPanel;

  @NonNull
  public final FrameLayout sideFragmentContainer;

  @NonNull
  public final CardView wordCounterLayout;

  @NonNull
  public final TextView wordCounterTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DocsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView aiAssistantPanel, @NonNull Barrier bottomBarrier,
      @NonNull ComposeToolbar composeToolbar, @NonNull EditorsContextMenuView contextMenuOverlay,
      @NonNull DocsOverlayBinding docsOverlay, @NonNull DocNativeView docsView,
      @NonNull FloatingActionButton editModeFloatingActionButton,
      @NonNull FillFormView fillFormView, @NonNull FrameLayout fragmentContainer,
      @NonNull QuickPanelView quickPanel, @NonNull FrameLayout sideFragmentContainer,
      @NonNull CardView wordCounterLayout, @NonNull TextView wordCounterTextView) {
    this.rootView = rootView;
    this.aiAssistantPanel = aiAssistantPanel;
    this.bottomBarrier = bottomBarrier;
    this.composeToolbar = composeToolbar;
    this.contextMenuOverlay = contextMenuOverlay;
    this.docsOverlay = docsOverlay;
    this.docsView = docsView;
    this.editModeFloatingActionButton = editModeFloatingActionButton;
    this.fillFormView = fillFormView;
    this.fragmentContainer = fragmentContainer;
    this.quickPanel = quickPanel;
    this.sideFragmentContainer = sideFragmentContainer;
    this.wordCounterLayout = wordCounterLayout;
    this.wordCounterTextView = wordCounterTextView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static DocsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching is done
    // separately by addView. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.docs_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks stop at the first absent view: if bottomBarrier were missing, id would still hold
   * R.id.bottomBarrier at the break, and the message would end with that id's full resource name.
   * A child of the wrong class fails with a ClassCastException at its cast instead.
   */
  @NonNull
  public static DocsActivityBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found; id holds its id.
    int id;
    missingId: {
      id = R.id.aiAssistantPanel;
      ComposeView aiAssistantPanel = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantPanel == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.composeToolbar;
      ComposeToolbar composeToolbar = (ComposeToolbar) ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
        break missingId;
      }

      id = R.id.contextMenuOverlay;
      EditorsContextMenuView contextMenuOverlay = (EditorsContextMenuView) ViewBindings.findChildViewById(rootView, id);
      if (contextMenuOverlay == null) {
        break missingId;
      }

      id = R.id.docsOverlay;
      // Fetched as a plain View because it is only handed to DocsOverlayBinding.bind below.
      View docsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (docsOverlay == null) {
        break missingId;
      }
      // The overlay is bound before docsView is checked, so an absent view inside the overlay
      // throws from DocsOverlayBinding.bind with that inner view's id, even if later outer views
      // are also absent.
      DocsOverlayBinding binding_docsOverlay = DocsOverlayBinding.bind(docsOverlay);

      id = R.id.docsView;
      DocNativeView docsView = (DocNativeView) ViewBindings.findChildViewById(rootView, id);
      if (docsView == null) {
        break missingId;
      }

      id = R.id.editModeFloatingActionButton;
      FloatingActionButton editModeFloatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (editModeFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.fillFormView;
      FillFormView fillFormView = (FillFormView) ViewBindings.findChildViewById(rootView, id);
      if (fillFormView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.quickPanel;
      QuickPanelView quickPanel = (QuickPanelView) ViewBindings.findChildViewById(rootView, id);
      if (quickPanel == null) {
        break missingId;
      }

      id = R.id.sideFragmentContainer;
      FrameLayout sideFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideFragmentContainer == null) {
        break missingId;
      }

      id = R.id.wordCounterLayout;
      CardView wordCounterLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (wordCounterLayout == null) {
        break missingId;
      }

      id = R.id.wordCounterTextView;
      TextView wordCounterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wordCounterTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DocsActivityBinding((ConstraintLayout) rootView, aiAssistantPanel, bottomBarrier,
          composeToolbar, contextMenuOverlay, binding_docsOverlay, docsView,
          editModeFloatingActionButton, fillFormView, fragmentContainer, quickPanel,
          sideFragmentContainer, wordCounterLayout, wordCounterTextView);
    }
    // Runs only after a break; getResourceName turns the int id into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
