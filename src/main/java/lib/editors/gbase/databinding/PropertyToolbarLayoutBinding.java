/*
 * Binds the property_toolbar_layout view tree to typed fields: a ConstraintLayout root, a left and
 * a right MaterialButton, and a MaterialTextView title. inflate builds the tree detached,
 * optionally adds it to a parent, and hands it to bind. bind looks up the three children by id in
 * a fixed order and fails on the first one that is missing.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class PropertyToolbarLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton leftButton;

  public final MaterialButton rightButton;

  public final MaterialTextView toolbarTitle;

  private PropertyToolbarLayoutBinding(ConstraintLayout rootView,
      MaterialButton leftButton, MaterialButton rightButton,
      MaterialTextView toolbarTitle) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PropertyToolbarLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PropertyToolbarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind needs, even
    // when it is then added to the parent.
    View root = inflater.inflate(R.layout.property_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so after a break out of the labeled block it still names
   * the child that was not found. The error message is built from that id.
   */
  public static PropertyToolbarLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.leftButton;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // For example, if leftButton is found but rightButton is not, id holds R.id.rightButton at
      // the break and the exception reports that resource's name.
      id = R.id.rightButton;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new PropertyToolbarLayoutBinding((ConstraintLayout) rootView, leftButton, rightButton,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
