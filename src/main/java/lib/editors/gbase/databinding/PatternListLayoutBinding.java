/*
 * Wraps the pattern_list_layout, a FrameLayout root with one required RecyclerView,
 * themeColorsList. inflate builds the tree and bind looks up that list by id. If it is absent, a
 * NullPointerException naming the id is thrown.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;

public final class PatternListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is named after the view's id in this layout. It holds the one RecyclerView found
   * there.
   */
  @NonNull
  public final RecyclerView themeColorsList;

  private PatternListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView themeColorsList) {
    this.rootView = rootView;
    this.themeColorsList = themeColorsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true the root is added to
    // parent, which must be non-null.
    final View root = inflater.inflate(R.layout.pattern_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The only required lookup. A failure leaves id as R.id.themeColorsList for the message.
    missingId: {
      id = R.id.themeColorsList;
      RecyclerView themeColorsList = ViewBindings.findChildViewById(rootView, id);
      if (themeColorsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PatternListLayoutBinding((FrameLayout) rootView, themeColorsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
