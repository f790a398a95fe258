/*
 * Holds typed references to the views of the popup_share_menu layout: a NestedScrollView root
 * holding ten share item rows and two line separators. Either inflate overload builds the tree
 * unattached and passes it to bind. bind looks up each child by id in a fixed order and wraps it
 * in its own nested binding, IncludePopupShareItemBinding for rows and ViewLineSeparatorBinding
 * for separators. It then hands all twelve to the private constructor. No instance is built unless
 * every id is found; the first absent one ends the lookup with a NullPointerException naming that
 * id's resource name.
 */
package app.editors.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editors.manager.R;

/**
 * All fields are final and set once by the constructor, so a binding refers to one inflated tree
 * for its whole life; showing another menu means inflating or binding again.
 */
public final class PopupShareMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IncludePopupShareItemBinding commentItem;

  @NonNull
  public final IncludePopupShareItemBinding customFilterItem;

  @NonNull
  public final IncludePopupShareItemBinding deleteItem;

  @NonNull
  public final IncludePopupShareItemBinding denyItem;

  @NonNull
  public final IncludePopupShareItemBinding editorItem;

  @NonNull
  public final IncludePopupShareItemBinding fillFormItem;

  @NonNull
  public final IncludePopupShareItemBinding fullAccessItem;

  /**
   * The separators are held as bindings rather than raw views, each wrapping the view found under
   * its id.
   */
  @NonNull
  public final ViewLineSeparatorBinding popupShareAccessSeparatorDeny;

  @NonNull
  public final ViewLineSeparatorBinding popupShareAccessSeparatorRemove;

  @NonNull
  public final IncludePopupShareItemBinding powerUserItem;

  @NonNull
  public final IncludePopupShareItemBinding reviewItem;

  @NonNull
  public final IncludePopupShareItemBinding viewItem;

  /**
   * Private, so instances only come from bind, which has already found and wrapped every argument.
   */
  private PopupShareMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludePopupShareItemBinding commentItem,
      @NonNull IncludePopupShareItemBinding customFilterItem,
      @NonNull IncludePopupShareItemBinding deleteItem,
      @NonNull IncludePopupShareItemBinding denyItem,
      @NonNull IncludePopupShareItemBinding editorItem,
      @NonNull IncludePopupShareItemBinding fillFormItem,
      @NonNull IncludePopupShareItemBinding fullAccessItem,
      @NonNull ViewLineSeparatorBinding popupShareAccessSeparatorDeny,
      @NonNull ViewLineSeparatorBinding popupShareAccessSeparatorRemove,
      @NonNull IncludePopupShareItemBinding powerUserItem,
      @NonNull IncludePopupShareItemBinding reviewItem,
      @NonNull IncludePopupShareItemBinding viewItem) {
    this.rootView = rootView;
    this.commentItem = commentItem;
    this.customFilterItem = customFilterItem;
    this.deleteItem = deleteItem;
    this.denyItem = denyItem;
    this.editorItem = editorItem;
    this.fillFormItem = fillFormItem;
    this.fullAccessItem = fullAccessItem;
    this.popupShareAccessSeparatorDeny = popupShareAccessSeparatorDeny;
    this.popupShareAccessSeparatorRemove = popupShareAccessSeparatorRemove;
    this.powerUserItem = powerUserItem;
    this.reviewItem = reviewItem;
    this.viewItem = viewItem;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll-view
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching: the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested, so the call returns the
    // layout's own root rather than the parent; the parent, if given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.popup_share_menu, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareMenuBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Order decides only which id is reported: if commentItem and viewItem are both absent, the
    // message names commentItem, because it is checked first.
    missingId: {
      id = R.id.commentItem;
      View commentItem = ViewBindings.findChildViewById(rootView, id);
      if (commentItem == null) {
        break missingId;
      }
      // Each row is wrapped in its own binding right after it is found, before the next lookup
      // starts.
      IncludePopupShareItemBinding binding_commentItem = IncludePopupShareItemBinding.bind(commentItem);

      id = R.id.customFilterItem;
      View customFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (customFilterItem == null) {
        break missingId;
      }
      IncludePopupShareItemBinding binding_customFilterItem = IncludePopupShareItemBinding.bind(customFilterItem);

      id = R.id.deleteItem;
      View deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }
      IncludePopupShareItemBinding binding_deleteItem = IncludePopupShareItemBinding.bind(deleteItem);

      id = R.id.denyItem;
      View denyItem = ViewBindings.findChildViewById(rootView, id);
      if (denyItem == null) {
        break missingId;
      }
      IncludePopupShareItemBinding binding_denyItem = IncludePopupShareItemBinding.bind(denyItem);

      id = R.id.editorItem;
      View editorItem = ViewBindings.findChildViewById(rootView, id);
      if (editorItem == null) {
        break missingId;
      }
      IncludePopupShareItemBinding binding_editorItem = IncludePopupShareItemBinding.bind(editorItem);

      id = R.id.fillFormItem;
      View fillFormItem = ViewBindings.findChildViewById(rootView, id);
      if (fillFormItem == null) {
        break missingId;
      }
      IncludePopupShareItemBinding binding_fillFormItem = IncludePopupShareItemBinding.bind(fillFormItem);

      id = R.id.fullAccessItem;
      View fullAccessItem = ViewBindings.findChildViewById(rootView, id);
      if (fullAccessItem == null) {
        break missingId;
      }
      IncludePopupShareItemBinding binding_fullAccessItem = IncludePopupShareItemBinding.bind(fullAccessItem);

      // The separator ids are spelled with underscores, unlike the item ids, so renaming one in
      // the layout means changing this constant, not the field name.
      id = R.id.popup_share_access_separator_deny;
      View popupShareAccessSeparatorDeny = ViewBindings.findChildViewById(rootView, id);
      if (popupShareAccessSeparatorDeny == null) {
        break missingId;
      }
      ViewLineSeparatorBinding binding_popupShareAccessSeparatorDeny = ViewLineSeparatorBinding.bind(popupShareAccessSeparatorDeny);

      id = R.id.popup_share_access_separator_remove;
      View popupShareAccessSeparatorRemove = ViewBindings.findChildViewById(rootView, id);
      if (popupShareAccessSeparatorRemove == null) {
        break missingId;
      }
      ViewLineSeparatorBinding binding_popupShareAccessSeparatorRemove = ViewLineSeparatorBinding.bind(popupShareAccessSeparatorRemove);

      id = R.id.powerUserItem;
      View powerUserItem = ViewBindings.findChildViewById(rootView, id);
      if (powerUserItem == null) {
        break missingId;
      }
      IncludePopupShareItemBinding binding_powerUserItem = IncludePopupShareItemBinding.bind(powerUserItem);

      id = R.id.reviewItem;
      View reviewItem = ViewBindings.findChildViewById(rootView, id);
      if (reviewItem == null) {
        break missingId;
      }
      IncludePopupShareItemBinding binding_reviewItem = IncludePopupShareItemBinding.bind(reviewItem);

      id = R.id.viewItem;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }
      IncludePopupShareItemBinding binding_viewItem = IncludePopupShareItemBinding.bind(viewItem);

      // The cast assumes the root is a NestedScrollView; a root of any other type throws
      // ClassCastException here, after every lookup has succeeded.
      return new PopupShareMenuBinding((NestedScrollView) rootView, binding_commentItem,
          binding_customFilterItem, binding_deleteItem, binding_denyItem, binding_editorItem,
          binding_fillFormItem, binding_fullAccessItem, binding_popupShareAccessSeparatorDeny,
          binding_popupShareAccessSeparatorRemove, binding_powerUserItem, binding_reviewItem,
          binding_viewItem);
    }
    // Reached only through break, so id still holds the id that was not found; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
