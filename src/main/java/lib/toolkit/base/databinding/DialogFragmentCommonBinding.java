/*
 * Collects typed references to the seven views of the dialog_fragment_common layout, whose root is
 * a MaterialCardView: accept and cancel buttons, top and bottom title texts, two FrameLayouts and
 * a LinearLayout container. The static inflate methods build the tree from the layout and pass its
 * root to bind, which looks up every child by id in a fixed order. A binding exists only if all
 * seven are present; otherwise bind throws, so a caller holding an instance can use any field
 * without a null check.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import lib.toolkit.base.R;

public final class DialogFragmentCommonBinding implements ViewBinding {
  /**
   * The card at the top of the tree, returned by getRoot; the public fields are views beneath it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogCommonAcceptButton;

  @NonNull
  public final MaterialTextView dialogCommonBottomTitleText;

  @NonNull
  public final MaterialButton dialogCommonCancelButton;

  @NonNull
  public final FrameLayout dialogCommonFrameLayout;

  @NonNull
  public final MaterialTextView dialogCommonTopTitleText;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final FrameLayout dialogCustomLayout;

  /**
   * Private, so instances come only from bind after every child was found.
   */
  private DialogFragmentCommonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogCommonAcceptButton,
      @NonNull MaterialTextView dialogCommonBottomTitleText,
      @NonNull MaterialButton dialogCommonCancelButton,
      @NonNull FrameLayout dialogCommonFrameLayout,
      @NonNull MaterialTextView dialogCommonTopTitleText, @NonNull LinearLayout dialogContainer,
      @NonNull FrameLayout dialogCustomLayout) {
    this.rootView = rootView;
    this.dialogCommonAcceptButton = dialogCommonAcceptButton;
    this.dialogCommonBottomTitleText = dialogCommonBottomTitleText;
    this.dialogCommonCancelButton = dialogCommonCancelButton;
    this.dialogCommonFrameLayout = dialogCommonFrameLayout;
    this.dialogCommonTopTitleText = dialogCommonTopTitleText;
    this.dialogContainer = dialogContainer;
    this.dialogCustomLayout = dialogCustomLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; with attachToParent false and a null
    // parent, the card is returned detached.
    View root = inflater.inflate(R.layout.dialog_fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommonBinding bind(@NonNull View rootView) {
    // Shared across all lookups; each assignment happens just before its lookup, so after a break
    // it identifies the failing view.
    int id;
    missingId: {
      id = R.id.dialogCommonAcceptButton;
      MaterialButton dialogCommonAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonAcceptButton == null) {
        break missingId;
      }

      id = R.id.dialogCommonBottomTitleText;
      MaterialTextView dialogCommonBottomTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonBottomTitleText == null) {
        break missingId;
      }

      // Example: if the layout lacks dialogCommonCancelButton, the two earlier lookups succeed, id
      // becomes R.id.dialogCommonCancelButton, the break fires, and the message ends in
      // "id/dialogCommonCancelButton"; the four later views are not searched.
      id = R.id.dialogCommonCancelButton;
      MaterialButton dialogCommonCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogCommonFrameLayout;
      FrameLayout dialogCommonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonFrameLayout == null) {
        break missingId;
      }

      id = R.id.dialogCommonTopTitleText;
      MaterialTextView dialogCommonTopTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonTopTitleText == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialogCustomLayout;
      FrameLayout dialogCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root cast throws ClassCastException if
      // the tree's root is not a MaterialCardView.
      return new DialogFragmentCommonBinding((MaterialCardView) rootView, dialogCommonAcceptButton,
          dialogCommonBottomTitleText, dialogCommonCancelButton, dialogCommonFrameLayout,
          dialogCommonTopTitleText, dialogContainer, dialogCustomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
