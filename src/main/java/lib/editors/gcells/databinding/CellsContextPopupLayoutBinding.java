/*
 * Wraps the view tree of the cells_context_popup_layout resource so callers reach its children
 * through typed final fields instead of repeated lookups. Either inflate overload builds the tree
 * and hands its root to bind. bind finds each required child by ID, wraps fourteen of them in
 * nested ItemContextMenuEditLayoutBinding objects, and passes everything to the private
 * constructor. An instance holds only view and binding references, so it stays tied to the one
 * tree it was bound from. If any required ID is absent, bind stops at the first one and throws, so
 * a partly filled binding is never returned.
 */
package lib.editors.gcells.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.editors.gbase.databinding.ItemContextMenuEditLayoutBinding;
import lib.editors.gcells.R;

/**
 * Implements ViewBinding so code that handles any binding can reach the root through getRoot; the
 * class is final and its constructor private, so bind is the only way an instance is created.
 */
public final class CellsContextPopupLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree, typed as ConstraintLayout because bind casts the view it receives to
     * that type; kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field of this nested binding type wraps the child view found under the ID of the same
     * name, so callers reach that child's own views through it rather than through this class.
     */
    @NonNull
    public final ItemContextMenuEditLayoutBinding autoFill;

    @NonNull
    public final ItemContextMenuEditLayoutBinding clearItem;

    /**
     * The ImageButton fields hold views found directly by ID; none of them is null after
     * construction, because bind throws before building an instance whenever a lookup fails.
     */
    @NonNull
    public final ImageButton contextCopy;

    @NonNull
    public final ImageButton contextCut;

    @NonNull
    public final ImageButton contextDelete;

    @NonNull
    public final ImageButton contextEdit;

    /**
     * Held as a HorizontalScrollView, so code can call its scrolling methods without casting the
     * view first.
     */
    @NonNull
    public final HorizontalScrollView contextEditLayout;

    @NonNull
    public final ImageButton contextPaste;

    @NonNull
    public final ItemContextMenuEditLayoutBinding editHyperlinkItem;

    @NonNull
    public final ItemContextMenuEditLayoutBinding hideItem;

    @NonNull
    public final ItemContextMenuEditLayoutBinding hyperlinkItem;

    @NonNull
    public final ItemContextMenuEditLayoutBinding insertAboveItem;

    @NonNull
    public final ItemContextMenuEditLayoutBinding insertLeftItem;

    /**
     * Like every field here it is final, set once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageButton leftButton;

    /**
     * Both divider fields are typed as plain View, so bind accepts whatever view class carries
     * these IDs in the layout.
     */
    @NonNull
    public final View leftDivider;

    @NonNull
    public final ItemContextMenuEditLayoutBinding mergeItem;

    @NonNull
    public final ImageButton rightButton;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final ItemContextMenuEditLayoutBinding selectAllItem;

    @NonNull
    public final ItemContextMenuEditLayoutBinding selectItem;

    @NonNull
    public final ItemContextMenuEditLayoutBinding showItem;

    @NonNull
    public final ItemContextMenuEditLayoutBinding unMergeItem;

    @NonNull
    public final ItemContextMenuEditLayoutBinding unWrapItem;

    @NonNull
    public final ItemContextMenuEditLayoutBinding wrapItem;

    /**
     * Parameters follow the alphabetical order of the field names, and bind must pass its locals
     * in exactly this order. Many parameters share a type, so swapping two of the same type would
     * still compile but would store each view in the wrong field.
     */
    private CellsContextPopupLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemContextMenuEditLayoutBinding autoFill,
            @NonNull ItemContextMenuEditLayoutBinding clearItem,
            @NonNull ImageButton contextCopy, @NonNull ImageButton contextCut,
            @NonNull ImageButton contextDelete, @NonNull ImageButton contextEdit,
            @NonNull HorizontalScrollView contextEditLayout,
            @NonNull ImageButton contextPaste,
            @NonNull ItemContextMenuEditLayoutBinding editHyperlinkItem,
            @NonNull ItemContextMenuEditLayoutBinding hideItem,
            @NonNull ItemContextMenuEditLayoutBinding hyperlinkItem,
            @NonNull ItemContextMenuEditLayoutBinding insertAboveItem,
            @NonNull ItemContextMenuEditLayoutBinding insertLeftItem,
            @NonNull ImageButton leftButton, @NonNull View leftDivider,
            @NonNull ItemContextMenuEditLayoutBinding mergeItem, @NonNull ImageButton rightButton,
            @NonNull View rightDivider, @NonNull ItemContextMenuEditLayoutBinding selectAllItem,
            @NonNull ItemContextMenuEditLayoutBinding selectItem,
            @NonNull ItemContextMenuEditLayoutBinding showItem,
            @NonNull ItemContextMenuEditLayoutBinding unMergeItem,
            @NonNull ItemContextMenuEditLayoutBinding unWrapItem,
            @NonNull ItemContextMenuEditLayoutBinding wrapItem) {
        // Assignments only, with no checks: the non-null rule for every field is kept by bind,
        // which calls this constructor only after every lookup has succeeded.
        this.rootView = rootView;
        this.autoFill = autoFill;
        this.clearItem = clearItem;
        this.contextCopy = contextCopy;
        this.contextCut = contextCut;
        this.contextDelete = contextDelete;
        this.contextEdit = contextEdit;
        this.contextEditLayout = contextEditLayout;
        this.contextPaste = contextPaste;
        this.editHyperlinkItem = editHyperlinkItem;
        this.hideItem = hideItem;
        this.hyperlinkItem = hyperlinkItem;
        this.insertAboveItem = insertAboveItem;
        this.insertLeftItem = insertLeftItem;
        this.leftButton = leftButton;
        this.leftDivider = leftDivider;
        this.mergeItem = mergeItem;
        this.rightButton = rightButton;
        this.rightDivider = rightDivider;
        this.selectAllItem = selectAllItem;
        this.selectItem = selectItem;
        this.showItem = showItem;
        this.unMergeItem = unMergeItem;
        this.unWrapItem = unWrapItem;
        this.wrapItem = wrapItem;
    }

    /**
     * Returns the same view that was passed to bind, narrowed from the View type of the
     * ViewBinding interface so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static CellsContextPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the method then calls parent.addView on
     * it.
     */
    @NonNull
    public static CellsContextPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // root from that parent while leaving it detached, so root is the layout's own top view
        // and not the parent.
        View root = inflater.inflate(R.layout.cells_context_popup_layout, parent, false);
        // Attaching is done here rather than by the inflater so that root still refers to the
        // layout's top view, which is what bind must receive.
        if (attachToParent) {
            // The single-argument addView places the root after any children the parent already
            // has.
            parent.addView(root);
        }
        // Binding runs on the new root whether or not it was attached; if a child ID is missing,
        // bind throws after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Takes a root that already contains the layout's children, for example one inflated
     * elsewhere, and returns a binding over it. The root itself must be a ConstraintLayout, or the
     * cast before construction throws ClassCastException.
     */
    @NonNull
    public static CellsContextPopupLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup being tried, so after a failure it names exactly the child
        // that was not found.
        int id;
        // Every failed null check falls out of the nested ifs to the break at the end of this
        // block, skipping the return; that failure path is the only way control gets past the
        // block.
        missingId: {
            View autoFill;
            // Lookups run in the same alphabetical order as the fields, so when several IDs are
            // missing the error names the first of them in that order.
            id = R.id.autoFill;
            // findChildViewById searches the views below rootView for this ID and yields null when
            // none of them has it.
            autoFill = ViewBindings.findChildViewById(rootView, id);
            if (autoFill != null) {
                // A found child is wrapped in its own binding at once, before the next lookup, so
                // a later failure discards these nested bindings along with everything else.
                ItemContextMenuEditLayoutBinding binding_autoFill = ItemContextMenuEditLayoutBinding.bind(autoFill);
                View clearItem;
                id = R.id.clearItem;
                clearItem = ViewBindings.findChildViewById(rootView, id);
                if (clearItem != null) {
                    ItemContextMenuEditLayoutBinding binding_clearItem = ItemContextMenuEditLayoutBinding.bind(clearItem);
                    ImageButton contextCopy;
                    id = R.id.contextCopy;
                    contextCopy = ViewBindings.findChildViewById(rootView, id);
                    if (contextCopy != null) {
                        ImageButton contextCut;
                        id = R.id.contextCut;
                        contextCut = ViewBindings.findChildViewById(rootView, id);
                        // Trace for a missing contextCut: autoFill, clearItem and contextCopy are
                        // found, id is set to R.id.contextCut, this check fails, control drops
                        // through to the break, and the thrown message ends with that ID's
                        // resource name of the form package:id/contextCut.
                        if (contextCut != null) {
                            ImageButton contextDelete;
                            id = R.id.contextDelete;
                            contextDelete = ViewBindings.findChildViewById(rootView, id);
                            if (contextDelete != null) {
                                ImageButton contextEdit;
                                id = R.id.contextEdit;
                                contextEdit = ViewBindings.findChildViewById(rootView, id);
                                if (contextEdit != null) {
                                    HorizontalScrollView contextEditLayout;
                                    id = R.id.contextEditLayout;
                                    contextEditLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (contextEditLayout != null) {
                                        ImageButton contextPaste;
                                        id = R.id.contextPaste;
                                        contextPaste = ViewBindings.findChildViewById(rootView, id);
                                        if (contextPaste != null) {
                                            View editHyperlinkItem;
                                            id = R.id.editHyperlinkItem;
                                            editHyperlinkItem = ViewBindings.findChildViewById(rootView, id);
                                            if (editHyperlinkItem != null) {
                                                ItemContextMenuEditLayoutBinding binding_editHyperlinkItem = ItemContextMenuEditLayoutBinding.bind(editHyperlinkItem);
                                                View hideItem;
                                                id = R.id.hideItem;
                                                hideItem = ViewBindings.findChildViewById(rootView, id);
                                                if (hideItem != null) {
                                                    ItemContextMenuEditLayoutBinding binding_hideItem = ItemContextMenuEditLayoutBinding.bind(hideItem);
                                                    View hyperlinkItem;
                                                    id = R.id.hyperlinkItem;
                                                    hyperlinkItem = ViewBindings.findChildViewById(rootView, id);
                                                    if (hyperlinkItem != null) {
                                                        ItemContextMenuEditLayoutBinding binding_hyperlinkItem = ItemContextMenuEditLayoutBinding.bind(hyperlinkItem);
                                                        View insertAboveItem;
                                                        id = R.id.insertAboveItem;
                                                        insertAboveItem = ViewBindings.findChildViewById(rootView, id);
                                                        if (insertAboveItem != null) {
                                                            ItemContextMenuEditLayoutBinding binding_insertAboveItem = ItemContextMenuEditLayoutBinding.bind(insertAboveItem);
                                                            View insertLeftItem;
                                                            id = R.id.insertLeftItem;
                                                            insertLeftItem = ViewBindings.findChildViewById(rootView, id);
                                                            if (insertLeftItem != null) {
                                                                ItemContextMenuEditLayoutBinding binding_insertLeftItem = ItemContextMenuEditLayoutBinding.bind(insertLeftItem);
                                                                ImageButton leftButton;
                                                                id = R.id.leftButton;
                                                                // Lookups that need no nested binding keep the found
                                                                // view as it is. The assignment casts it to the
                                                                // local's declared type, so a view of a different
                                                                // class under this ID would throw ClassCastException
                                                                // here.
                                                                leftButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (leftButton != null) {
                                                                    View leftDivider;
                                                                    id = R.id.leftDivider;
                                                                    // Dividers are required like every other child even
                                                                    // though they are plain Views: a layout without them
                                                                    // still fails the whole bind.
                                                                    leftDivider = ViewBindings.findChildViewById(rootView, id);
                                                                    if (leftDivider != null) {
                                                                        View mergeItem;
                                                                        id = R.id.mergeItem;
                                                                        mergeItem = ViewBindings.findChildViewById(rootView, id);
                                                                        if (mergeItem != null) {
                                                                            ItemContextMenuEditLayoutBinding binding_mergeItem = ItemContextMenuEditLayoutBinding.bind(mergeItem);
                                                                            ImageButton rightButton;
                                                                            id = R.id.rightButton;
                                                                            rightButton = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rightButton != null) {
                                                                                View rightDivider;
                                                                                id = R.id.rightDivider;
                                                                                rightDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rightDivider != null) {
                                                                                    View selectAllItem;
                                                                                    id = R.id.selectAllItem;
                                                                                    selectAllItem = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (selectAllItem != null) {
                                                                                        ItemContextMenuEditLayoutBinding binding_selectAllItem = ItemContextMenuEditLayoutBinding.bind(selectAllItem);
                                                                                        View selectItem;
                                                                                        id = R.id.selectItem;
                                                                                        selectItem = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (selectItem != null) {
                                                                                            ItemContextMenuEditLayoutBinding binding_selectItem = ItemContextMenuEditLayoutBinding.bind(selectItem);
                                                                                            View showItem;
                                                                                            id = R.id.showItem;
                                                                                            showItem = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (showItem != null) {
                                                                                                ItemContextMenuEditLayoutBinding binding_showItem = ItemContextMenuEditLayoutBinding.bind(showItem);
                                                                                                View unMergeItem;
                                                                                                id = R.id.unMergeItem;
                                                                                                unMergeItem = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (unMergeItem != null) {
                                                                                                    ItemContextMenuEditLayoutBinding binding_unMergeItem = ItemContextMenuEditLayoutBinding.bind(unMergeItem);
                                                                                                    View unWrapItem;
                                                                                                    id = R.id.unWrapItem;
                                                                                                    unWrapItem = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (unWrapItem != null) {
                                                                                                        ItemContextMenuEditLayoutBinding binding_unWrapItem = ItemContextMenuEditLayoutBinding.bind(unWrapItem);
                                                                                                        View wrapItem;
                                                                                                        id = R.id.wrapItem;
                                                                                                        wrapItem = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (wrapItem != null) {
                                                                                                            ItemContextMenuEditLayoutBinding binding_wrapItem = ItemContextMenuEditLayoutBinding.bind(wrapItem);
                                                                                                            // Reached only when all twenty-four lookups returned
                                                                                                            // non-null; the arguments must line up one for one
                                                                                                            // with the constructor's alphabetical parameter
                                                                                                            // list.
                                                                                                            return new CellsContextPopupLayoutBinding((ConstraintLayout) rootView, binding_autoFill, binding_clearItem,
                                                                                                                    contextCopy, contextCut, contextDelete, contextEdit, contextEditLayout, contextPaste,
                                                                                                                    binding_editHyperlinkItem, binding_hideItem, binding_hyperlinkItem,
                                                                                                                    binding_insertAboveItem, binding_insertLeftItem, leftButton, leftDivider,
                                                                                                                    binding_mergeItem, rightButton, rightDivider, binding_selectAllItem,
                                                                                                                    binding_selectItem, binding_showItem, binding_unMergeItem,
                                                                                                                    binding_unWrapItem, binding_wrapItem);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null; leaving the labeled block here sends
            // control to the error path below.
            break missingId;
        }
        // getResourceName turns the numeric ID into its full package:type/entry name so the
        // message is readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, keeping the @NonNull contract of bind; the message
        // carries the name of the first missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
