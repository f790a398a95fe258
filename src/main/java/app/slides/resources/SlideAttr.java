/*
 * Names ten integer constants for slide attributes: one params entry for each of eight transition
 * types, plus an add-slide-titles entry and a types entry. The class cannot be instantiated.
 */
package app.slides.resources;

public final class SlideAttr {
  /**
   * Values run one apart in declaration order. The fields are static but not final, so code can
   * reassign them at run time.
   */
  public static int slides_add_slide_titles = 0x7f030014;

  public static int slides_transition_params_clock = 0x7f030015;

  public static int slides_transition_params_cover = 0x7f030016;

  public static int slides_transition_params_fade = 0x7f030017;

  public static int slides_transition_params_push = 0x7f030018;

  public static int slides_transition_params_split = 0x7f030019;

  public static int slides_transition_params_uncover = 0x7f03001a;

  public static int slides_transition_params_wipe = 0x7f03001b;

  public static int slides_transition_params_zoom = 0x7f03001c;

  /**
   * The none type named in SlideString has no params field here.
   */
  public static int slides_transition_types = 0x7f03001d;

  private SlideAttr() {
  }
}
