/*
 * Binds the context_header layout to typed fields: a ConstraintLayout root holding a back image
 * button, a done button and a title text. inflate inflates the layout unattached, optionally adds
 * it to the parent, and then calls bind. bind looks up each child by id, in a fixed order, inside
 * a labeled block. The first child it cannot find breaks out of the block, and that id's resource
 * name goes into a NullPointerException message. When all three children are found, the binding is
 * built from them.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class ContextHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton contextHeaderBackButton;

  @NonNull
  public final MaterialButton contextHeaderDoneButton;

  @NonNull
  public final MaterialTextView contextHeaderTitle;

  private ContextHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton contextHeaderBackButton,
      @NonNull MaterialButton contextHeaderDoneButton,
      @NonNull MaterialTextView contextHeaderTitle) {
    this.rootView = rootView;
    this.contextHeaderBackButton = contextHeaderBackButton;
    this.contextHeaderDoneButton = contextHeaderDoneButton;
    this.contextHeaderTitle = contextHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that bind always receives the layout's own
    // root rather than the parent. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.context_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that failed. For
    // example, if the back button is found but the done button is not, id holds
    // R.id.contextHeaderDoneButton and the message names it. Reordering these blocks changes which
    // id is reported when several views are missing.
    missingId: {
      id = R.id.contextHeaderBackButton;
      AppCompatImageButton contextHeaderBackButton = ViewBindings.findChildViewById(rootView, id);
      if (contextHeaderBackButton == null) {
        break missingId;
      }

      id = R.id.contextHeaderDoneButton;
      MaterialButton contextHeaderDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (contextHeaderDoneButton == null) {
        break missingId;
      }

      id = R.id.contextHeaderTitle;
      MaterialTextView contextHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (contextHeaderTitle == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ContextHeaderBinding((ConstraintLayout) rootView, contextHeaderBackButton,
          contextHeaderDoneButton, contextHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
