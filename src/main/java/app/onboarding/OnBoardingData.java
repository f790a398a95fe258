/*
 * Immutable value holding three int ids: image, header and info. Two instances are equal exactly
 * when all three fields match, and the hash mixes the three fields in that same order.
 */
package app.onboarding;

final class OnBoardingData {
   public final int getHeader() {
      return this.header;
   }

   public final int getImage() {
      return this.image;
   }

   public final int getInfo() {
      return this.info;
   }

   public OnBoardingData(int image, int header, int info) {
      this.image = image;
      this.header = header;
      this.info = info;
   }

   public String toString() {
      return "OnBoardingData(image=" + this.image + ", header=" + this.header + ", info=" + this.info + ")";
   }

   public int hashCode() {
      // Integer.hashCode returns the int itself, so image=1, header=2, info=3 gives (1*31+2)*31+3
      // = 1026.
      int result = Integer.hashCode(this.image);
      result = result * 31 + Integer.hashCode(this.header);
      result = result * 31 + Integer.hashCode(this.info);
      return result;
   }

   public boolean equals(Object other) {
      // The same reference is equal at once, any other type or null is unequal, and otherwise the
      // first field that differs returns false.
      if (this != other) {
         if (other instanceof OnBoardingData) {
            OnBoardingData data = (OnBoardingData)other;
            if (this.image != data.image) {
               return false;
            }

            if (this.header != data.header) {
               return false;
            }

            if (this.info != data.info) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   private final int image;
   private final int header;
   private final int info;
}
