/*
 * A w4.c_2 that adds one suspending read taking a continuation.
 */
package datastore;

public interface SuspendReader extends w4.c_2 {
   Object read(im.f_2 continuation);
}
