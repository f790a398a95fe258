/*
 * Names integer constants for slide drawables: toggle and border backgrounds plus one icon per
 * slide theme. Each is a static int that is not final, so any code can reassign it, and the
 * private constructor keeps the class from being instantiated. Values rise in declaration order,
 * with gaps between the groups.
 */
package app.slides.resources;

public final class SlideDrawable {
  public static int drawable_button_slide_tint = 0x7f0800d0;

  public static int drawable_selectable_border_end = 0x7f08010f;

  public static int drawable_selectable_border_top = 0x7f080110;

  public static int drawable_slides_play_toggle_button = 0x7f08011e;

  public static int drawable_slides_preview_right_border = 0x7f08011f;

  public static int drawable_slides_preview_top_border = 0x7f080120;

  /**
   * The theme icons run from 0x7f08059a to 0x7f0805bd with no gaps, one per theme, sorted by name.
   */
  public static int ic_theme_agreement = 0x7f08059a;

  public static int ic_theme_alliance = 0x7f08059b;

  public static int ic_theme_alphabet = 0x7f08059c;

  public static int ic_theme_blank = 0x7f08059d;

  public static int ic_theme_central_accent = 0x7f08059e;

  public static int ic_theme_classic = 0x7f08059f;

  public static int ic_theme_corner = 0x7f0805a0;

  public static int ic_theme_crystalline = 0x7f0805a1;

  public static int ic_theme_development = 0x7f0805a2;

  public static int ic_theme_dotted = 0x7f0805a3;

  public static int ic_theme_fluorite = 0x7f0805a4;

  public static int ic_theme_galaxy = 0x7f0805a5;

  public static int ic_theme_geometry = 0x7f0805a6;

  public static int ic_theme_gradient_echo = 0x7f0805a7;

  public static int ic_theme_green = 0x7f0805a8;

  public static int ic_theme_leisurely = 0x7f0805a9;

  public static int ic_theme_lines = 0x7f0805aa;

  public static int ic_theme_luminescentia = 0x7f0805ab;

  public static int ic_theme_memory_book = 0x7f0805ac;

  public static int ic_theme_nexus = 0x7f0805ad;

  public static int ic_theme_office = 0x7f0805ae;

  public static int ic_theme_official = 0x7f0805af;

  /**
   * Pixel has an icon here but no slide_theme name in SlideString, while basic has a name there
   * but no icon here, so pairing icons and names by suffix does not work for those two.
   */
  public static int ic_theme_pixel = 0x7f0805b0;

  public static int ic_theme_prisma = 0x7f0805b1;

  public static int ic_theme_retro_game = 0x7f0805b2;

  public static int ic_theme_safari = 0x7f0805b3;

  public static int ic_theme_shades_of_aurora = 0x7f0805b4;

  public static int ic_theme_silent_flow = 0x7f0805b5;

  public static int ic_theme_spaces_and_faces = 0x7f0805b6;

  public static int ic_theme_the_project = 0x7f0805b7;

  public static int ic_theme_the_strategy = 0x7f0805b8;

  public static int ic_theme_thesis = 0x7f0805b9;

  public static int ic_theme_turtle = 0x7f0805ba;

  public static int ic_theme_urban = 0x7f0805bb;

  public static int ic_theme_watercolor_light = 0x7f0805bc;

  public static int ic_theme_wild_nature = 0x7f0805bd;

  /**
   * The toggle button and its off and on variants come together as the last three consecutive
   * values.
   */
  public static int slides_drawable_toggle_button = 0x7f08065c;

  public static int slides_drawable_toggle_button_off = 0x7f08065d;

  public static int slides_drawable_toggle_button_on = 0x7f08065e;

  private SlideDrawable() {
  }
}
