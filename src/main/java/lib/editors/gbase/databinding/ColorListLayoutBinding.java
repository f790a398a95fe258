/*
 * Binds a colour picker panel made of an automatic-text-colour row, with its container, image and
 * title, above a RecyclerView of theme colours. inflate creates the FrameLayout-rooted tree and
 * bind finds the four views by id in declaration order. bind returns a complete binding or throws
 * naming the first absent view.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout autoTextColorContainer;

  @NonNull
  public final ImageView autoTextColorImage;

  @NonNull
  public final MaterialTextView autoTextColorTitle;

  /**
   * The list is bound here but gets no adapter or layout manager in this class; whoever uses the
   * binding must supply both before items appear.
   */
  @NonNull
  public final RecyclerView themeColorsList;

  private ColorListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout autoTextColorContainer, @NonNull ImageView autoTextColorImage,
      @NonNull MaterialTextView autoTextColorTitle, @NonNull RecyclerView themeColorsList) {
    this.rootView = rootView;
    this.autoTextColorContainer = autoTextColorContainer;
    this.autoTextColorImage = autoTextColorImage;
    this.autoTextColorTitle = autoTextColorTitle;
    this.themeColorsList = themeColorsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autoTextColorContainer;
      // Each lookup result is cast straight to the field's type, so a view of an unexpected class
      // under this id throws ClassCastException, not the missing-view error.
      LinearLayout autoTextColorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoTextColorContainer == null) {
        break missingId;
      }

      id = R.id.autoTextColorImage;
      ImageView autoTextColorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoTextColorImage == null) {
        break missingId;
      }

      id = R.id.autoTextColorTitle;
      MaterialTextView autoTextColorTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoTextColorTitle == null) {
        break missingId;
      }

      id = R.id.themeColorsList;
      // The list comes last in lookup order, so a missing list is reported only when all three
      // automatic-colour views were found.
      RecyclerView themeColorsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (themeColorsList == null) {
        break missingId;
      }

      // Constructing here requires a FrameLayout root; any other root type fails at this cast
      // after all lookups have already passed.
      return new ColorListLayoutBinding((FrameLayout) rootView, autoTextColorContainer,
          autoTextColorImage, autoTextColorTitle, themeColorsList);
    }
    // getResourceName turns the numeric id back into its package:id/entry name so the message says
    // which view was absent, for example the title if only autoTextColorTitle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
