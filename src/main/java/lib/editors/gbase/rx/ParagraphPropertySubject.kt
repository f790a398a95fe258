/*
 * A BaseFlowSubject carrying ParagraphPr values, with no members of its own.
 */
package lib.editors.gbase.rx

import lib.editors.base.data.ParagraphPr

class ParagraphPropertySubject : BaseFlowSubject<ParagraphPr>()
