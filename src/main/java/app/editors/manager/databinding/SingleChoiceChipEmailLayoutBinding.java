/*
 * Wraps single_choice_chip_email_layout, whose root view is itself a Chip, so the binding holds
 * only that root and bind does no child lookups.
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

public final class SingleChoiceChipEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SingleChoiceChipEmailLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceChipEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceChipEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the Chip itself is returned; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_choice_chip_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceChipEmailLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check is what turns a null argument into
    // a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a Chip fails here with ClassCastException.
    return new SingleChoiceChipEmailLayoutBinding((Chip) rootView);
  }
}
