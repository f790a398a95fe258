// Stands in for ML Kit's on-device text recogniser (a Google Play service that can't be had here): getClient
// answers a recogniser that reads printed text off the image with GlyphReader.
package stubs.ocr;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = TextRecognition.class, isInAndroidSdk = false)
public class ShadowTextRecognition {

    /**
     * The options are ignored here, whereas ML Kit picks its script model from them.
     */
    @Implementation
    protected static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return (TextRecognizer) Proxy.newProxyInstance(TextRecognizer.class.getClassLoader(), new Class<?>[] {TextRecognizer.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "process":
                        Bitmap bitmap = args[0] instanceof InputImage ? ((InputImage) args[0]).getBitmapInternal()
                            : args[0] instanceof Bitmap ? (Bitmap) args[0] : null;
                        if (bitmap == null) throw new UnsupportedOperationException("only bitmaps are read");
                        try {
                            // Reading happens on the calling thread and the task is already
                            // complete, unlike ML Kit's asynchronous one.
                            return Tasks.forResult(GlyphReader.read(bitmap));
                        } catch (RuntimeException e) {
                            return Tasks.forException(e);
                        }
                    case "close": return null;
                    case "getDetectorType": return 4; // Detector.TYPE_TEXT_RECOGNITION
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "GlyphRecognizer";
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });
    }
}
