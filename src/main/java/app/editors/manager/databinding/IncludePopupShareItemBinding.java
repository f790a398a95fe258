/*
 * Binds include_popup_share_item, a LinearLayout row with an icon and a text, to typed fields.
 * bind finds the two children by id and then reuses the cast root as popupItemLayout, so that
 * field and getRoot() return the same LinearLayout.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

import com.google.android.material.textview.MaterialTextView;

public final class IncludePopupShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final MaterialTextView itemText;

  @NonNull
  public final LinearLayout popupItemLayout;

  private IncludePopupShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIcon, @NonNull MaterialTextView itemText,
      @NonNull LinearLayout popupItemLayout) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.popupItemLayout = popupItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePopupShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to whatever container shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePopupShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row's own root for bind to cast. Attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_popup_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePopupShareItemBinding bind(@NonNull View rootView) {
    // itemIcon is checked before itemText, so a layout missing both views reports only itemIcon.
    int id = R.id.itemIcon;
    ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
    if (itemIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.itemText;
    MaterialTextView itemText = ViewBindings.findChildViewById(rootView, id);
    if (itemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after both lookups, so a root that is not a LinearLayout fails here with
    // ClassCastException. The same reference fills both popupItemLayout and the root field.
    LinearLayout popupItemLayout = (LinearLayout) rootView;

    return new IncludePopupShareItemBinding((LinearLayout) rootView, itemIcon, itemText,
        popupItemLayout);
  }
}
