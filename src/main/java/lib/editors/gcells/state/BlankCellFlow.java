/*
 * Declares a flow subject type whose values are arrays of Sheet.
 */
package lib.editors.gcells.state;

import lib.editors.cells.data.Sheet;
import lib.editors.gbase.rx.BaseFlowSubject;

public final class BlankCellFlow extends BaseFlowSubject<Sheet[]>
{
}
