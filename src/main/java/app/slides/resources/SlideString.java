/*
 * Names integer constants for slide text entries: link labels, slide size and placeholder names,
 * theme names, about and context-menu text, conversion and loading status, slide settings labels,
 * and transition types with their parameters. From the first field to the last, each value is one
 * above the one before, so the block has no gaps. Fields are static and not final, so code can
 * reassign them, and the private constructor keeps the class from being instantiated.
 */
package app.slides.resources;

public final class SlideString {
  /**
   * The four link entries cover first, last, next and previous, in name order rather than
   * navigation order.
   */
  public static int slide_link_first = 0x7f1208ef;

  public static int slide_link_last = 0x7f1208f0;

  public static int slide_link_next = 0x7f1208f1;

  public static int slide_link_previous = 0x7f1208f2;

  /**
   * slide_number and slide_size are separate from slide_standard_size and slide_widescreen_size.
   * The latter two sit far apart because entries are sorted by full name.
   */
  public static int slide_number = 0x7f1208f3;

  public static int slide_size = 0x7f1208f4;

  public static int slide_standard_size = 0x7f1208f5;

  public static int slide_subtitle = 0x7f1208f6;

  public static int slide_text = 0x7f1208f7;

  /**
   * Theme names run alphabetically by suffix. The list matches the ic_theme icons in
   * SlideDrawable, except that it has basic and lacks pixel.
   */
  public static int slide_theme_agreement = 0x7f1208f8;

  public static int slide_theme_alliance = 0x7f1208f9;

  public static int slide_theme_alphabet = 0x7f1208fa;

  /**
   * basic has no ic_theme_basic field in SlideDrawable.
   */
  public static int slide_theme_basic = 0x7f1208fb;

  public static int slide_theme_blank = 0x7f1208fc;

  public static int slide_theme_central_accent = 0x7f1208fd;

  public static int slide_theme_classic = 0x7f1208fe;

  public static int slide_theme_corner = 0x7f1208ff;

  public static int slide_theme_crystalline = 0x7f120900;

  public static int slide_theme_development = 0x7f120901;

  public static int slide_theme_dotted = 0x7f120902;

  public static int slide_theme_fluorite = 0x7f120903;

  public static int slide_theme_galaxy = 0x7f120904;

  public static int slide_theme_geometry = 0x7f120905;

  public static int slide_theme_gradient_echo = 0x7f120906;

  public static int slide_theme_green = 0x7f120907;

  public static int slide_theme_leisurely = 0x7f120908;

  public static int slide_theme_lines = 0x7f120909;

  public static int slide_theme_luminescentia = 0x7f12090a;

  public static int slide_theme_memory_book = 0x7f12090b;

  public static int slide_theme_nexus = 0x7f12090c;

  public static int slide_theme_office = 0x7f12090d;

  public static int slide_theme_official = 0x7f12090e;

  /**
   * prisma comes directly after official because there is no slide_theme_pixel entry to match
   * ic_theme_pixel.
   */
  public static int slide_theme_prisma = 0x7f12090f;

  public static int slide_theme_retro_game = 0x7f120910;

  public static int slide_theme_safari = 0x7f120911;

  public static int slide_theme_shades_of_aurora = 0x7f120912;

  public static int slide_theme_silent_flow = 0x7f120913;

  public static int slide_theme_spaces_and_faces = 0x7f120914;

  public static int slide_theme_the_project = 0x7f120915;

  public static int slide_theme_the_strategy = 0x7f120916;

  public static int slide_theme_thesis = 0x7f120917;

  public static int slide_theme_turtle = 0x7f120918;

  public static int slide_theme_urban = 0x7f120919;

  public static int slide_theme_watercolor_light = 0x7f12091a;

  public static int slide_theme_wild_nature = 0x7f12091b;

  /**
   * slide_title sorts after all the slide_theme names, so it follows them instead of sitting
   * beside slide_subtitle and slide_text.
   */
  public static int slide_title = 0x7f12091c;

  public static int slide_widescreen_size = 0x7f12091d;

  public static int slides_about_bottom_text = 0x7f12091e;

  public static int slides_about_header = 0x7f12091f;

  public static int slides_about_top_text = 0x7f120920;

  public static int slides_add_slide_title = 0x7f120921;

  public static int slides_context_info_name = 0x7f120922;

  /**
   * The download header is followed by four format entries whose names end in odp, otp, potx and
   * pptx, kept in name order.
   */
  public static int slides_context_settings_download_header_title = 0x7f120923;

  public static int slides_context_settings_download_odp = 0x7f120924;

