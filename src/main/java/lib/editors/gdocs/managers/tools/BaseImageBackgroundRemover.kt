/*
 * Removes the background of a bitmap by building a black-and-white mask from a brightened
 * grayscale copy, making the mask's white pixels transparent in the original, then cropping to the
 * objects ML Kit detects. preprocessImage runs the steps in a fixed order: grayscale, brightness
 * lift, gamma, median threshold, mask, crop. Each step returns a new bitmap and leaves its input
 * unchanged. Steps report progress through incrementProgress, which adds to currentProgress and
 * forwards the total to the callback stored for the current call. Both the callback and the total
 * are reset when the call ends, whether it succeeded or failed.
 */
package lib.editors.gdocs.managers.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive

class BaseImageBackgroundRemover : ImageBackgroundRemover {
    /**
     * Built on first use, which happens only inside cropBitmap; single-image mode with multiple
     * objects enabled, so every detected box can join the union taken there.
     */
    private val objectDetector by lazy {
        ObjectDetection.getClient(
            ObjectDetectorOptions.Builder()
                .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
                .enableMultipleObjects()
                .build()
        )
    }

    /**
     * Set only while preprocessImage runs, so progress from the step helpers reaches that call's
     * caller; while it is null, incrementProgress only tracks the total.
     */
    private var progressListener: ((Float) -> Unit)? = null
    /**
     * Running total sent to the listener, capped at 1.0 by incrementProgress and reset to 0 after
     * each call, so a later call starts again from zero.
     */
    private var currentProgress = 0f

    /**
     * Runs on the Default dispatcher and wraps every step in runCatching, so an exception thrown
     * by any step comes back as a failed Result instead of propagating.
     */
    override suspend fun preprocessImage(
        original: Bitmap,
        progressCallback: (Float) -> Unit
    ) = withContext(Dispatchers.Default) {
        runCatching {
            progressListener = progressCallback
            // The working copy needs a config; requireNotNull throws when Bitmap.config is null,
            // and runCatching turns that into a failure.
            var mask = original.copy(requireNotNull(original.config), true)

            incrementProgress(0.05f) // Starting
            mask = toGrayscale(mask)
            incrementProgress(0.1f) // After grayscale

            // With the default contrast of 1.0 the offset is -128 * 1.0 + 128 + 10 = 10, so this
            // only adds 10 to each color channel: 120 becomes 130.
            mask = enhanceContrastAndBrightness(mask, brightness = 10)
            incrementProgress(0.1f) // After contrast

            mask = gammaCorrection(mask)
            incrementProgress(0.1f) // After gamma

            // applyMask takes the untouched original rather than the filtered copy, so kept pixels
            // retain their real colors and the mask only decides which pixels become transparent.
            mask = simpleThreshold(mask)
            mask = applyMask(original, mask)

            mask = cropBitmap(mask)
            incrementProgress(0.1f) // After cropping

            mask
        }.also {
            progressListener = null
        } .also {
            currentProgress = 0f
        }
    }

    /**
     * Checks for cancellation first, so a cancelled job stops at the next progress step; the total
     * is capped, so 0.95 plus 0.1 reports 1.0.
     */
    private suspend fun incrementProgress(amount: Float) {
        currentCoroutineContext().ensureActive()
        currentProgress = (currentProgress + amount).coerceAtMost(1.0f)
        progressListener?.invoke(currentProgress)
    }

