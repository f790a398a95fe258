/*
 * Binds the search app bar layout to typed fields for its two text input layouts, their edit
 * fields, four buttons and an inner button container. inflate builds the tree from
 * R.layout.appbar_search and hands it to bind. bind checks all nine children in order before it
 * builds the object, so a returned binding has no null fields. The first absent child ends the
 * lookup with a NullPointerException that carries its resource name. The root must be a
 * ConstraintLayout, because bind casts it when it constructs the binding.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lib.editors.gbase.R;

public final class AppbarSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final MaterialButton nextSearchButton;

  @NonNull
  public final MaterialButton previousSearchButton;

  @NonNull
  public final MaterialButton replaceButton;

  @NonNull
  public final TextInputEditText replaceEdit;

  @NonNull
  public final TextInputLayout replaceLayout;

  @NonNull
  public final TextInputEditText searchEdit;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final MaterialButton settingsSearchButton;

  private AppbarSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull MaterialButton nextSearchButton,
      @NonNull MaterialButton previousSearchButton, @NonNull MaterialButton replaceButton,
      @NonNull TextInputEditText replaceEdit, @NonNull TextInputLayout replaceLayout,
      @NonNull TextInputEditText searchEdit, @NonNull TextInputLayout searchLayout,
      @NonNull MaterialButton settingsSearchButton) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.nextSearchButton = nextSearchButton;
    this.previousSearchButton = previousSearchButton;
    this.replaceButton = replaceButton;
    this.replaceEdit = replaceEdit;
    this.replaceLayout = replaceLayout;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.settingsSearchButton = settingsSearchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with the parent but without attaching lets the inflater size the root for that
    // parent. addView then runs only when requested, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.appbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // There are nine lookups in a fixed order, and id is reassigned before each one. If
      // replaceEdit is the first missing child, id holds R.id.replaceEdit at the break, and the
      // later lookups never run.
      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.nextSearchButton;
      MaterialButton nextSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (nextSearchButton == null) {
        break missingId;
      }

      id = R.id.previousSearchButton;
      MaterialButton previousSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (previousSearchButton == null) {
        break missingId;
      }

      id = R.id.replaceButton;
      MaterialButton replaceButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceButton == null) {
        break missingId;
      }

      // The edit fields are looked up in their own right, not through their TextInputLayout, so
      // each id must be reachable from the root.
      id = R.id.replaceEdit;
      TextInputEditText replaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (replaceEdit == null) {
        break missingId;
      }

      id = R.id.replaceLayout;
      TextInputLayout replaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (replaceLayout == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      TextInputEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.settingsSearchButton;
      MaterialButton settingsSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsSearchButton == null) {
        break missingId;
      }

      // This is reached only when all nine children are present. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here instead of a missing-view error.
      return new AppbarSearchBinding((ConstraintLayout) rootView, buttonsLayout, nextSearchButton,
          previousSearchButton, replaceButton, replaceEdit, replaceLayout, searchEdit, searchLayout,
          settingsSearchButton);
    }
    // getResourceName turns the last assigned id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
