/*
 * Exposes the action_popup_item_topbar layout, a LinearLayout row with a backButton MaterialButton
 * and a title TextView, as a holder object. inflate builds the views and hands the root to bind,
 * which resolves each child by id and throws if any is missing.
 */
package lib.toolkit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.toolkit.base.R;

public final class ActionPopupItemTopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView title;

  private ActionPopupItemTopbarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPopupItemTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPopupItemTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; when attachToParent is true the root is added
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.action_popup_item_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPopupItemTopbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backButton is checked first, so if both children are missing the error names backButton,
      // because the break leaves before the title lookup.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActionPopupItemTopbarBinding((LinearLayout) rootView, backButton, title);
    }
    // Maps the id remembered in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
