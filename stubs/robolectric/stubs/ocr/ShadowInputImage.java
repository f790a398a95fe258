// Part of the stand-in for ML Kit's text recogniser: fromBitmap without ML Kit's usage logging, which needs the
// Google Play services context that can't be had here.
package stubs.ocr;

import android.graphics.Bitmap;
import com.google.mlkit.vision.common.InputImage;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = InputImage.class, isInAndroidSdk = false)
public class ShadowInputImage {

    @Implementation
    protected static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return ReflectionHelpers.callConstructor(InputImage.class,
            ClassParameter.from(Bitmap.class, bitmap), ClassParameter.from(int.class, rotationDegrees));
    }
}
