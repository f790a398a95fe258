/*
 * Binds the forms app bar layout, whose root is a ConstraintLayout, to typed fields for its two
 * navigation buttons, its check box, its radio button and its text. inflate builds the tree from
 * R.layout.appbar_forms_layout and calls bind. bind also serves a tree that is already inflated,
 * such as the included copy that CommonAppbarBinding passes in. Construction happens only after
 * every child is found, so every field of a returned binding is non-null.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class AppbarFormsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MaterialTextView formsText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final RadioButton radioButton;

  private AppbarFormsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull CheckBox checkbox,
      @NonNull MaterialTextView formsText, @NonNull MaterialButton nextButton,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkbox = checkbox;
    this.formsText = formsText;
    this.nextButton = nextButton;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarFormsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarFormsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attaching is left to the check below. That
    // check needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appbar_forms_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarFormsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups go backButton, checkbox, formsText, nextButton, then radioButton. If
      // backButton and nextButton are both missing, id still holds R.id.backButton when the block
      // is left, so the error reports backButton.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.formsText;
      MaterialTextView formsText = ViewBindings.findChildViewById(rootView, id);
      if (formsText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // children have already been found.
      return new AppbarFormsLayoutBinding((ConstraintLayout) rootView, backButton, checkbox,
          formsText, nextButton, radioButton);
    }
    // The resource name turns the numeric id into readable package:type/entry text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
