/*
 * Single accessor that returns the StoreCore this provider holds.
 */
package datastore;

public interface StoreProvider {
   StoreCore getStore();
}
