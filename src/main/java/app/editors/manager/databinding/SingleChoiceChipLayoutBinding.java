/*
 * Wraps single_choice_chip_layout, whose root is a single Chip with no bound children, so bind
 * only checks and casts the view it is given.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.editors.manager.R;

import com.google.android.material.chip.Chip;

public final class SingleChoiceChipLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Private; bind has already rejected null, so rootView is never null here.
   */
  private SingleChoiceChipLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the Chip rather than the parent, which is
    // then added by hand if attaching is requested.
    View root = inflater.inflate(R.layout.single_choice_chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceChipLayoutBinding bind(@NonNull View rootView) {
    // Annotations are not checked at runtime, so a null argument is caught here and reported as
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a Chip throws ClassCastException on this cast.
    return new SingleChoiceChipLayoutBinding((Chip) rootView);
  }
}
