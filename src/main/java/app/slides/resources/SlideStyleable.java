/*
 * Holds a one-element int array and a field whose value, 0, is a valid index into it.
 */
package app.slides.resources;

public final class SlideStyleable {
  public static int SlideNumberTextView_sn_is_hide = 0x00000000;

  public static int[] SlideNumberTextView = new int[] {
    0x7f04049f
  };

  private SlideStyleable() {
  }
}
