/*
 * Exposes native library functions as static methods; the library loads on first access to the
 * object, before any call runs.
 */
package lib.editors.docs

object CoreExtDocs {

    init {
        System.loadLibrary("docs")
    }

    @JvmStatic
    external fun init()

    @JvmStatic
    external fun setAssetsPath(path: String)

    @JvmStatic
    external fun setMobileView(isMobileView: Boolean)

    @JvmStatic
    external fun getStatisticInfo()

    /**
     * The caller chooses R, and this signature does not check the returned type.
     */
    @JvmStatic
    external fun <T, R> callEvent(event: Int, param: T): R

    @JvmStatic
    external fun clearSearch()
}
