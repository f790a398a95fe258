/*
 * Opens a PdfRenderer on a file descriptor with the given load parameters. Any IOException from
 * the renderer constructor passes straight to the caller.
 */
package lib.editors.gbase.ui.fragments.pdf;

import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public abstract class PdfRendererFactory {

    public static PdfRenderer createRenderer(
            ParcelFileDescriptor parcelFileDescriptor,
            LoadParams loadParams
    ) throws IOException {
        // The renderer takes ownership of the descriptor, so callers close the renderer rather
        // than the descriptor.
        return new PdfRenderer(
                parcelFileDescriptor,
                loadParams
        );
    }

}
