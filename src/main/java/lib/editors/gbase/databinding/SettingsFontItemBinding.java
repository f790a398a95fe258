/*
 * Inflates or wraps the settings_font_item tree and exposes its RelativeLayout root, an arrow
 * image and two text views. The inflate overloads build the tree, attach it only on request, and
 * pass the root to bind. bind finds docsBottomFontArrow, fontSize and fontTitle in that order and
 * throws on the first missing one, so a constructed holder always has all three.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class SettingsFontItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView docsBottomFontArrow;

  @NonNull
  public final MaterialTextView fontSize;

  @NonNull
  public final MaterialTextView fontTitle;

  private SettingsFontItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView docsBottomFontArrow, @NonNull MaterialTextView fontSize,
      @NonNull MaterialTextView fontTitle) {
    this.rootView = rootView;
    this.docsBottomFontArrow = docsBottomFontArrow;
    this.fontSize = fontSize;
    this.fontTitle = fontTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and not given container-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.settings_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The arrow is checked first. A layout missing the arrow and both texts reports only
      // docsBottomFontArrow.
      id = R.id.docsBottomFontArrow;
      AppCompatImageView docsBottomFontArrow = ViewBindings.findChildViewById(rootView, id);
      if (docsBottomFontArrow == null) {
        break missingId;
      }

      id = R.id.fontSize;
      MaterialTextView fontSize = ViewBindings.findChildViewById(rootView, id);
      if (fontSize == null) {
        break missingId;
      }

      // fontTitle comes last. Its absence is reported only when the arrow and fontSize were both
      // found.
      id = R.id.fontTitle;
      MaterialTextView fontTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even though
      // every child was found.
      return new SettingsFontItemBinding((RelativeLayout) rootView, docsBottomFontArrow, fontSize,
          fontTitle);
    }
    // id still names the failed lookup; it is converted to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
