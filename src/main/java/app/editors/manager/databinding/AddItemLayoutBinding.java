/*
 * Binds the add_item_layout views to typed fields. inflate builds the view tree and hands its root
 * to bind. bind checks that the one required child exists and wraps both views in a holder whose
 * fields never change. The root LinearLayout is both what getRoot returns and accountsAddLayout,
 * so callers reach the same view through either name.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class AddItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountsAddLayout;

  @NonNull
  public final MaterialTextView title;

  private AddItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountsAddLayout, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.accountsAddLayout = accountsAddLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from
    // parent without adding the view to it. The view is then added on the next line only when
    // attachToParent is true, so it is attached at most once.
    View root = inflater.inflate(R.layout.add_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemLayoutBinding bind(@NonNull View rootView) {
    // The root itself is this view, so it is cast rather than searched for, because the lookup
    // below only scans the root's children. A root of any other type fails here with
    // ClassCastException.
    LinearLayout accountsAddLayout = (LinearLayout) rootView;

    int id = R.id.title;
    MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AddItemLayoutBinding((LinearLayout) rootView, accountsAddLayout, title);
  }
}
