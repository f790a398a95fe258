/*
 * Shared w4.i0_2 state built with -1 as its first argument; the private constructor keeps INSTANCE
 * as the only one.
 */
package datastore;

public final class NoValue extends w4.i0_2 {
   public static final NoValue INSTANCE = new NoValue();

   private NoValue() {
      super(-1, null);
   }
}
