/*
 * Slides activity contract; adds nothing beyond the editors activity interface.
 */
package lib.editors.gslides.ui.interfaces

import lib.editors.gbase.ui.interfaces.IEditorsActivity

interface ISlidesActivity : IEditorsActivity
