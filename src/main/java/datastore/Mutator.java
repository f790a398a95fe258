/*
 * Single suspending operation that runs an rm.o_2 block with a continuation.
 */
package datastore;

public interface Mutator {
   Object mutate(rm.o_2 block, im.f_2 continuation);
}
