/*
 * Callback that takes a w4.d_2 exception and a continuation and returns an Object.
 */
package datastore;

public interface CorruptionHandler {
   Object handle(w4.d_2 exception, im.f_2 continuation);
}
