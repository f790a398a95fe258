/*
 * A BaseFlowSubject carrying arrays of core Color values; it adds no members.
 */
package lib.editors.gbase.rx

import lib.editors.base.data.Color

class ColorPaletteSubject : BaseFlowSubject<Array<Color>>()
