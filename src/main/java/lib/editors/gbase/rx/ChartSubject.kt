/*
 * A BaseFlowSubject carrying Chart values; it adds no members.
 */
package lib.editors.gbase.rx

import lib.editors.base.data.Chart

class ChartSubject : BaseFlowSubject<Chart>()
