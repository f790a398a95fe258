/*
 * A BaseFlowSubject carrying ImageProperty values, which TextWrappingViewModel maps into its
 * state.
 */
package lib.editors.gbase.rx

import lib.editors.base.data.ImageProperty

class ImagePropertySubject : BaseFlowSubject<ImageProperty>()
