/*
 * Carries arrays of font name strings through BaseFlowSubject, adding nothing else.
 */
package lib.editors.gbase.rx

class SystemFontsSubject : BaseFlowSubject<Array<String>>()
