/*
 * Binds a "no fill" colour option laid out in a RelativeLayout: a bottom text, a no-fill image and
 * a mark image that sits with it. inflate builds the view and bind resolves the three children in
 * order. bind throws naming the first absent id, so callers only ever receive a fully resolved
 * binding.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import lib.editors.gbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorListNoFillLayoutBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout-rooted bindings, the root here is a RelativeLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView settingsBottomText;

  @NonNull
  public final AppCompatImageView settingsNoFill;

  @NonNull
  public final AppCompatImageView settingsNoFillMark;

  private ColorListNoFillLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView settingsBottomText, @NonNull AppCompatImageView settingsNoFill,
      @NonNull AppCompatImageView settingsNoFillMark) {
    this.rootView = rootView;
    this.settingsBottomText = settingsBottomText;
    this.settingsNoFill = settingsNoFill;
    this.settingsNoFillMark = settingsNoFillMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorListNoFillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorListNoFillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns this layout's root, not the parent; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.color_list_no_fill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorListNoFillLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingsBottomText;
      // findChildViewById gives null for an absent id; a present view of the wrong class throws at
      // the cast instead.
      AppCompatTextView settingsBottomText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsBottomText == null) {
        break missingId;
      }

      id = R.id.settingsNoFill;
      AppCompatImageView settingsNoFill = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsNoFill == null) {
        break missingId;
      }

      id = R.id.settingsNoFillMark;
      AppCompatImageView settingsNoFillMark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsNoFillMark == null) {
        break missingId;
      }

      // Reached only when all three views were found; the RelativeLayout cast fails if the layout
      // root is of another class.
      return new ColorListNoFillLayoutBinding((RelativeLayout) rootView, settingsBottomText,
          settingsNoFill, settingsNoFillMark);
    }
    // If settingsNoFill is missing, id is R.id.settingsNoFill here, and settingsNoFillMark is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