  public static int slides_context_settings_download_otp = 0x7f120925;

  public static int slides_context_settings_download_potx = 0x7f120926;

  public static int slides_context_settings_download_pptx = 0x7f120927;

  public static int slides_context_settings_main_info = 0x7f120928;

  /**
   * slides_converted comes before slides_converting only because of name order.
   */
  public static int slides_converted = 0x7f120929;

  public static int slides_converting = 0x7f12092a;

  public static int slides_intent_title = 0x7f12092b;

  public static int slides_loading = 0x7f12092c;

  public static int slides_open_error = 0x7f12092d;

  public static int slides_open_format = 0x7f12092e;

  public static int slides_plate = 0x7f12092f;

  public static int slides_play_end_title = 0x7f120930;

  public static int slides_play_panel_close = 0x7f120931;

  public static int slides_presentation_settings = 0x7f120932;

  /**
   * Hide slide and show slide are separate entries, split by slides_settings_layout because of
   * name order.
   */
  public static int slides_setting_start_on_tap = 0x7f120933;

  public static int slides_settings_apply_to_all_slides = 0x7f120934;

  public static int slides_settings_delay = 0x7f120935;

  public static int slides_settings_delete_slide = 0x7f120936;

  public static int slides_settings_duplicate_slide = 0x7f120937;

  public static int slides_settings_duration = 0x7f120938;

  public static int slides_settings_fill = 0x7f120939;

  public static int slides_settings_hide_slide = 0x7f12093a;

  public static int slides_settings_layout = 0x7f12093b;

  public static int slides_settings_show_slide = 0x7f12093c;

  public static int slides_settings_style = 0x7f12093d;

  public static int slides_settings_theme = 0x7f12093e;

  public static int slides_settings_title = 0x7f12093f;

  public static int slides_settings_transition = 0x7f120940;

  public static int slides_settings_transition_effect = 0x7f120941;

  public static int slides_settings_transition_type = 0x7f120942;

  /**
   * slides_slide_show_count and slides_title fall between the settings and transition entries only
   * because of name order.
   */
  public static int slides_slide_show_count = 0x7f120943;

  public static int slides_title = 0x7f120944;

  /**
   * The transition parameter labels name directions, rotations and zoom modes. Unlike the params
   * fields in SlideAttr, no name here ties a label to one transition type.
   */
  public static int slides_transition_params_bottom = 0x7f120945;

  public static int slides_transition_params_bottom_left = 0x7f120946;

  public static int slides_transition_params_bottom_right = 0x7f120947;

  public static int slides_transition_params_clockwise = 0x7f120948;

  public static int slides_transition_params_counterclockwise = 0x7f120949;

  public static int slides_transition_params_horizontal_in = 0x7f12094a;

  public static int slides_transition_params_horizontal_out = 0x7f12094b;

  public static int slides_transition_params_left = 0x7f12094c;

  public static int slides_transition_params_right = 0x7f12094d;

  public static int slides_transition_params_smoothly = 0x7f12094e;

  public static int slides_transition_params_through_black = 0x7f12094f;

  public static int slides_transition_params_top = 0x7f120950;

  public static int slides_transition_params_top_left = 0x7f120951;

  public static int slides_transition_params_top_right = 0x7f120952;

  public static int slides_transition_params_vertical_in = 0x7f120953;

  public static int slides_transition_params_vertical_out = 0x7f120954;

  public static int slides_transition_params_wedge = 0x7f120955;

  public static int slides_transition_params_zoom_and_rotate = 0x7f120956;

  public static int slides_transition_params_zoom_in = 0x7f120957;

  public static int slides_transition_params_zoom_out = 0x7f120958;

  /**
   * Nine transition types follow, one more than the params entries in SlideAttr.
   */
  public static int slides_transition_type_clock = 0x7f120959;

  public static int slides_transition_type_cover = 0x7f12095a;

  public static int slides_transition_type_fade = 0x7f12095b;

  /**
   * none is the only type with no matching slides_transition_params field in SlideAttr.
   */
  public static int slides_transition_type_none = 0x7f12095c;

  public static int slides_transition_type_push = 0x7f12095d;

  public static int slides_transition_type_split = 0x7f12095e;

  public static int slides_transition_type_uncover = 0x7f12095f;

  public static int slides_transition_type_wipe = 0x7f120960;

  /**
   * This entry holds the highest value in the class and closes the run of consecutive values.
   */
  public static int slides_transition_type_zoom = 0x7f120961;

  private SlideString() {
  }
}
