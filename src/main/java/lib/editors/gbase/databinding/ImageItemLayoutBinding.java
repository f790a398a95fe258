/*
 * Wraps the views of the image_item_layout resource in one object. An inflate path builds the view
 * tree, and bind looks up each required child by id and passes the results to the private
 * constructor. The root is a ConstraintLayout with two ImageViews, a MaterialTextView and a
 * separator view, and the separator is reached through a nested ViewLineSeparatorBinding. Callers
 * use the public final fields for the children and getRoot for the top view.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class ImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the nested binding built from the separator's view, not the plain separator View that
   * bind finds.
   */
  @NonNull
  public final ViewLineSeparatorBinding separatorView;

  @NonNull
  public final MaterialTextView titleTextView;

  private ImageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ImageView imageView,
      @NonNull ViewLineSeparatorBinding separatorView,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.imageView = imageView;
    this.separatorView = separatorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params for it, and attach is
   * always false there. Attaching is done by hand below, so attachToParent true with a null parent
   * throws from addView.
   */
  @NonNull
  public static ImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed. For
    // example, if arrowImage is found but imageView is not, id holds R.id.imageView, the message
    // names it, and separatorView and titleTextView are never searched.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }
      // The separator is wrapped as soon as it is found, so ViewLineSeparatorBinding.bind runs
      // before titleTextView is checked.
      ViewLineSeparatorBinding binding_separatorView = ViewLineSeparatorBinding.bind(separatorView);

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ImageItemLayoutBinding((ConstraintLayout) rootView, arrowImage, imageView,
          binding_separatorView, titleTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