    private fun enhanceContrastAndBrightness(
        source: Bitmap,
        contrast: Float = 1.0f,
        brightness: Int = 0
    ): Bitmap {
        // The output matches the source's size and config. The matrix maps each channel c to
        // contrast * c + (-128 * contrast + 128 + brightness), which keeps mid-gray 128 fixed when
        // brightness is 0. With contrast 1.5, 100 becomes 86 and 200 becomes 236, and results are
        // clamped to 0..255.
        val output = Bitmap.createBitmap(source.width, source.height, source.config!!)
        val canvas = Canvas(output)
        val paint = Paint()

        // Create the contrast matrix
        val finalBrightness = -128 * contrast + 128 + brightness // Add brightness to the contrast transformation
        val contrastMatrix = ColorMatrix(floatArrayOf(
            contrast, 0f, 0f, 0f, finalBrightness,   // Adjust brightness for red
            0f, contrast, 0f, 0f, finalBrightness,   // Adjust brightness for green
            0f, 0f, contrast, 0f, finalBrightness,   // Adjust brightness for blue
            0f, 0f, 0f, 1f, 0f                    // Keep alpha unchanged
        ))

        // Apply the color matrix to the paint
        paint.colorFilter = ColorMatrixColorFilter(contrastMatrix)
        canvas.drawBitmap(source, 0f, 0f, paint)

        return output
    }
    private fun toGrayscale(
        source: Bitmap
    ): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, source.config!!)
        val canvas = Canvas(output)
        val paint = Paint()

        val colorMatrix = ColorMatrix()
        // Saturation 0 replaces each color with its luminance-weighted gray and leaves alpha as it
        // was.
        colorMatrix.setSaturation(0f)

        val filter = ColorMatrixColorFilter(colorMatrix)
        paint.colorFilter = filter

        canvas.drawBitmap(source, 0f, 0f, paint)
        return output
    }

    private fun gammaCorrection(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // Precompute a lookup table for gamma correction
        val gammaLUT = IntArray(256)
        for (i in 0..255) {
            // An exponent of 0.3, below 1, brightens dark and mid tones while 0 and 255 stay
            // fixed: 64 maps to 168.
            val corrected = (255 * (i / 255.0).pow(0.3)).toInt()
            gammaLUT[i] = corrected.coerceIn(0, 255)
        }

        // Apply gamma correction using the lookup table
        for (i in pixels.indices) {
            val pixel = pixels[i]
            val r = gammaLUT[(pixel shr 16) and 0xFF]
            val g = gammaLUT[(pixel shr 8) and 0xFF]
            val b = gammaLUT[pixel and 0xFF]
            val alpha = (pixel shr 24) and 0xFF // Preserve alpha
            pixels[i] = (alpha shl 24) or (r shl 16) or (g shl 8) or b
        }

        // Create a new bitmap after applying the corrections
        val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        outputBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return outputBitmap
    }

    private fun getMaskBrightness(maskPixel: Int): Int {
        val red = (maskPixel shr 16) and 0xFF
        val green = (maskPixel shr 8) and 0xFF
        val blue = maskPixel and 0xFF
        // These luma weights sum to 1, so a gray pixel with equal channels yields about that
        // channel value, possibly one less after truncation.
        return (0.299 * red + 0.587 * green + 0.114 * blue).toInt()
    }
    private suspend fun simpleThreshold(
        bitmap: Bitmap,
    ): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // Convert to brightness (assuming pixel is already grayscale)
        val brightness = mutableListOf<Int>()
        for (i in pixels.indices) {
            brightness.add(getMaskBrightness(pixels[i]))
            // Reports progress about every tenth of the pixels. With fewer than 10 pixels,
            // pixels.size / 10 is 0 and the modulo throws ArithmeticException, which the
            // runCatching in preprocessImage reports as a failure.
            if (i % (pixels.size / 10) == 0) {
                incrementProgress(i.toFloat() / pixels.size * 0.1f)
            }
        }

        // Calculate the median of the brightness values
        val medianBrightness = brightness.sorted()[brightness.size / 2]

        incrementProgress(0.25f)

        // Pixels more than 20 below the median turn black and are kept as foreground; all others
        // turn white and are later made transparent. With a median of 200, brightness 179 becomes
        // black and 180 becomes white.
        val threshold = (medianBrightness - 20) // Set the threshold as per your case
        for (i in pixels.indices) {
            pixels[i] = if (getMaskBrightness(pixels[i]) < threshold) Color.BLACK else Color.WHITE
            if (i % (pixels.size / 10) == 0) {
                incrementProgress(i.toFloat() / pixels.size * 0.1f)
            }
        }

        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        return out;
    }


    private suspend fun applyMask(original: Bitmap, mask: Bitmap): Bitmap {
        val width = original.width
        val height = original.height
        val originalPixels = IntArray(width * height)
        val maskPixels = IntArray(width * height)

        original.getPixels(originalPixels, 0, width, 0, 0, width, height)
        mask.getPixels(maskPixels, 0, width, 0, 0, width, height)

        for (i in originalPixels.indices) {
            // Kotlin's infix and binds tighter than >=, so this tests the blue byte: white mask
            // pixels (255) clear the original pixel and black ones (0) keep it. The mask has the
            // original's size because every earlier step preserved the dimensions.
            if (maskPixels[i] and 0xFF >= 128) { // Mask brightness (thresholded value)
                originalPixels[i] = Color.TRANSPARENT
            }
            if (i % (originalPixels.size / 10) == 0) {
                incrementProgress(i.toFloat() / originalPixels.size * 0.1f)
            }
        }

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(originalPixels, 0, width, 0, 0, width, height)
        return output
    }
    /**
     * Runs on the IO dispatcher. The try catches exceptions thrown while setting up detection, and
     * every fallback path returns the input bitmap unchanged.
     */
    private suspend fun cropBitmap(original: Bitmap): Bitmap = withContext(Dispatchers.IO){
        try {
            // Convert Bitmap to MLKit InputImage
            val inputImage = InputImage.fromBitmap(original, 0)

            // suspendCoroutine bridges the detector's task callbacks; either the success listener
            // or the failure listener resumes the continuation.
            suspendCoroutine { continuation ->
                    objectDetector
                        .process(inputImage)
                        .addOnSuccessListener { detectedObjects ->
                            if (detectedObjects.isEmpty()) {
                                // No object detected, return original
                                continuation.resume(original)
                                // In this case the image gets neither a crop nor the contrast
                                // boost.
                                return@addOnSuccessListener
                            }

                            // Union of the bounding boxes of all detected objects
                            val largestObject = detectedObjects
                                .fold(
                                    Rect(
                                        Int.MAX_VALUE,
                                        Int.MAX_VALUE,
                                        Int.MIN_VALUE,
                                        Int.MIN_VALUE
                                    )
                                ) { acc, obj ->
                                    val boundingBox = obj.boundingBox
                                    // The fold starts from an inverted sentinel rect that the
                                    // first box always replaces, since the list is non-empty here.
                                    // Boxes (10,20,100,120) and (50,5,200,90) give (10,5,200,120).
                                    Rect(
                                        minOf(acc.left, boundingBox.left),
                                        minOf(acc.top, boundingBox.top),
                                        maxOf(acc.right, boundingBox.right),
                                        maxOf(acc.bottom, boundingBox.bottom)
                                    )
                                }

                            // Add 15px padding while keeping within image bounds
                            val paddedCrop = Rect(
                                maxOf(0, largestObject.left - 15),
                                maxOf(0, largestObject.top - 15),
                                minOf(original.width, largestObject.right + 15),
                                minOf(original.height, largestObject.bottom + 15)
                            )

                            // Resume with the cropped bitmap
                            val crop = Bitmap.createBitmap(
                                original,
                                paddedCrop.left,
                                paddedCrop.top,
                                paddedCrop.width(),
                                paddedCrop.height()
                            )

                            // The 15-pixel padding is clamped to the bitmap, so the union above
                            // becomes (0,0,215,135) for a bitmap at least that large. Only the
                            // cropped result gets the 1.5 contrast boost, which sends channel c to
                            // 1.5c - 64.
                            continuation.resume(enhanceContrastAndBrightness(crop, 1.5f))
                        }
                        .addOnFailureListener {
                            // On failure, return original
                            continuation.resume(original)
                        }
            }

        } catch (e: Exception) {
            // On exception, return original
            original
        }
    }
}
