/*
 * Continuation-based operations for a store: exposes its state, awaits initialization, refreshes,
 * and runs writes either unconditionally or as an attempt.
 */
package datastore;

import kotlin.jvm.functions.Function1;

public interface StoreActor {
    sp.h_2 getState();

    Object awaitInitialization(im.f_2 continuation);

    Object runExclusiveWrite(Function1 function1, im.f_2 continuation);

    Object refresh(im.f_2 continuation);

    Object tryExclusiveWrite(rm.o_2 block, im.f_2 continuation);
}
