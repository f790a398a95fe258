/*
 * Declares the editor core's native entry points as static JVM methods. The core handles callback
 * registration, opening, drawing, input, sizing, saving, search and session information. Alongside
 * the natives are a typed wrapper over callEvent and a top-level shortcut for isEditMode.
 */
package lib.editors.base

import lib.editors.base.view.BaseJniCallbacks

/**
 * Calls shared by the document, spreadsheet and presentation cores. The natives live in the
 * editor's own library, which CoreExtDocs, CoreExtCells or CoreExtSlides loads.
 */
object CoreExtBase {
    @JvmStatic external fun subscribe(callbacks: BaseJniCallbacks)
    @JvmStatic external fun open(path: String)
    @JvmStatic external fun destroy()
    @JvmStatic external fun draw()
    @JvmStatic external fun setControlSize(width: Int, height: Int)
    @JvmStatic external fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
    /**
     * A press and its release arrive as two calls, told apart by isDown, with the touch position
     * in x and y.
     */
    @JvmStatic external fun onTouch(isDown: Boolean, x: Float, y: Float)
    @JvmStatic external fun scroll(x: Float, y: Float, distanceX: Float, distanceY: Float)
    /**
     * A pinch step: the scale delta applied around the focus point.
     */
    @JvmStatic external fun scale(delta: Float, focusX: Float, focusY: Float)
    /**
     * Tells the core when a scale gesture starts and ends.
     */
    @JvmStatic external fun setScaleState(isScaling: Boolean)
    @JvmStatic external fun keyEvent(keyCode: Int, isCtrl: Boolean, isAlt: Boolean, isShift: Boolean)
    @JvmStatic external fun insertText(text: String)

    /** Takes a FunctionObject as JSON, answers `{"result":...}` or null. */
    @JvmStatic external fun callFunction(json: String): String?
    @JvmStatic external fun callEvent(type: Int, obj: Any?): Any?

    @JvmStatic external fun isModified(): Boolean
    @JvmStatic external fun isEditMode(): Boolean
    @JvmStatic external fun setEditMode(isEdit: Boolean)

    /** An empty path saves to the document's own working file. */
    @JvmStatic external fun saveToFile(path: String): Boolean
    /**
     * Writes a PDF to path; the append and selection flags and the options string are passed to
     * the core unchanged.
     */
    @JvmStatic external fun saveToPdf(path: String, append: Boolean, selection: Boolean, options: String)
    @JvmStatic external fun setCachePath(path: String)
    @JvmStatic external fun setTranslations(translations: String)
    @JvmStatic external fun setCustomFonts(fonts: String?)
    @JvmStatic external fun isAssetsEmpty(): Boolean
    @JvmStatic external fun initChartData(data: String)
    /**
     * Four scaling factors passed together to the core in one call.
     */
    @JvmStatic external fun setDpi(dpi: Double, scaleFactor: Double, rendererDpi: Double, manualScale: Double)
    @JvmStatic external fun isSearchSelect(): Boolean
    @JvmStatic external fun isSearchMatchCase(): Boolean
    @JvmStatic external fun setSearchMatchCase(isMatchCase: Boolean)
    @JvmStatic external fun getUrlCount(): Int
    @JvmStatic external fun getToken(): String

    /**
     * The returned Boolean is whatever the core answers after taking the session, user and
     * permission details.
     */
    @JvmStatic external fun setDocumentInfo(
        isOnlineOffice: Boolean,
        dataSource: String,
        documentId: String,
        urlChanges: String,
        uid: String,
        uname: String,
        firstName: String,
        lastName: String,
        token: String,
        permissions: String,
        isViewer: Boolean
    ): Boolean

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the result. The JvmName
     * is needed because this method and the external callEvent would otherwise have the same JVM
     * signature.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("callEventAs")
    fun <T> callEvent(type: Int, obj: Any?): T = callEvent(type, obj) as T
}

/**
 * A top-level shortcut that answers the same as CoreExtBase.isEditMode.
 */
fun isEditMode(): Boolean = CoreExtBase.isEditMode()
