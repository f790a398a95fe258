// The converter stand-in (stubs.core.ShadowX2t) as it reads a PDF holding fillable form fields: format 87 (oform PDF).
package lib.editors.gdocs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.core.ShadowX2t;

@Implements(className = "lib.x2t.X2t", isInAndroidSdk = false)
public class ShadowFormPdfX2t extends ShadowX2t {
    @Implementation protected static int getFormat(String path) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.ISO_8859_1);
            if (text.startsWith("%PDF") && text.contains("/AcroForm")) return 87;
        } catch (IOException ignored) { }
        return ShadowX2t.getFormat(path);
    }
}
