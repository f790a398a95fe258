/*
 * Creates a new, unconfigured LoadParams builder for opening a PDF renderer.
 */
package lib.editors.gbase.ui.fragments.pdf;

import android.graphics.pdf.LoadParams;

public abstract class PdfLoadParamsFactory {

    public static LoadParams.Builder newLoadParamsBuilder() {
        return new LoadParams.Builder();
    }

}
