/*
 * Carries one Boolean value through BaseFlowSubject, adding no members of its own.
 */
package lib.editors.gbase.rx

class TextDirectionSubject : BaseFlowSubject<Boolean>()
