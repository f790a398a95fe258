package lib.editors.gdocs.ui.interfaces

import lib.editors.gbase.ui.interfaces.IEditorsActivity

/**
 * Интерфейс активности Docs-редактора.
 *
 * Расширяет [IEditorsActivity], не добавляя собственных методов.
 */
interface IDocsActivity : IEditorsActivity
