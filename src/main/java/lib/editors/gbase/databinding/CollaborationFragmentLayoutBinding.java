/*
 * Gives typed access to a collaboration screen built from four arrow-style settings rows held in a
 * FrameLayout root. inflate creates the tree, and bind resolves each row by id in a fixed order
 * and wraps it in SettingImageArrowItemLayoutBinding. bind then either builds the instance or
 * throws naming the first row it could not find.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means bind is the only way to get an instance, and it builds one only
 * after all four rows are found.
 */
public final class CollaborationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four row fields share one nested binding type, so each row exposes the same set of inner
   * views through its own binding.
   */
  @NonNull
  public final SettingImageArrowItemLayoutBinding commentItem;

  @NonNull
  public final SettingImageArrowItemLayoutBinding reviewItem;

  @NonNull
  public final SettingImageArrowItemLayoutBinding shareItem;

  @NonNull
  public final SettingImageArrowItemLayoutBinding usersItem;

  private CollaborationFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SettingImageArrowItemLayoutBinding commentItem,
      @NonNull SettingImageArrowItemLayoutBinding reviewItem,
      @NonNull SettingImageArrowItemLayoutBinding shareItem,
      @NonNull SettingImageArrowItemLayoutBinding usersItem) {
    this.rootView = rootView;
    this.commentItem = commentItem;
    this.reviewItem = reviewItem;
    this.shareItem = shareItem;
    this.usersItem = usersItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollaborationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollaborationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params match the container while inflate
    // still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.collaboration_fragment_layout, parent, false);
    // When attachToParent is true the parent must not be null; addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollaborationFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, breaking out of this block leaves the failing
    // row's id for the message below.
    missingId: {
      id = R.id.commentItem;
      View commentItem = ViewBindings.findChildViewById(rootView, id);
      if (commentItem == null) {
        break missingId;
      }
      // The row view is passed on whole; its inner children are looked up by the nested binding,
      // which can fail on its own terms.
      SettingImageArrowItemLayoutBinding binding_commentItem = SettingImageArrowItemLayoutBinding.bind(commentItem);

      id = R.id.reviewItem;
      View reviewItem = ViewBindings.findChildViewById(rootView, id);
      if (reviewItem == null) {
        break missingId;
      }
      SettingImageArrowItemLayoutBinding binding_reviewItem = SettingImageArrowItemLayoutBinding.bind(reviewItem);

      id = R.id.shareItem;
      View shareItem = ViewBindings.findChildViewById(rootView, id);
      if (shareItem == null) {
        break missingId;
      }
      SettingImageArrowItemLayoutBinding binding_shareItem = SettingImageArrowItemLayoutBinding.bind(shareItem);

      id = R.id.usersItem;
      View usersItem = ViewBindings.findChildViewById(rootView, id);
      if (usersItem == null) {
        break missingId;
      }
      SettingImageArrowItemLayoutBinding binding_usersItem = SettingImageArrowItemLayoutBinding.bind(usersItem);

      // The FrameLayout cast is the one place a wrong root type would surface, as a
      // ClassCastException rather than the missing-view error.
      return new CollaborationFragmentLayoutBinding((FrameLayout) rootView, binding_commentItem,
          binding_reviewItem, binding_shareItem, binding_usersItem);
    }
    // If commentItem and reviewItem are found but shareItem is not, id is R.id.shareItem here and
    // usersItem is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
