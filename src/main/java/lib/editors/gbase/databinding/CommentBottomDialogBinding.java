/*
 * Binds a bottom-dialog card made of a MaterialCardView root with two FrameLayouts, a drag area
 * and a container meant to host content. inflate creates the card and bind resolves drag and then
 * fragmentContainer by id. bind returns the binding only when both are present and otherwise
 * throws naming the missing one.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentBottomDialogBinding implements ViewBinding {
  /**
   * getRoot returns the card typed as MaterialCardView, so card-specific calls need no cast by
   * callers.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout drag;

  @NonNull
  public final FrameLayout fragmentContainer;

  private CommentBottomDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout drag, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.drag = drag;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the card, not the parent that inflate would return
    // when attaching.
    View root = inflater.inflate(R.layout.comment_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag;
      // drag is looked up first, so if both ids are absent the error names drag.
      FrameLayout drag = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Both children passed their null checks; only a root that is not a MaterialCardView can
      // still fail, at this cast.
      return new CommentBottomDialogBinding((MaterialCardView) rootView, drag, fragmentContainer);
    }
    // With drag present but fragmentContainer absent, id here is R.id.fragmentContainer and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
