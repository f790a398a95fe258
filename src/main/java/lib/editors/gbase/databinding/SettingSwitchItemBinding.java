/*
 * Inflates or wraps the setting_switch_item tree and keeps its LinearLayout root, a SwitchMaterial
 * and a text view in final fields. Both inflate overloads build the tree and delegate to bind.
 * bind finds the switch first and then its text by id, and either constructs the holder or throws
 * a NullPointerException naming the missing view.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import lib.editors.gbase.R;

public final class SettingSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchItem;

  @NonNull
  public final MaterialTextView switchItemText;

  private SettingSwitchItemBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchItem, @NonNull MaterialTextView switchItemText) {
    this.rootView = rootView;
    this.switchItem = switchItem;
    this.switchItemText = switchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no attachment and no container-based layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is always the layout root;
    // attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.setting_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSwitchItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // switchItem is searched first. If both children are missing, the message names switchItem.
      id = R.id.switchItem;
      SwitchMaterial switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.switchItemText;
      MaterialTextView switchItemText = ViewBindings.findChildViewById(rootView, id);
      if (switchItemText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other type throws ClassCastException.
      return new SettingSwitchItemBinding((LinearLayout) rootView, switchItem, switchItemText);
    }
    // id holds the lookup that failed and is rendered in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
