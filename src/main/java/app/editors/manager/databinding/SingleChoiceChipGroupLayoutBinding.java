/*
 * Binds single_choice_chip_group_layout: a LinearLayout root with a ChipGroup and a title
 * TextView. inflate builds the tree unattached and calls bind. bind resolves chipGroup, then
 * chipGroupTitle, and throws a NullPointerException naming the first id it cannot find.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.chip.ChipGroup;

public final class SingleChoiceChipGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same chipGroup id is looked up by ShareInviteFragmentLayoutBinding; each lookup starts
   * from its own root, so the two bindings search separate trees.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView chipGroupTitle;

  private SingleChoiceChipGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull TextView chipGroupTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipGroupTitle = chipGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceChipGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceChipGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root rather than the parent; the parent is only used for
    // layout params here and is attached to below when requested.
    View root = inflater.inflate(R.layout.single_choice_chip_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceChipGroupLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // If both children are missing, the message names chipGroup, because it is checked before
      // the title.
      id = R.id.chipGroupTitle;
      TextView chipGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SingleChoiceChipGroupLayoutBinding((LinearLayout) rootView, chipGroup,
          chipGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
