package lib.editors.gcells.state;

import lib.editors.gbase.rx.BaseFlowSubject;

/**
 * Unlike its sibling flows, passes fixed arguments to BaseFlowSubject.
 */
public final class PaddedCellFlow extends BaseFlowSubject
{
    public PaddedCellFlow()
    {
        super(0, 4, null, 5, null);
    }
}
