/*
 * Carries Shape values through BaseFlowSubject, adding no members of its own.
 */
package lib.editors.gbase.rx

import lib.editors.base.data.Shape

class ShapeSubject : BaseFlowSubject<Shape>()
