/*
 * Captures every input of a size dialog: context, measure unit, the width, height, margin, title,
 * button and label states, four numeric bounds, and two callbacks. When invoked with no arguments,
 * it hands all of them to the static handleAccept on EditorsSizeDialogKt$EditorsSizeDialog$5 and
 * returns that handler's result. Every field is final, so only the referenced objects can differ
 * between calls.
 */
package lib.editors.gbase.ui.views.compose;

import state.ComposeState;

import android.content.Context;

import lib.editors.gbase.mvp.models.MeasureUnit;

import rm.a_2;
import rm.o_2;

public final class EditorsSizeDialogInvokerA implements a_2 {

    public final Context context;
    public final MeasureUnit unit;
    public final ComposeState widthState;
    public final ComposeState heightState;
    public final ComposeState marginState;
    /**
     * Bounds are copied as primitives at construction, so later changes to the caller's variables
     * never reach this instance.
     */
    public final double minWidth, minHeight, maxWidth, maxHeight;
    public final ComposeState titleState;
    public final ComposeState buttonState;
    public final ComposeState labelState;
    /**
     * Passed through to the handler untouched; this class calls neither onResult nor onDismiss
     * itself.
     */
    public final o_2 onResult;
    public final a_2 onDismiss;

    public EditorsSizeDialogInvokerA(
            Context context,
            MeasureUnit unit,
            ComposeState widthState,
            ComposeState heightState,
            ComposeState marginState,
            double minWidth,
            double minHeight,
            double maxWidth,
            double maxHeight,
            ComposeState titleState,
            ComposeState buttonState,
            ComposeState labelState,
            o_2 onResult,
            a_2 onDismiss
    ) {
        this.context = context;
        this.unit = unit;
        this.widthState = widthState;
        this.heightState = heightState;
        this.marginState = marginState;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.titleState = titleState;
        this.buttonState = buttonState;
        this.labelState = labelState;
        this.onResult = onResult;
        this.onDismiss = onDismiss;
    }

    @Override
    final public Object invoke() {
        // Argument order must match handleAccept's parameters exactly. All four bounds are
        // doubles, so swapping a minimum with a maximum would still compile while inverting the
        // limits.
        return EditorsSizeDialogKt$EditorsSizeDialog$5
                .handleAccept(
                        context,
                        unit,
                        widthState,
                        heightState,
                        marginState,
                        minWidth,
                        minHeight,
                        maxWidth,
                        maxHeight,
                        titleState,
                        buttonState,
                        labelState,
                        onResult,
                        onDismiss
                );
    }

}
