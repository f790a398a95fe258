/*
 * Adds a suspending write of a value to the SuspendReader contract.
 */
package datastore;

public interface SuspendWriter extends SuspendReader {
   Object write(Object value, im.f_2 continuation);
}
