/*
 * Binds the docs_document_settings_layout tree, whose LinearLayoutCompat root holds three included
 * sub-layouts. Each sub-layout is exposed as its own binding object rather than as a raw view.
 * bind finds each include by id and immediately hands it to that sub-layout's bind. As a result,
 * the inner views of one include are checked before the next outer id is looked up.
 */
package lib.editors.gdocs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import lib.editors.gbase.databinding.SettingArrowItemBinding;
import lib.editors.gbase.databinding.SettingSwitchItemBinding;
import lib.editors.gbase.databinding.SettingsToolbarLayoutBinding;
import lib.editors.gdocs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocsDocumentSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Reach the item's inner views through this binding; the included view itself is
   * colorSchemesItem.getRoot().
   */
  @NonNull
  public final SettingArrowItemBinding colorSchemesItem;

  @NonNull
  public final SettingSwitchItemBinding nonPrintingItem;

  @NonNull
  public final SettingsToolbarLayoutBinding toolbar;

  private DocsDocumentSettingsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingArrowItemBinding colorSchemesItem,
      @NonNull SettingSwitchItemBinding nonPrintingItem,
      @NonNull SettingsToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.colorSchemesItem = colorSchemesItem;
    this.nonPrintingItem = nonPrintingItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsDocumentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsDocumentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and it must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.docs_document_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsDocumentSettingsLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found; id holds its id.
    int id;
    missingId: {
      id = R.id.colorSchemesItem;
      // Fetched as a plain View because only the nested binding keeps a reference to it; the outer
      // class stores no field for the raw include.
      View colorSchemesItem = ViewBindings.findChildViewById(rootView, id);
      if (colorSchemesItem == null) {
        break missingId;
      }
      // If a view that SettingArrowItemBinding requires is absent, that bind throws its own
      // exception here, and nonPrintingItem and toolbar are never looked up.
      SettingArrowItemBinding binding_colorSchemesItem = SettingArrowItemBinding.bind(colorSchemesItem);

      id = R.id.nonPrintingItem;
      View nonPrintingItem = ViewBindings.findChildViewById(rootView, id);
      if (nonPrintingItem == null) {
        break missingId;
      }
      SettingSwitchItemBinding binding_nonPrintingItem = SettingSwitchItemBinding.bind(nonPrintingItem);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SettingsToolbarLayoutBinding binding_toolbar = SettingsToolbarLayoutBinding.bind(toolbar);

      // The cast requires a LinearLayoutCompat root, or it throws ClassCastException.
      return new DocsDocumentSettingsLayoutBinding((LinearLayoutCompat) rootView,
          binding_colorSchemesItem, binding_nonPrintingItem, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
