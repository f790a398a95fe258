/*
 * Names sixteen integer constants for slide layout entries, from setting panels and list items to
 * the activity, overlay and play panels. Values run one apart in declaration order. Each field is
 * static but not final, and the class cannot be instantiated.
 */
package app.slides.resources;

public final class SlideLayout {
  public static int slide_chart_settings_layout = 0x7f0c0167;

  public static int slide_selectable_image_item = 0x7f0c0168;

  public static int slide_shape_setting_layout = 0x7f0c0169;

  public static int slide_single_image_item_layout = 0x7f0c016a;

  public static int slide_single_shape_item_layout = 0x7f0c016b;

  public static int slide_theme_item_layout = 0x7f0c016c;

  public static int slide_theme_layout = 0x7f0c016d;

  public static int slide_transition_layout = 0x7f0c016e;

  public static int slides_activity = 0x7f0c016f;

  public static int slides_list_fragment = 0x7f0c0170;

  public static int slides_overlay = 0x7f0c0171;

  public static int slides_play_panel = 0x7f0c0172;

  public static int slides_play_panel_bottom = 0x7f0c0173;

  public static int slides_play_panel_controls = 0x7f0c0174;

  public static int slides_preview_item = 0x7f0c0175;

  public static int slides_slide_setting_layout = 0x7f0c0176;

  private SlideLayout() {
  }
}
