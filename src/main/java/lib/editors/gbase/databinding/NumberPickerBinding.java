/*
 * Wraps the number_picker layout, a LinearLayoutCompat root holding a platform NumberPicker and an
 * AppCompatTextView. inflate builds the tree. bind looks up numberPicker first and then
 * numberPickerTextView, and throws a NullPointerException naming the first one it cannot find.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;

public final class NumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the framework android.widget.NumberPicker, so its range and value calls are the
   * platform's own.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final AppCompatTextView numberPickerTextView;

  private NumberPickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NumberPicker numberPicker, @NonNull AppCompatTextView numberPickerTextView) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.numberPickerTextView = numberPickerTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is updated before each lookup. If numberPicker is found but the text view is not, id
    // holds R.id.numberPickerTextView at the break, so the message names the text view.
    missingId: {
      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.numberPickerTextView;
      AppCompatTextView numberPickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new NumberPickerBinding((LinearLayoutCompat) rootView, numberPicker,
          numberPickerTextView);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
