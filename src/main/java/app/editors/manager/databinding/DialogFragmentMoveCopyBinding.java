/*
 * Binds dialog_fragment_move_copy, a CardView whose children include title and description texts,
 * cancel and continue buttons, a RadioGroup and three radio buttons for copy, overwrite and skip.
 * inflate builds the tree and bind resolves each of the eight children in a fixed order, stopping
 * at the first one not found. The holder is returned only when all eight were found. Its fields
 * are public and final, so callers read views straight off it.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentMoveCopyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialRadioButton copyRadioButton;

  @NonNull
  public final MaterialTextView descriptionTitle;

  @NonNull
  public final RadioGroup optionsRadioGroup;

  @NonNull
  public final MaterialRadioButton overwriteRadioButton;

  @NonNull
  public final MaterialRadioButton skipRadioButton;

  @NonNull
  public final MaterialTextView titleTextView;

  private DialogFragmentMoveCopyBinding(@NonNull CardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton continueButton,
      @NonNull MaterialRadioButton copyRadioButton, @NonNull MaterialTextView descriptionTitle,
      @NonNull RadioGroup optionsRadioGroup, @NonNull MaterialRadioButton overwriteRadioButton,
      @NonNull MaterialRadioButton skipRadioButton, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.copyRadioButton = copyRadioButton;
    this.descriptionTitle = descriptionTitle;
    this.optionsRadioGroup = optionsRadioGroup;
    this.overwriteRadioButton = overwriteRadioButton;
    this.skipRadioButton = skipRadioButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMoveCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMoveCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is only added to parent on the next line when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_move_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMoveCopyBinding bind(@NonNull View rootView) {
    int id = R.id.cancel_button;
    // Each lookup first sets id and then breaks out on null, so the throw after the block always
    // names the first missing view. For example, if copy_radio_button is missing, the two button
    // lookups succeed and id becomes R.id.copy_radio_button. The message then reads "Missing
    // required view with ID: " followed by a name of the form package:id/copy_radio_button, and
    // the five later views are never searched.
    missingId: {
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.copy_radio_button;
      MaterialRadioButton copyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (copyRadioButton == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      MaterialTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.options_radio_group;
      // The radio buttons are looked up from the root on their own, not through this group. Each
      // is found wherever it sits below the root.
      RadioGroup optionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.overwrite_radio_button;
      MaterialRadioButton overwriteRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (overwriteRadioButton == null) {
        break missingId;
      }

      id = R.id.skip_radio_button;
      MaterialRadioButton skipRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (skipRadioButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow constructor order. Several share a type: two MaterialButtons, three
      // MaterialRadioButtons and two MaterialTextViews. Swapping two of the same type would still
      // compile but would bind the wrong view to a field.
      return new DialogFragmentMoveCopyBinding((CardView) rootView, cancelButton, continueButton,
          copyRadioButton, descriptionTitle, optionsRadioGroup, overwriteRadioButton, skipRadioButton,
          titleTextView);
    }
    // Only reached by a break from the block above, with id naming the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
