/*
 * Binds include_placeholders_text, a LinearLayout with a ComposeView and two MaterialTextViews, to
 * typed fields. inflate produces the view tree, and bind looks up each child by id, throwing on
 * the first missing one, before it casts the root and builds the binding.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class IncludePlaceholdersTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialTextView inviteByEmailButton;

  /**
   * Typed MaterialTextView here, unlike the TextView used for the same id name in the image
   * placeholder binding. The layout must supply that subclass, or the assignment from
   * findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView placeholderText;

  private IncludePlaceholdersTextBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull MaterialTextView inviteByEmailButton,
      @NonNull MaterialTextView placeholderText) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.inviteByEmailButton = inviteByEmailButton;
    this.placeholderText = placeholderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlaceholdersTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlaceholdersTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; asking the inflater to attach would
    // return the parent instead. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.include_placeholders_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlaceholdersTextBinding bind(@NonNull View rootView) {
    // Lookup order is composeView, inviteByEmailButton, placeholder_text. Each failure message
    // comes from the resource name of the id currently being checked.
    int id = R.id.composeView;
    ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
    if (composeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.inviteByEmailButton;
    MaterialTextView inviteByEmailButton = ViewBindings.findChildViewById(rootView, id);
    if (inviteByEmailButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.placeholder_text;
    MaterialTextView placeholderText = ViewBindings.findChildViewById(rootView, id);
    if (placeholderText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after all three lookups, so a missing child is reported ahead of a wrong
    // root type.
    return new IncludePlaceholdersTextBinding((LinearLayout) rootView, composeView,
        inviteByEmailButton, placeholderText);
  }
}
