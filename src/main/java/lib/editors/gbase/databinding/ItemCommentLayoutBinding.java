/*
 * Wraps the item_comment_layout, a ConstraintLayout that holds four MaterialTextViews, two
 * MaterialButtons, an avatar subtree and a divider. inflate builds the tree, and bind walks the
 * required children in a fixed order, wrapping the avatar and divider views in their own nested
 * bindings. The first missing child stops the walk with a NullPointerException that names its id.
 * Otherwise every field is filled, and the binding hands the views to whatever code populates
 * them.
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

public final class ItemCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the avatar subtree, so its inner views are reached through this object's
   * fields and not through this class.
   */
  @NonNull
  public final ProfileAvatarLayoutBinding avatarLayout;

  @NonNull
  public final MaterialButton contextButton;

  @NonNull
  public final MaterialTextView date;

  /**
   * Nested binding over the divider view, built the same way as the avatar binding.
   */
  @NonNull
  public final ViewLineSeparatorBinding divider;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialTextView quote;

  @NonNull
  public final MaterialTextView textData;

  @NonNull
  public final MaterialTextView userName;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ItemCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileAvatarLayoutBinding avatarLayout,
      @NonNull MaterialButton contextButton, @NonNull MaterialTextView date,
      @NonNull ViewLineSeparatorBinding divider, @NonNull MaterialButton doneButton,
      @NonNull MaterialTextView quote, @NonNull MaterialTextView textData,
      @NonNull MaterialTextView userName) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.contextButton = contextButton;
    this.date = date;
    this.divider = divider;
    this.doneButton = doneButton;
    this.quote = quote;
    this.textData = textData;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. With attachToParent true the parent
    // must be non-null, because addView is called on it.
    final View root = inflater.inflate(R.layout.item_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in this order: avatarLayout, contextButton, date, divider, doneButton, quote,
    // textData, userName. id is set before each one, so if date is missing, id holds R.id.date at
    // the break and the five later views are never searched.
    missingId: {
      id = R.id.avatarLayout;
      View avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }
      // The avatar binding is built as soon as its view is found, so
      // ProfileAvatarLayoutBinding.bind runs before any of the remaining lookups.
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
      // The divider is wrapped right after its lookup, before doneButton is checked.
      ViewLineSeparatorBinding binding_divider = ViewLineSeparatorBinding.bind(divider);

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.quote;
      MaterialTextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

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
      return new ItemCommentLayoutBinding((ConstraintLayout) rootView, binding_avatarLayout,
          contextButton, date, binding_divider, doneButton, quote, textData, userName);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
