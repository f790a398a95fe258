/*
 * Holds 236 string resource ids as public static int fields under five name prefixes: cells_,
 * context_, error_, ribbon_ and style_. There are no methods and no instances. Fields appear in
 * name order and each value is larger than the one before, so no two fields share a value. The 202
 * cells_ entries form one unbroken run from 2131886270 to 2131886471, while the other prefixes sit
 * in separate, higher ranges, with gaps inside the style_ run.
 */
package app.cells.resources;

/** Resource ids of the strings used by the spreadsheet screens. */
public final class StringIds {

  /**
   * Private and empty, so no code outside the class can construct it; only the static fields are
   * used.
   */
  private StringIds() { }

  /**
   * None of these fields is final, so they are not compile-time constants. javac does not copy
   * their values into other classes, a switch case label cannot name them, and any code can assign
   * a new value at runtime, which every later reader then sees.
   */
  public static int cells_about_header = 2131886270;
  public static int cells_add_filter = 2131886271;
  public static int cells_add_link_external_link = 2131886272;
  public static int cells_add_link_internal_data_range = 2131886273;
  public static int cells_add_link_range = 2131886274;
  public static int cells_add_sheet_default_name = 2131886275;
  public static int cells_add_sheet_dialog_title = 2131886276;
  public static int cells_add_sheet_hint = 2131886277;
  public static int cells_add_sort_and_filter = 2131886278;
  /**
   * The border sizes are ordered by name (medium, thick, thin), not by thickness, so thin holds
   * the largest of the three values, 2131886281, and comparing these ids says nothing about size.
   */
  public static int cells_border_size_medium = 2131886279;
  public static int cells_border_size_thick = 2131886280;
  public static int cells_border_size_thin = 2131886281;
  public static int cells_calculate_sheet = 2131886282;
  public static int cells_calculate_workbook = 2131886283;
  public static int cells_choose_region = 2131886284;
  public static int cells_choose_region_info = 2131886285;
  public static int cells_context_info_docs_name = 2131886286;
  /**
   * The ten context menu entries run from 2131886287 for clear to 2131886296 for wrap. un_merge
   * and unwrap sort between show and wrap, and un_merge comes before unwrap because an underscore
   * has a lower character code than a small letter.
   */
  public static int cells_context_menu_clear = 2131886287;
  public static int cells_context_menu_fill = 2131886288;
  public static int cells_context_menu_hide = 2131886289;
  public static int cells_context_menu_insert_above = 2131886290;
  public static int cells_context_menu_insert_left = 2131886291;
  public static int cells_context_menu_merge = 2131886292;
  public static int cells_context_menu_show = 2131886293;
  public static int cells_context_menu_un_merge = 2131886294;
  public static int cells_context_menu_unwrap = 2131886295;
  public static int cells_context_menu_wrap = 2131886296;
  public static int cells_context_read_mode = 2131886297;
  /**
   * The five download entries follow name order (csv, ods, ots, xlsx, xltx) at 2131886298 to
   * 2131886302, so csv has the smallest value and xltx the largest.
   */
  public static int cells_context_settings_download_csv = 2131886298;
  public static int cells_context_settings_download_ods = 2131886299;
  public static int cells_context_settings_download_ots = 2131886300;
  public static int cells_context_settings_download_xlsx = 2131886301;
  public static int cells_context_settings_download_xltx = 2131886302;
  public static int cells_context_settings_main_info = 2131886303;
  public static int cells_converted = 2131886304;
  public static int cells_converting = 2131886305;
  /**
   * The six delimiter entries hold 2131886306 to 2131886311. The dialog header comes right after
   * them at 2131886312 only because dialog sorts after delimiter.
   */
  public static int cells_csv_settings_delimiter_colon = 2131886306;
  public static int cells_csv_settings_delimiter_comma = 2131886307;
  public static int cells_csv_settings_delimiter_other = 2131886308;
  public static int cells_csv_settings_delimiter_semicolon = 2131886309;
  public static int cells_csv_settings_delimiter_space = 2131886310;
  public static int cells_csv_settings_delimiter_tab = 2131886311;
  public static int cells_csv_settings_dialog_header = 2131886312;
  /**
   * cells_date_1 to cells_date_7 take 2131886313 to 2131886319, and cells_date_format_1 to
   * cells_date_format_7 continue at 2131886320. Each format id therefore equals the matching date
   * id plus 7: cells_date_3 is 2131886315 and cells_date_format_3 is 2131886322. That offset holds
   * only while both runs keep seven entries and nothing sorts between them.
   */
  public static int cells_date_1 = 2131886313;
  public static int cells_date_2 = 2131886314;
  public static int cells_date_3 = 2131886315;
  public static int cells_date_4 = 2131886316;
  public static int cells_date_5 = 2131886317;
  public static int cells_date_6 = 2131886318;
  public static int cells_date_7 = 2131886319;
  public static int cells_date_format_1 = 2131886320;
  public static int cells_date_format_2 = 2131886321;
  public static int cells_date_format_3 = 2131886322;
  public static int cells_date_format_4 = 2131886323;
  public static int cells_date_format_5 = 2131886324;
  public static int cells_date_format_6 = 2131886325;
  public static int cells_date_format_7 = 2131886326;
  public static int cells_decimal_separator = 2131886327;
  public static int cells_delete_sheet = 2131886328;
  public static int cells_duplicate_sheet = 2131886329;
  public static int cells_enter_separators_info = 2131886330;
  public static int cells_follow_system_info = 2131886331;
  /**
   * Each currency (dollar, euro, pound, rouble and yen, in name order) has a symbol field at an
   * even value and its title field one above it; for example, euro is at 2131886334 and
   * 2131886335.
   */
  public static int cells_format_dollar_symbol = 2131886332;
  public static int cells_format_dollar_title = 2131886333;
  public static int cells_format_euro_symbol = 2131886334;
  public static int cells_format_euro_title = 2131886335;
  public static int cells_format_pound_symbol = 2131886336;
  public static int cells_format_pound_title = 2131886337;
  public static int cells_format_rouble_symbol = 2131886338;
  public static int cells_format_rouble_title = 2131886339;
  public static int cells_format_yen_symbol = 2131886340;
  public static int cells_format_yen_title = 2131886341;
  public static int cells_formula_address_label = 2131886342;
  public static int cells_formula_func_label = 2131886343;
  /**
   * The formulas entries are sorted by their whole name, so category, description and title fall
   * among the other entries at 2131886344, 2131886347 and 2131886356 rather than standing apart.
   */
  public static int cells_formulas_category = 2131886344;
  public static int cells_formulas_common = 2131886345;
  public static int cells_formulas_date_and_time = 2131886346;
  public static int cells_formulas_description = 2131886347;
  public static int cells_formulas_engineering = 2131886348;
  public static int cells_formulas_financial = 2131886349;
  public static int cells_formulas_information = 2131886350;
  public static int cells_formulas_logical = 2131886351;
  public static int cells_formulas_lookup_and_reference = 2131886352;
  public static int cells_formulas_mathematic = 2131886353;
  public static int cells_formulas_statistical = 2131886354;
  public static int cells_formulas_text_and_data = 2131886355;
  public static int cells_formulas_title = 2131886356;
  public static int cells_group_separator = 2131886357;
  public static int cells_hide_sheet = 2131886358;
  public static int cells_intent_title = 2131886359;
  public static int cells_link_error_empty_range = 2131886360;
  public static int cells_link_error_range = 2131886361;
  public static int cells_loading = 2131886362;
  public static int cells_merge_cells_data_lost = 2131886363;
  public static int cells_move_sheet = 2131886364;
  public static int cells_open_format = 2131886365;
  public static int cells_region_follow_the_system = 2131886366;
  public static int cells_rename_sheet = 2131886367;
  public static int cells_rename_sheet_title = 2131886368;
  public static int cells_save = 2131886369;
  /**
   * Fifteen search settings entries fill 2131886370 to 2131886384 without a gap.
   */
  public static int cells_search_settings_area_header = 2131886370;
  public static int cells_search_settings_areas_formulas = 2131886371;
  public static int cells_search_settings_areas_values = 2131886372;
  public static int cells_search_settings_formulas_last_used = 2131886373;
  public static int cells_search_settings_formulas_popular = 2131886374;
  public static int cells_search_settings_group_header = 2131886375;
  public static int cells_search_settings_group_sheet = 2131886376;
  public static int cells_search_settings_group_workbook = 2131886377;
  public static int cells_search_settings_header = 2131886378;
  public static int cells_search_settings_look_through_columns = 2131886379;
  public static int cells_search_settings_look_through_header = 2131886380;
  public static int cells_search_settings_look_through_rows = 2131886381;
  public static int cells_search_settings_match_case = 2131886382;
  public static int cells_search_settings_match_cell = 2131886383;
  public static int cells_search_settings_matches_header = 2131886384;
  public static int cells_separator_info = 2131886385;
  public static int cells_separator_space = 2131886386;
  public static int cells_setting_tab_color = 2131886387;
  /**
   * The plain cells_settings_border_style, 2131886388, sorts before its eleven suffixed forms,
   * which run up to 2131886399 for top.
   */
  public static int cells_settings_border_style = 2131886388;
  public static int cells_settings_border_style_all = 2131886389;
  public static int cells_settings_border_style_bottom = 2131886390;
  public static int cells_settings_border_style_diagonal_down = 2131886391;
  public static int cells_settings_border_style_diagonal_up = 2131886392;
  public static int cells_settings_border_style_inside = 2131886393;
  public static int cells_settings_border_style_inside_horizontal = 2131886394;
  public static int cells_settings_border_style_inside_vertical = 2131886395;
  public static int cells_settings_border_style_left = 2131886396;
  public static int cells_settings_border_style_no = 2131886397;
  public static int cells_settings_border_style_right = 2131886398;
  public static int cells_settings_border_style_top = 2131886399;
  public static int cells_settings_cell = 2131886400;
  /**
   * cells_settings_cell_style and cells_settings_cell_styles differ by one letter and by one in
   * value (2131886401 and 2131886402), so using one in place of the other still gives a valid but
   * different string id.
   */
  public static int cells_settings_cell_style = 2131886401;
  public static int cells_settings_cell_styles = 2131886402;
  public static int cells_settings_clear_context_all = 2131886403;
  public static int cells_settings_clear_context_comments = 2131886404;
  public static int cells_settings_clear_context_format = 2131886405;
  public static int cells_settings_clear_context_hyperlinks = 2131886406;
  public static int cells_settings_clear_context_text = 2131886407;
  public static int cells_settings_fill_color = 2131886408;
  public static int cells_settings_filter_blanks = 2131886409;
  public static int cells_settings_filter_clear = 2131886410;
  public static int cells_settings_filter_delete = 2131886411;
  public static int cells_settings_filter_select_all = 2131886412;
  public static int cells_settings_filter_title = 2131886413;
  public static int cells_settings_format = 2131886414;
  /**
   * The format entries take 2131886414 to 2131886431. The seven custom_ ones, 2131886417 to
   * 2131886423, sit between currency and date, where the alphabet places them.
   */
  public static int cells_settings_format_accounting = 2131886415;
  public static int cells_settings_format_currency = 2131886416;
  public static int cells_settings_format_custom = 2131886417;
  public static int cells_settings_format_custom_change_title = 2131886418;
  public static int cells_settings_format_custom_create = 2131886419;
  public static int cells_settings_format_custom_create_exists_error = 2131886420;
  public static int cells_settings_format_custom_create_title = 2131886421;
  public static int cells_settings_format_custom_delete = 2131886422;
  public static int cells_settings_format_custom_desc = 2131886423;
  public static int cells_settings_format_date = 2131886424;
  public static int cells_settings_format_general = 2131886425;
  public static int cells_settings_format_integer = 2131886426;
  public static int cells_settings_format_number = 2131886427;
  public static int cells_settings_format_percentage = 2131886428;
  public static int cells_settings_format_scientific = 2131886429;
  public static int cells_settings_format_text = 2131886430;
  public static int cells_settings_format_time = 2131886431;
  public static int cells_settings_grid = 2131886432;
  public static int cells_settings_headings = 2131886433;
  public static int cells_settings_size = 2131886434;
  public static int cells_settings_text_color = 2131886435;
  public static int cells_settings_text_format = 2131886436;
  public static int cells_settings_text_format_justified = 2131886437;
  public static int cells_settings_text_format_wrap = 2131886438;
  /**
   * Seventeen sheet protect entries fill 2131886439 to 2131886455 in name order.
   */
  public static int cells_sheet_protect_delete_columns = 2131886439;
  public static int cells_sheet_protect_delete_rows = 2131886440;
  public static int cells_sheet_protect_desc = 2131886441;
  public static int cells_sheet_protect_edit_objects = 2131886442;
  public static int cells_sheet_protect_edit_scenarios = 2131886443;
  public static int cells_sheet_protect_format_cells = 2131886444;
  public static int cells_sheet_protect_format_columns = 2131886445;
  public static int cells_sheet_protect_format_rows = 2131886446;
  public static int cells_sheet_protect_insert_columns = 2131886447;
  public static int cells_sheet_protect_insert_hyperlink = 2131886448;
  public static int cells_sheet_protect_insert_rows = 2131886449;
  public static int cells_sheet_protect_locked_cells = 2131886450;
  public static int cells_sheet_protect_options_desc = 2131886451;
  public static int cells_sheet_protect_sort = 2131886452;
  public static int cells_sheet_protect_unlocked_cells = 2131886453;
  public static int cells_sheet_protect_use_autofilter = 2131886454;
  public static int cells_sheet_protect_use_pivot = 2131886455;
  public static int cells_sheet_right_to_left = 2131886456;
  public static int cells_show_sheet = 2131886457;
  public static int cells_special_separator = 2131886458;
  public static int cells_spreadsheet_settings = 2131886459;
  /**
   * cells_time_1 to cells_time_5 take 2131886460 to 2131886464, and the five time_format fields
   * follow, so a format id is the matching time id plus 5: cells_time_2 is 2131886461 and
   * cells_time_format_2 is 2131886466. The date fields use plus 7 instead, because that run has
   * seven entries.
   */
  public static int cells_time_1 = 2131886460;
  public static int cells_time_2 = 2131886461;
  public static int cells_time_3 = 2131886462;
  public static int cells_time_4 = 2131886463;
  public static int cells_time_5 = 2131886464;
  public static int cells_time_format_1 = 2131886465;
  public static int cells_time_format_2 = 2131886466;
  public static int cells_time_format_3 = 2131886467;
  public static int cells_time_format_4 = 2131886468;
  public static int cells_time_format_5 = 2131886469;
  public static int cells_title = 2131886470;
  /**
   * Last field of the unbroken cells_ run. The next field, context_formula_language, is 180
   * higher, at 2131886651.
   */
  public static int cells_workbook_protect_desc = 2131886471;
  public static int context_formula_language = 2131886651;
  /**
   * The two context_region fields are adjacent at 2131886693 and 2131886694, while
   * context_formula_language sits 42 below them.
   */
  public static int context_region_and_language_setting = 2131886693;
  public static int context_region_setting = 2131886694;
  /**
   * Stands alone at 2131887137, apart from every other run in the class.
   */
  public static int error_worksheet_name_exist = 2131887137;
  /**
   * The ten ribbon_ entries fill 2131887851 to 2131887860. Each shorter name, such as
   * ribbon_formula_date, comes before its longer form, such as ribbon_formula_date_and_time,
   * because a prefix sorts first.
   */
  public static int ribbon_formula_calculation = 2131887851;
  public static int ribbon_formula_date = 2131887852;
  public static int ribbon_formula_date_and_time = 2131887853;
  public static int ribbon_formula_lookup = 2131887854;
  public static int ribbon_formula_lookup_and_reference = 2131887855;
  public static int ribbon_formula_math = 2131887856;
  public static int ribbon_formula_math_and_trig = 2131887857;
  public static int ribbon_formula_more = 2131887858;
  public static int ribbon_formula_text = 2131887859;
  public static int ribbon_formula_text_and_data = 2131887860;
  /**
   * The style_ values keep name order but skip numbers: style_bad is 2131888546 and
   * style_calculation is 2131888548. Unlike in the cells_ run, adding one to a style id can give a
   * value that no field here holds.
   */
  public static int style_accent = 2131888545;
  public static int style_bad = 2131888546;
  public static int style_calculation = 2131888548;
  public static int style_check_cell = 2131888550;
  public static int style_comma = 2131888551;
  public static int style_currency = 2131888552;
  public static int style_explanatory_text = 2131888554;
  public static int style_good = 2131888556;
  /**
   * style_heading_1 to style_heading_4 form an unbroken stretch, 2131888558 to 2131888561, and
   * style_input follows at 2131888562.
   */
  public static int style_heading_1 = 2131888558;
  public static int style_heading_2 = 2131888559;
  public static int style_heading_3 = 2131888560;
  public static int style_heading_4 = 2131888561;
  public static int style_input = 2131888562;
  public static int style_linked_cell = 2131888566;
  public static int style_neutral = 2131888568;
  public static int style_note = 2131888571;
  public static int style_output = 2131888572;
  public static int style_percent = 2131888573;
  /**
   * style_total, at 2131888580, sits seven above style_percent. style_warning_text closes the
   * class at 2131888581, its largest value.
   */
  public static int style_total = 2131888580;
  public static int style_warning_text = 2131888581;
}
