// Stands in for android.graphics.pdf.PdfRenderer (and its Page), which has no Robolectric implementation:
// the page count and page sizes are read from the PDF file itself, and pages render blank (white).
package stubs.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");
    /** US Letter, in points, for a page whose size the file does not give. */
    private static final int[] DEFAULT_SIZE = {612, 792};

    @RealObject private PdfRenderer realRenderer;
    private final List<int[]> pageSizes = new ArrayList<>();
    private int pageCount;
    private boolean closed;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        load(input, null);
    }

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input, LoadParams params) throws IOException {
        load(input, params.getPassword());
    }

    /**
     * Pages are the "/Type /Page" objects (else the largest "/Count"), each sized by the MediaBoxes in
     * file order. An encrypted file ("/Encrypt") needs a non-empty password, as the real renderer does.
     */
    private void load(ParcelFileDescriptor input, String password) throws IOException {
        if (input == null) throw new NullPointerException("input cannot be null");
        String text = new String(readAll(input), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IOException("file not in PDF format or corrupted");
        if (text.contains("/Encrypt") && (password == null || password.isEmpty())) {
            throw new SecurityException("password required or incorrect password");
        }
        Matcher page = PAGE.matcher(text);
        while (page.find()) pageCount++;
        if (pageCount == 0) {
            Matcher count = COUNT.matcher(text);
            while (count.find()) pageCount = Math.max(pageCount, Integer.parseInt(count.group(1)));
        }
        Matcher box = MEDIA_BOX.matcher(text);
        while (box.find()) {
            double width = Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1));
            double height = Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2));
            pageSizes.add(new int[] {(int) Math.round(Math.abs(width)), (int) Math.round(Math.abs(height))});
        }
    }

    private static byte[] readAll(ParcelFileDescriptor input) throws IOException {
        FileInputStream stream = new FileInputStream(input.getFileDescriptor());
        FileChannel channel = stream.getChannel();
        channel.position(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = stream.read(buffer)) > 0) out.write(buffer, 0, read);
        channel.position(0);
        return out.toByteArray();
    }

    /** Size in points of page [index]: its own MediaBox when the file has one per page, else the first one. */
    int[] sizeOf(int index) {
        if (pageSizes.size() > index && pageSizes.size() >= pageCount) return pageSizes.get(index);
        return pageSizes.isEmpty() ? DEFAULT_SIZE : pageSizes.get(0);
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed();
        return pageCount;
    }

    @Implementation
    protected boolean shouldScaleForPrinting() {
        throwIfClosed();
        return false;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (index < 0 || index >= pageCount) throw new IllegalArgumentException("Invalid page index");
        return Shadow.newInstance(PdfRenderer.Page.class,
                new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {realRenderer, index});
    }

    @Implementation
    protected void close() {
        throwIfClosed();
        closed = true;
    }

    private void throwIfClosed() {
        if (closed) throw new IllegalStateException("Already closed");
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int index;
        private int width;
        private int height;
        private boolean closed;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            ShadowPdfRenderer shadow = Shadow.extract(renderer);
            int[] size = shadow.sizeOf(index);
            this.index = index;
            this.width = size[0];
            this.height = size[1];
        }

        @Implementation protected int getIndex() { return index; }

        @Implementation protected int getWidth() { return width; }

        @Implementation protected int getHeight() { return height; }

        /** Paints the destination area (the whole bitmap without one) white. */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            if (closed) throw new IllegalStateException("Already closed");
            if (destClip == null) {
                destination.eraseColor(Color.WHITE);
            } else {
                for (int y = Math.max(0, destClip.top); y < Math.min(destination.getHeight(), destClip.bottom); y++) {
                    for (int x = Math.max(0, destClip.left); x < Math.min(destination.getWidth(), destClip.right); x++) {
                        destination.setPixel(x, y, Color.WHITE);
                    }
                }
            }
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, RenderParams params) {
            render(destination, destClip, transform, params.getRenderMode());
        }

        @Implementation
        protected void close() {
            if (closed) throw new IllegalStateException("Already closed");
            closed = true;
        }
    }
}
