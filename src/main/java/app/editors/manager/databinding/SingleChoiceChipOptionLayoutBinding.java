/*
 * Wraps single_choice_chip_option_layout, a layout made of one Chip, so the binding stores that
 * root alone and bind performs no id lookups.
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

public final class SingleChoiceChipOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Reachable only through bind, which guarantees a non-null Chip.
   */
  private SingleChoiceChipOptionLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceChipOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceChipOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the Chip itself; attaching it to the parent is done
    // afterwards and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.single_choice_chip_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceChipOptionLayoutBinding bind(@NonNull View rootView) {
    // This explicit check gives a null argument a NullPointerException with the message rootView
    // instead of a failure further in.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any type other than Chip throws ClassCastException here.
    return new SingleChoiceChipOptionLayoutBinding((Chip) rootView);
  }
}
