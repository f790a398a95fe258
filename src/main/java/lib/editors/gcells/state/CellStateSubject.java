/*
 * Keeps a CellInfo value in a flow subject and answers two format checks by reading the first
 * entry of that subject's replay cache. Both checks return false when the cache is empty or its
 * first entry is null.
 */
package lib.editors.gcells.state;

import kotlin.collections.CollectionsKt;

import java.util.NoSuchElementException;

import lib.editors.cells.data.CellInfo;
import lib.editors.gbase.rx.BaseFlowSubject;

public final class CellStateSubject extends BaseFlowSubject<CellInfo>
{
    public CellStateSubject()
    {
        // Starts the subject with a null value. While that null is the first cached entry, both
        // checks return false.
        emitNull();
    }

    @SuppressWarnings("EmptyCatchBlock")
    public final boolean isEmpty()
    {
        try
        {
            // CollectionsKt.first throws NoSuchElementException on an empty replay cache, and the
            // catch below turns that case into false.
            CellInfo info = CollectionsKt.first(getSubject().getReplayCache());

            // True only if the cell has no number format, no format type, and either no font or a
            // font without a colour.
            return info != null &&
                    info.getNumFormat() == null &&
                    info.getNumFormatType() == null &&
                    (info.getFont() == null || info.getFont().getColor() == null);
        }
        catch (NoSuchElementException ignored)
        {
        }

        return false;
    }

    @SuppressWarnings("EmptyCatchBlock")
    public final boolean isNotEmpty()
    {
        try
        {
            CellInfo info = CollectionsKt.first(getSubject().getReplayCache());

            // This check is not the negation of isEmpty. For example, a cell with a number format
            // but no font colour makes both methods return false.
            return info != null &&
                    info.getNumFormat() != null &&
                    info.getNumFormatType() != null &&
                    (info.getFont() != null && info.getFont().getColor() != null);
        }
        catch (NoSuchElementException ignored)
        {
        }

        return false;
    }
}
