/*
 * A w4.c_2 that also handles and updates blocks with continuations and exposes its StoreActor.
 */
package datastore;

public interface StoreCore extends w4.c_2 {
   Object handle(rm.p_2 block, im.f_2 continuation);

   Object update(rm.o_2 block, im.f_2 continuation);

   StoreActor getGetActor();
}
