/*
 * Declares a flow subject type whose values are CBorder objects.
 */
package lib.editors.gcells.state;

import lib.editors.cells.data.CBorder;
import lib.editors.gbase.rx.BaseFlowSubject;

public final class NullCellFlow extends BaseFlowSubject<CBorder>
{
}
