/*
 * Flow subject carrying TypeSection values, with nothing emitted at construction.
 */
package lib.editors.gdocs.rx

import lib.editors.docs.data.TypeSection
import lib.editors.gbase.rx.BaseFlowSubject

class TypeSectionSubject : BaseFlowSubject<TypeSection>() {
}
