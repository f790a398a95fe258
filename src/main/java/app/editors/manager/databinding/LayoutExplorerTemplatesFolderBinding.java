/*
 * Gives typed access to the layout_explorer_templates_folder layout: its ConstraintLayout root, an
 * ImageView and a MaterialTextView. inflate creates the tree and forwards it to bind. bind
 * resolves both children by id before calling the private constructor, so every instance has all
 * three references set.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutExplorerTemplatesFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView title;

  private LayoutExplorerTemplatesFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplorerTemplatesFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root receives no layout parameters from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplorerTemplatesFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards only when asked; with attachToParent
    // true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.layout_explorer_templates_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplorerTemplatesFolderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: a null lookup breaks out with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutExplorerTemplatesFolderBinding((ConstraintLayout) rootView, image, title);
    }
    // Reached only via a break; a missing view yields a NullPointerException carrying the resource
    // name, never a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
