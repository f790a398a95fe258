/*
 * A w4.i0_2 state that stores a value, a hash recorded when it was created, and a version passed
 * to the superclass.
 */
package datastore;

public final class ValueState extends w4.i0_2 {
   private final Object value;
   private final int hash;

   public ValueState(Object value, int hash, int version) {
      super(version, null);
      this.value = value;
      this.hash = hash;
   }

   public final void verifyUnchanged() {
      Object current = this.value;
      int currentHash = 0;
      // A null value counts as hash 0, so a null value created with hash 0 passes, and any value
      // whose hashCode has changed since creation throws.
      if (current != null) {
         currentHash = current.hashCode();
      }

      if (currentHash != this.hash) {
         throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
      }
   }

   public final Object getValue() {
      return this.value;
   }
}
