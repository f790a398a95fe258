/*
 * A BaseFlowSubject carrying Hyperlink values, with nothing added to its base.
 */
package lib.editors.gbase.rx

import lib.editors.base.data.Hyperlink

class HyperlinkSubject : BaseFlowSubject<Hyperlink>()
