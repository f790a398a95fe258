/*
 * Captures the same size dialog inputs as its sibling invoker: context, unit, seven state objects,
 * four bounds and two callbacks. On a no-argument invoke, it passes them to handleAccept on
 * EditorsSizeDialogKt$EditorsSizeDialog$8 instead. The result of that call is returned unchanged,
 * and the final fields keep each invoke using the objects given at construction.
 */
package lib.editors.gbase.ui.views.compose;

import state.ComposeState;

import android.content.Context;

import lib.editors.gbase.mvp.models.MeasureUnit;

import rm.a_2;
import rm.o_2;

public final class EditorsSizeDialogInvokerB implements a_2 {

    public final Context context;
    public final MeasureUnit unit;
    public final ComposeState widthState;
    public final ComposeState heightState;
    public final ComposeState marginState;
    /**
     * Copied as primitive values, so each call sees the bounds fixed when this instance was built.
     */
    public final double minWidth, minHeight, maxWidth, maxHeight;
    public final ComposeState titleState;
    public final ComposeState buttonState;
    public final ComposeState labelState;
    /**
     * Neither callback is invoked here; both are only forwarded.
     */
    public final o_2 onResult;
    public final a_2 onDismiss;

    public EditorsSizeDialogInvokerB(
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
        // Parameter order must line up with handleAccept. The doubles share one type, so a swapped
        // minimum and maximum would compile unnoticed.
        return EditorsSizeDialogKt$EditorsSizeDialog$8.handleAccept(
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
