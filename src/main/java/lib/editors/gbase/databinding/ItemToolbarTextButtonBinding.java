/*
 * Wraps item_toolbar_text_button, whose whole layout is a single TextView. bind therefore makes no
 * child lookups and only checks and casts the root. getRoot and toolbarActionText both return that
 * same view.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.editors.gbase.R;

public final class ItemToolbarTextButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView toolbarActionText;

  private ItemToolbarTextButtonBinding(@NonNull TextView rootView,
      @NonNull TextView toolbarActionText) {
    this.rootView = rootView;
    this.toolbarActionText = toolbarActionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolbarTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolbarTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws from
    // addView.
    final View root = inflater.inflate(R.layout.item_toolbar_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolbarTextButtonBinding bind(@NonNull View rootView) {
    // There is no id lookup that could report a missing view, so a null root is rejected here with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the action text view itself. A root that is not a TextView throws
    // ClassCastException.
    TextView toolbarActionText = (TextView) rootView;

    return new ItemToolbarTextButtonBinding((TextView) rootView, toolbarActionText);
  }
}
