// Stand-in for ML Kit's older com.google.mlkit.vision.common.internal.Detector, the supertype that
// object-detection 16.2.3 (the newest served) still names; vision-common 17.3.0, which text-recognition
// needs, moved it to com.google.mlkit.vision.interfaces.Detector.
package com.google.mlkit.vision.common.internal;

public interface Detector<T> extends com.google.mlkit.vision.interfaces.Detector<T> {
}
