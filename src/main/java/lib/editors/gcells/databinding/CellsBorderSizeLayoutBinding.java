/*
 * Binds the cells_border_size_layout tree, a FrameLayout holding three radio buttons, to typed
 * fields. inflate builds the tree and always ends in bind. bind finds the medium, thick and thin
 * buttons by id in that order and either returns the binding or throws naming the first button it
 * could not find.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gcells.R;

public final class CellsBorderSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton mediumRadioButton;

  @NonNull
  public final RadioButton thickRadioButton;

  @NonNull
  public final RadioButton thinRadioButton;

  private CellsBorderSizeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton mediumRadioButton, @NonNull RadioButton thickRadioButton,
      @NonNull RadioButton thinRadioButton) {
    this.rootView = rootView;
    this.mediumRadioButton = mediumRadioButton;
    this.thickRadioButton = thickRadioButton;
    this.thinRadioButton = thinRadioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellsBorderSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellsBorderSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through the addView call below, never by the inflater, so there is
    // one attachment path. That path needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cells_border_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellsBorderSizeLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // For example, if mediumRadioButton is found but thickRadioButton is not, id is left at
    // R.id.thickRadioButton, and the thin lookup never runs.
    missingId: {
      id = R.id.mediumRadioButton;
      RadioButton mediumRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mediumRadioButton == null) {
        break missingId;
      }

      id = R.id.thickRadioButton;
      RadioButton thickRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thickRadioButton == null) {
        break missingId;
      }

      id = R.id.thinRadioButton;
      RadioButton thinRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thinRadioButton == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new CellsBorderSizeLayoutBinding((FrameLayout) rootView, mediumRadioButton,
          thickRadioButton, thinRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
