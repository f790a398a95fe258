/*
 * Holds typed references to the views of the popup_context_edit layout so that callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required view by id in a fixed order, wraps the included menu rows in their own
 * bindings, and passes everything to the private constructor. An instance exists only with every
 * field present, because the first view that cannot be found ends binding with a
 * NullPointerException naming its id. The object keeps the views it was given and holds no other
 * state.
 */
package lib.editors.gbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.R;

public final class PopupContextEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included menu rows are held as ItemContextMenuEditLayoutBinding objects rather than bare
   * views, so callers reach a row's own child views through them.
   */
  @NonNull
  public final ItemContextMenuEditLayoutBinding addColumnItem;

  @NonNull
  public final ItemContextMenuEditLayoutBinding addCommentItem;

  @NonNull
  public final ItemContextMenuEditLayoutBinding addRowItem;

  @NonNull
  public final ItemContextMenuEditLayoutBinding chartDataItem;

  /**
   * Plain buttons and dividers are held exactly as found by id, with no wrapping.
   */
  @NonNull
  public final AppCompatImageButton contextCopy;

  @NonNull
  public final AppCompatImageButton contextCut;

  @NonNull
  public final AppCompatImageButton contextDelete;

  @NonNull
  public final AppCompatImageButton contextEdit;

  @NonNull
  public final HorizontalScrollView contextEditLayout;

  @NonNull
  public final AppCompatImageButton contextPaste;

  @NonNull
  public final ItemContextMenuEditLayoutBinding deleteColumnItem;

  @NonNull
  public final ItemContextMenuEditLayoutBinding deleteRowItem;

  @NonNull
  public final ItemContextMenuEditLayoutBinding editHyperlinkItem;

  @NonNull
  public final ItemContextMenuEditLayoutBinding hyperlinkItem;

  @NonNull
  public final AppCompatImageButton leftButton;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final AppCompatImageButton rightButton;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final ItemContextMenuEditLayoutBinding selectAllItem;

  @NonNull
  public final ItemContextMenuEditLayoutBinding selectItem;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor only stores the references.
   */
  private PopupContextEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemContextMenuEditLayoutBinding addColumnItem,
      @NonNull ItemContextMenuEditLayoutBinding addCommentItem,
      @NonNull ItemContextMenuEditLayoutBinding addRowItem,
      @NonNull ItemContextMenuEditLayoutBinding chartDataItem,
      @NonNull AppCompatImageButton contextCopy, @NonNull AppCompatImageButton contextCut,
      @NonNull AppCompatImageButton contextDelete, @NonNull AppCompatImageButton contextEdit,
      @NonNull HorizontalScrollView contextEditLayout,
      @NonNull AppCompatImageButton contextPaste,
      @NonNull ItemContextMenuEditLayoutBinding deleteColumnItem,
      @NonNull ItemContextMenuEditLayoutBinding deleteRowItem,
      @NonNull ItemContextMenuEditLayoutBinding editHyperlinkItem,
      @NonNull ItemContextMenuEditLayoutBinding hyperlinkItem,
      @NonNull AppCompatImageButton leftButton, @NonNull View leftDivider,
      @NonNull AppCompatImageButton rightButton, @NonNull View rightDivider,
      @NonNull ItemContextMenuEditLayoutBinding selectAllItem,
      @NonNull ItemContextMenuEditLayoutBinding selectItem) {
    this.rootView = rootView;
    this.addColumnItem = addColumnItem;
    this.addCommentItem = addCommentItem;
    this.addRowItem = addRowItem;
    this.chartDataItem = chartDataItem;
    this.contextCopy = contextCopy;
    this.contextCut = contextCut;
    this.contextDelete = contextDelete;
    this.contextEdit = contextEdit;
    this.contextEditLayout = contextEditLayout;
    this.contextPaste = contextPaste;
    this.deleteColumnItem = deleteColumnItem;
    this.deleteRowItem = deleteRowItem;
    this.editHyperlinkItem = editHyperlinkItem;
    this.hyperlinkItem = hyperlinkItem;
    this.leftButton = leftButton;
    this.leftDivider = leftDivider;
    this.rightButton = rightButton;
    this.rightDivider = rightDivider;
    this.selectAllItem = selectAllItem;
    this.selectItem = selectItem;
  }

  /**
   * Returns the view that bind received, the top of every view held here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until the caller places it.
   */
  @NonNull
  public static PopupContextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static PopupContextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters for the root, and the inflater
    // returns the layout root instead of the parent; attaching is done separately below so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.popup_context_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView by id and returns a complete binding, or throws if any
   * is absent. rootView must be the root of popup_context_edit or an equivalent tree whose root is
   * a ConstraintLayout, or the final cast fails.
   */
  @NonNull
  public static PopupContextEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so on break the variable holds the id of the view
    // that was missing; lookups run in the listed order, so only the first absent view is reported
    // even when several are missing.
    missingId: {
      id = R.id.addColumnItem;
      View addColumnItem = ViewBindings.findChildViewById(rootView, id);
      if (addColumnItem == null) {
        break missingId;
      }
      // The found row is wrapped at once by its own binding class's bind, before any later lookup
      // runs.
      ItemContextMenuEditLayoutBinding binding_addColumnItem = ItemContextMenuEditLayoutBinding.bind(addColumnItem);

      id = R.id.addCommentItem;
      View addCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (addCommentItem == null) {
        break missingId;
      }
      ItemContextMenuEditLayoutBinding binding_addCommentItem = ItemContextMenuEditLayoutBinding.bind(addCommentItem);

      id = R.id.addRowItem;
      View addRowItem = ViewBindings.findChildViewById(rootView, id);
      if (addRowItem == null) {
        break missingId;
      }
      ItemContextMenuEditLayoutBinding binding_addRowItem = ItemContextMenuEditLayoutBinding.bind(addRowItem);

      id = R.id.chartDataItem;
      View chartDataItem = ViewBindings.findChildViewById(rootView, id);
      if (chartDataItem == null) {
        break missingId;
      }
      ItemContextMenuEditLayoutBinding binding_chartDataItem = ItemContextMenuEditLayoutBinding.bind(chartDataItem);

      id = R.id.contextCopy;
      // findChildViewById returns the view typed to the assigned variable, so a view with this id
      // but another class fails here with a ClassCastException rather than a null.
      AppCompatImageButton contextCopy = ViewBindings.findChildViewById(rootView, id);
      if (contextCopy == null) {
        break missingId;
      }

      id = R.id.contextCut;
      AppCompatImageButton contextCut = ViewBindings.findChildViewById(rootView, id);
      if (contextCut == null) {
        break missingId;
      }

      id = R.id.contextDelete;
      AppCompatImageButton contextDelete = ViewBindings.findChildViewById(rootView, id);
      if (contextDelete == null) {
        break missingId;
      }

      id = R.id.contextEdit;
      AppCompatImageButton contextEdit = ViewBindings.findChildViewById(rootView, id);
      if (contextEdit == null) {
        break missingId;
      }

      id = R.id.contextEditLayout;
      HorizontalScrollView contextEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextEditLayout == null) {
        break missingId;
      }

      id = R.id.contextPaste;
      AppCompatImageButton contextPaste = ViewBindings.findChildViewById(rootView, id);
      if (contextPaste == null) {
        break missingId;
      }

      id = R.id.deleteColumnItem;
      View deleteColumnItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteColumnItem == null) {
        break missingId;
      }
      ItemContextMenuEditLayoutBinding binding_deleteColumnItem = ItemContextMenuEditLayoutBinding.bind(deleteColumnItem);

      id = R.id.deleteRowItem;
      View deleteRowItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteRowItem == null) {
        break missingId;
      }
      ItemContextMenuEditLayoutBinding binding_deleteRowItem = ItemContextMenuEditLayoutBinding.bind(deleteRowItem);

      id = R.id.editHyperlinkItem;
      View editHyperlinkItem = ViewBindings.findChildViewById(rootView, id);
      if (editHyperlinkItem == null) {
        break missingId;
      }
      ItemContextMenuEditLayoutBinding binding_editHyperlinkItem = ItemContextMenuEditLayoutBinding.bind(editHyperlinkItem);

      id = R.id.hyperlinkItem;
      View hyperlinkItem = ViewBindings.findChildViewById(rootView, id);
      if (hyperlinkItem == null) {
        break missingId;
      }
      ItemContextMenuEditLayoutBinding binding_hyperlinkItem = ItemContextMenuEditLayoutBinding.bind(hyperlinkItem);

      id = R.id.leftButton;
      AppCompatImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.leftDivider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.rightButton;
      AppCompatImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rightDivider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.selectAllItem;
      View selectAllItem = ViewBindings.findChildViewById(rootView, id);
      if (selectAllItem == null) {
        break missingId;
      }
      ItemContextMenuEditLayoutBinding binding_selectAllItem = ItemContextMenuEditLayoutBinding.bind(selectAllItem);

      id = R.id.selectItem;
      View selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }
      ItemContextMenuEditLayoutBinding binding_selectItem = ItemContextMenuEditLayoutBinding.bind(selectItem);

      // Reached only when every lookup succeeded; the root is cast to ConstraintLayout, which
      // throws ClassCastException if another kind of view was passed in.
      return new PopupContextEditBinding((ConstraintLayout) rootView, binding_addColumnItem,
          binding_addCommentItem, binding_addRowItem, binding_chartDataItem, contextCopy, contextCut,
          contextDelete, contextEdit, contextEditLayout, contextPaste, binding_deleteColumnItem,
          binding_deleteRowItem, binding_editHyperlinkItem, binding_hyperlinkItem, leftButton,
          leftDivider, rightButton, rightDivider, binding_selectAllItem, binding_selectItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id's name; for example, a tree without contextCut passes the first five lookups and
    // fails with the name of contextCut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
