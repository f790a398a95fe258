/*
 * Binds a progress layout whose ConstraintLayout root, also exposed as container, holds one
 * circular progress indicator. bind casts the root, looks up progressIndicator and throws naming
 * that id if it is missing. The caller inflates the layout and passes its root in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private ProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type throws ClassCastException rather than
      // the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.progressIndicator;
      // A root that is not a ViewGroup has no children to search. This lookup then returns null,
      // and the error names progressIndicator.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ProgressBinding((ConstraintLayout) rootView, container, progressIndicator);
    }
    // progressIndicator is the only id this block can break on, so it is the only name this
    // message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
