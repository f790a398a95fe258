/*
 * Exposes an sp.h_2 data source and runs a block through getWriteCriticalSection.
 */
package datastore;

public interface FlowHolder {
   Object getWriteCriticalSection(rm.o_2 block, im.f_2 continuation);

   sp.h_2 getData();
}
