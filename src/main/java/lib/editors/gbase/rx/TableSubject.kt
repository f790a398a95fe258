/*
 * Carries TablePr values through BaseFlowSubject, adding no members of its own.
 */
package lib.editors.gbase.rx

import lib.editors.base.data.TablePr

class TableSubject : BaseFlowSubject<TablePr>()
