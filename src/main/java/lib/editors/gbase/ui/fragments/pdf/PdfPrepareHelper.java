/*
 * Offers a static prepare method; calling it has no effect.
 */
package lib.editors.gbase.ui.fragments.pdf;

public abstract class PdfPrepareHelper {

    public static void prepare() {
    }

}
