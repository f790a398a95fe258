/*
 * Wraps the inflated footer layout, a constraint layout holding a circular progress indicator, so
 * callers reach both views as typed fields instead of looking them up. Both inflate overloads
 * inflate the layout resource and hand the view to bind, which checks the one required child and
 * builds the instance; bind also works on a view inflated elsewhere.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ListExplorerFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout listExplorerFooterLayout;

  @NonNull
  public final CircularProgressIndicator listExplorerFooterProgress;

  private ListExplorerFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listExplorerFooterLayout,
      @NonNull CircularProgressIndicator listExplorerFooterProgress) {
    this.rootView = rootView;
    this.listExplorerFooterLayout = listExplorerFooterLayout;
    this.listExplorerFooterProgress = listExplorerFooterProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExplorerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExplorerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent still supplies
    // layout params, and then adds the view by hand below. Passing true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_explorer_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExplorerFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error code after it, with id still
    // holding the ID being looked up at that moment.
    missingId: {
      // The root itself is the layout field, so this cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      ConstraintLayout listExplorerFooterLayout = (ConstraintLayout) rootView;

      id = R.id.list_explorer_footer_progress;
      CircularProgressIndicator listExplorerFooterProgress = ViewBindings.findChildViewById(rootView, id);
      if (listExplorerFooterProgress == null) {
        break missingId;
      }

      return new ListExplorerFooterBinding((ConstraintLayout) rootView, listExplorerFooterLayout,
          listExplorerFooterProgress);
    }
    // Turns the numeric ID into its resource name so the message names the missing view, for
    // example one ending in id/list_explorer_footer_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
