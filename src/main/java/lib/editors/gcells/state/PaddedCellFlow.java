/*
 * Flow subject for EditorAction values, built with settings that drop the oldest buffered value
 * when the buffer is full.
 */
package lib.editors.gcells.state;

import kotlinx.coroutines.channels.BufferOverflow;
import lib.editors.gbase.rx.BaseFlowSubject;

public final class PaddedCellFlow extends BaseFlowSubject<EditorAction>
{
    public PaddedCellFlow()
    {
        super(0, 4, BufferOverflow.DROP_OLDEST);
    }
}
