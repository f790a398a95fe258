/*
 * A BaseFlowSubject carrying Boolean values, adding nothing to its base class.
 */
package lib.editors.gbase.rx

class KeyboardSubject : BaseFlowSubject<Boolean>()
