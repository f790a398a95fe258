/*
 * Binds include_placeholders_image, a LinearLayout holding a ComposeView, an invite text, an image
 * and two text views, to typed fields. Both inflate overloads funnel into bind, which finds the
 * five children by id one after another and casts the root last. Any absent child stops bind with
 * a NullPointerException naming that id, so a caller gets either every field filled or no binding
 * at all.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class IncludePlaceholdersImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialTextView inviteByEmailButton;

  @NonNull
  public final ImageView placeholderImage;

  /**
   * Typed as a plain TextView here, while the text-only placeholder binding uses MaterialTextView
   * for its placeholder_text.
   */
  @NonNull
  public final TextView placeholderRetry;

  @NonNull
  public final TextView placeholderText;

  private IncludePlaceholdersImageBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull MaterialTextView inviteByEmailButton,
      @NonNull ImageView placeholderImage, @NonNull TextView placeholderRetry,
      @NonNull TextView placeholderText) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.inviteByEmailButton = inviteByEmailButton;
    this.placeholderImage = placeholderImage;
    this.placeholderRetry = placeholderRetry;
    this.placeholderText = placeholderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlaceholdersImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlaceholdersImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; asking the inflater to attach would
    // return the parent, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.include_placeholders_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlaceholdersImageBinding bind(@NonNull View rootView) {
    // There are five lookups, in this order: composeView, inviteByEmailButton, placeholder_image,
    // placeholder_retry, placeholder_text. If only placeholder_retry were absent, the first three
    // would succeed and the exception would name placeholder_retry.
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

    id = R.id.placeholder_image;
    ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
    if (placeholderImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.placeholder_retry;
    // The result of findChildViewById is cast to the declared type on assignment, so a view with
    // this id of an unrelated class fails with ClassCastException rather than the missing-view
    // error.
    TextView placeholderRetry = ViewBindings.findChildViewById(rootView, id);
    if (placeholderRetry == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.placeholder_text;
    TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
    if (placeholderText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast happens only after every child is found.
    return new IncludePlaceholdersImageBinding((LinearLayout) rootView, composeView,
        inviteByEmailButton, placeholderImage, placeholderRetry, placeholderText);
  }
}
