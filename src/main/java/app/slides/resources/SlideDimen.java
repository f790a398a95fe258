/*
 * Names three integer constants for slide dimension entries, in a class that cannot be
 * instantiated.
 */
package app.slides.resources;

public final class SlideDimen {
  public static int slide_frame_number_left_margin = 0x7f070497;

  public static int slide_theme_image_height = 0x7f070498;

  public static int slide_theme_image_width = 0x7f070499;

  private SlideDimen() {
  }
}
