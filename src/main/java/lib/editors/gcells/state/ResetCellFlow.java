/*
 * Declares a flow subject type whose values are AutoFilterOptions.
 */
package lib.editors.gcells.state;

import lib.editors.cells.data.AutoFilterOptions;
import lib.editors.gbase.rx.BaseFlowSubject;

public final class ResetCellFlow extends BaseFlowSubject<AutoFilterOptions>
{
}
