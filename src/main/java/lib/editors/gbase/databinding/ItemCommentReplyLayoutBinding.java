/*
 * Wraps the item_comment_reply_layout, a ConstraintLayout with an avatar subtree, a
 * MaterialButton, three MaterialTextViews and a divider. It has the same shape as the larger
 * comment binding but without doneButton or quote. inflate builds the tree and bind checks the
 * children one by one, wrapping the avatar and divider in nested bindings. The first missing child
 * ends in a NullPointerException that names its resource id.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class ItemCommentReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the avatar subtree; its inner views are reached through this binding's
   * fields.
   */
  @NonNull
  public final ProfileAvatarLayoutBinding avatarLayout;

  @NonNull
  public final MaterialButton contextButton;

  @NonNull
  public final MaterialTextView date;

  /**
   * Nested binding over the divider view, not the raw View.
   */
  @NonNull
  public final ViewLineSeparatorBinding divider;

  @NonNull
  public final MaterialTextView textData;

  @NonNull
  public final MaterialTextView userName;

  /**
   * Private; only bind creates instances, once every required view is found.
   */
  private ItemCommentReplyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileAvatarLayoutBinding avatarLayout,
      @NonNull MaterialButton contextButton, @NonNull MaterialTextView date,
      @NonNull ViewLineSeparatorBinding divider, @NonNull MaterialTextView textData,
      @NonNull MaterialTextView userName) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.contextButton = contextButton;
    this.date = date;
    this.divider = divider;
    this.textData = textData;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_comment_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in this order: avatarLayout, contextButton, date, divider, textData, userName.
    // For example, if only userName is missing, the five earlier views are found and both nested
    // bindings are built, yet the method still throws with id holding R.id.userName.
    missingId: {
      id = R.id.avatarLayout;
      View avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }
      ProfileAvatarLayoutBinding binding_avatarLayout = ProfileAvatarLayoutBinding.bind(avatarLayout);

      id = R.id.contextButton;
      MaterialButton contextButton = ViewBindings.findChildViewById(rootView, id);
      if (contextButton == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider binding is built before textData and userName are checked.
      ViewLineSeparatorBinding binding_divider = ViewLineSeparatorBinding.bind(divider);

      id = R.id.textData;
      MaterialTextView textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      id = R.id.userName;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemCommentReplyLayoutBinding((ConstraintLayout) rootView, binding_avatarLayout,
          contextButton, date, binding_divider, textData, userName);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
