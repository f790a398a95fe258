/*
 * Binds the context_switch_item layout: a ConstraintLayout row with a separator, an image, a
 * switch and a title text. The separator is an included layout, so bind wraps its view in a
 * ViewLineSeparatorBinding and stores that nested binding rather than a raw view. As with the
 * other fields, children are looked up by id in a fixed order, and the first one missing ends bind
 * with a NullPointerException naming it. inflate inflates the layout unattached, optionally adds
 * it to the parent, and delegates to bind.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class ContextSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included separator layout, so its views are reached through this
   * object rather than directly from this class.
   */
  @NonNull
  public final ViewLineSeparatorBinding aboutLineSeparator;

  @NonNull
  public final ImageView contextButtonItemImage;

  @NonNull
  public final SwitchMaterial contextButtonItemSwitch;

  @NonNull
  public final MaterialTextView contextButtonItemTitle;

  private ContextSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLineSeparatorBinding aboutLineSeparator,
      @NonNull ImageView contextButtonItemImage, @NonNull SwitchMaterial contextButtonItemSwitch,
      @NonNull MaterialTextView contextButtonItemTitle) {
    this.rootView = rootView;
    this.aboutLineSeparator = aboutLineSeparator;
    this.contextButtonItemImage = contextButtonItemImage;
    this.contextButtonItemSwitch = contextButtonItemSwitch;
    this.contextButtonItemTitle = contextButtonItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.context_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextSwitchItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aboutLineSeparator;
      // The separator is fetched as a plain View because its concrete root type is handled by
      // ViewLineSeparatorBinding.bind below.
      View aboutLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (aboutLineSeparator == null) {
        break missingId;
      }
      // The nested bind runs before the image, switch and title are looked up. Any exception it
      // throws leaves this method before those lookups happen.
      ViewLineSeparatorBinding _aboutLineSeparator = ViewLineSeparatorBinding.bind(aboutLineSeparator);

      id = R.id.contextButtonItemImage;
      ImageView contextButtonItemImage = ViewBindings.findChildViewById(rootView, id);
      if (contextButtonItemImage == null) {
        break missingId;
      }

      id = R.id.contextButtonItemSwitch;
      SwitchMaterial contextButtonItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contextButtonItemSwitch == null) {
        break missingId;
      }

      id = R.id.contextButtonItemTitle;
      MaterialTextView contextButtonItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (contextButtonItemTitle == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw separator view. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ContextSwitchItemBinding((ConstraintLayout) rootView, _aboutLineSeparator,
          contextButtonItemImage, contextButtonItemSwitch, contextButtonItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
