/*
 * Casts untyped objects to platform listener and callback types, forwards GNSS status and
 * measurement events to a given callback, and returns the GNSS callback class. The methods share
 * no state and need no call order; a cast throws ClassCastException when the object is not of the
 * target type.
 */
package androidx.core.graphics

import android.graphics.ImageDecoder
import android.location.GnssMeasurementsEvent
import android.os.OutcomeReceiver

object ColorKtExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun castToHeaderDecodedListener(o: Any): ImageDecoder.OnHeaderDecodedListener {
        return o as ImageDecoder.OnHeaderDecodedListener
    }

    @JvmStatic
    fun castToGnssCallback(o: Any): GnssMeasurementsEvent.Callback {
        return o as GnssMeasurementsEvent.Callback
    }

    @JvmStatic
    fun castToOutcomeReceiver(o: Any): OutcomeReceiver<*, *> {
        // Star projections mean only the interface type is checked at runtime, never its type
        // arguments.
        return o as OutcomeReceiver<*, *>
    }

    @JvmStatic
    fun noOp() {}

    @JvmStatic
    fun dispatchStatusChanged(callback: GnssMeasurementsEvent.Callback, i: Int) {
        callback.onStatusChanged(i)
    }

    @JvmStatic
    fun dispatchMeasurementsReceived(
        callback: GnssMeasurementsEvent.Callback,
        event: GnssMeasurementsEvent
    ) {
        callback.onGnssMeasurementsReceived(event)
    }

    @JvmStatic
    fun callbackClass(): Class<*> {
        return GnssMeasurementsEvent.Callback::class.java
    }
}
