/*
 * Binds the docs_overlay layout: a ConstraintLayout root with one DrawView and two ScrollBar
 * children. It can be inflated on its own through inflate. It can also be bound to an overlay
 * already present in a larger tree, as DocsActivityBinding.bind does with its docsOverlay include.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.editors.gbase.ui.views.common.draw.DrawView;
import lib.editors.gbase.ui.views.common.scrolls.ScrollBar;
import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocsOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawView docsDrawView;

  /**
   * docsHorizontalScroll and docsVerticalScroll share the ScrollBar type, so only their ids tell
   * them apart in bind.
   */
  @NonNull
  public final ScrollBar docsHorizontalScroll;

  @NonNull
  public final ScrollBar docsVerticalScroll;

  private DocsOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull DrawView docsDrawView,
      @NonNull ScrollBar docsHorizontalScroll, @NonNull ScrollBar docsVerticalScroll) {
    this.rootView = rootView;
    this.docsDrawView = docsDrawView;
    this.docsHorizontalScroll = docsHorizontalScroll;
    this.docsVerticalScroll = docsVerticalScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView below is called on it.
    View root = inflater.inflate(R.layout.docs_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsOverlayBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found; id holds its id.
    int id;
    // Order matters only for the message: if both scroll bars are absent, the break happens at
    // docsHorizontalScroll, so the exception names that id and not docsVerticalScroll.
    missingId: {
      id = R.id.docsDrawView;
      DrawView docsDrawView = (DrawView) ViewBindings.findChildViewById(rootView, id);
      if (docsDrawView == null) {
        break missingId;
      }

      id = R.id.docsHorizontalScroll;
      ScrollBar docsHorizontalScroll = (ScrollBar) ViewBindings.findChildViewById(rootView, id);
      if (docsHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.docsVerticalScroll;
      ScrollBar docsVerticalScroll = (ScrollBar) ViewBindings.findChildViewById(rootView, id);
      if (docsVerticalScroll == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; when bound from DocsActivityBinding, it is the view
      // found under R.id.docsOverlay.
      return new DocsOverlayBinding((ConstraintLayout) rootView, docsDrawView, docsHorizontalScroll,
          docsVerticalScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
