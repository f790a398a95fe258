package lib.editors.gcells.state;

import em.v_2;

import java.util.NoSuchElementException;

import lib.editors.cells.data.CellInfo;
import lib.editors.gbase.rx.BaseFlowSubject;

public final class CellStateSubject extends BaseFlowSubject
{
    public CellStateSubject()
    {
        emitNull();
    }

    /**
     * Counts as empty only when a value exists with no number format, no format type and no font
     * colour; a NoSuchElementException gives false.
     */
    @SuppressWarnings("EmptyCatchBlock")
    public final boolean isEmpty()
    {
        try
        {
            CellInfo info = (CellInfo) v_2.B0(getSubject().d());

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

    /**
     * Needs all three set, so a partly formatted cell is neither empty nor not empty.
     */
    @SuppressWarnings("EmptyCatchBlock")
    public final boolean isNotEmpty()
    {
        try
        {
            CellInfo info = (CellInfo) v_2.B0(getSubject().d());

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
