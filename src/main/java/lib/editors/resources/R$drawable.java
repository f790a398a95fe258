/*
 * Holds a flat table of named int identifiers, one public static field per name, with no methods
 * and no order of calls to keep. The values are set by the field initializers when the class is
 * first initialized, which happens on the first read of any field. The names form a lone bg_
 * entry, three parallel groups prefixed gc_, gd_ and gs_ that repeat many of the same suffixes,
 * and a short ic_ tail. Values rise line by line in step with the alphabetical order of the names,
 * so no two names share a value.
 */
package lib.editors.resources;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside, and every use goes through a static field by name. The dollar sign is
 * just part of an ordinary identifier here. The class is top-level, so other code refers to it as
 * R$drawable.
 */
public final class R$drawable {
    /**
     * Empty and private, because nothing here needs an instance. Callers are left with static
     * access only.
     */
    private R$drawable() {
    }

    /**
     * The only bg_ field and the lowest value in the table. The next value in use, 2131231017 on
     * the first gc_ field, is 164 higher, and no name in this class holds the numbers in between.
     * Consecutive names may differ by one inside a group, but not across group boundaries.
     */
    public static int bg_tablet_dialog = 2131230853;
    /**
     * The gc_ group spans 2131231017 to 2131231324: 308 fields, each one above the field before. A
     * field's position in the group is its value minus 2131231017, so gc_ic_accept is 0 and
     * gc_ic_wrap_top_and_bottom is 307. Inserting a name mid-group while keeping the run
     * contiguous would shift every later gc_ value. The gd_ group starts at 2131231325, so there
     * is no spare number after the last gc_ field.
     */
    public static int gc_ic_accept = 2131231017;
    /**
     * None of these fields is final, so none is a compile-time constant. Other classes read the
     * field itself instead of getting the number copied into their own bytecode. An assignment
     * anywhere changes what every later reader sees. The fields also cannot serve as case labels
     * in a switch statement.
     */
    public static int gc_ic_add_pager_chart = 2131231018;
    public static int gc_ic_add_pager_formula = 2131231019;
    public static int gc_ic_add_pager_image = 2131231020;
    public static int gc_ic_add_pager_more = 2131231021;
    public static int gc_ic_add_pager_shape = 2131231022;
    /**
     * gc_ic_add_pager_table is 6 above gc_ic_accept (2131231023 - 2131231017). In the gs_ group
     * the same suffix is 7 above gs_ic_accept, because gs_ic_add_pager_slide sorts in between.
     * Offsets from the start of a group therefore do not carry over from one group to another.
     */
    public static int gc_ic_add_pager_table = 2131231023;
    public static int gc_ic_add_photo = 2131231024;
    /**
     * The five ai-named gc_ fields take 2131231025 through 2131231029 in one run. The same five
     * suffixes recur in gd_ (2131231334 to 2131231338) and gs_ (2131231642 to 2131231646). The
     * group prefix alone decides which number a name resolves to.
     */
    public static int gc_ic_ai = 2131231025;
    public static int gc_ic_ai_edit = 2131231026;
    public static int gc_ic_ai_generate = 2131231027;
    public static int gc_ic_ai_proofread = 2131231028;
    public static int gc_ic_ai_translation = 2131231029;
    /**
     * The alpha_ names here sit apart from the arabic_ names at 2131231034 and 2131231035 and the
     * roman_ names at 2131231241 and 2131231242. These sibling suffixes are scattered by
     * alphabetical order, so they do not form one numeric run. All three groups repeat the same
     * seven names.
     */
    public static int gc_ic_alpha_lower_bracket = 2131231030;
    public static int gc_ic_alpha_lower_dot = 2131231031;
    public static int gc_ic_alpha_upper_dot = 2131231032;
    public static int gc_ic_app_settings = 2131231033;
    public static int gc_ic_arabic_bracket = 2131231034;
    public static int gc_ic_arabic_dot = 2131231035;
    public static int gc_ic_arrow = 2131231036;
    public static int gc_ic_arrow_circle_down = 2131231037;
    public static int gc_ic_arrow_circle_up = 2131231038;
    public static int gc_ic_arrow_left_large = 2131231039;
    public static int gc_ic_arrow_right_large = 2131231040;
    public static int gc_ic_autosave = 2131231041;
    /**
     * The gc_ group has fourteen border_ fields, 2131231042 to 2131231055. gd_ and gs_ have ten
     * each: they lack diagonal_down, diagonal_up, inside_horizontal and inside_vertical. Any
     * pairing of border fields across groups has no gd_ or gs_ partner for those four.
     */
    public static int gc_ic_border_all = 2131231042;
    public static int gc_ic_border_bottom = 2131231043;
    public static int gc_ic_border_diagonal_down = 2131231044;
    public static int gc_ic_border_diagonal_up = 2131231045;
    public static int gc_ic_border_inside = 2131231046;
    /**
     * gc_ic_border_inside_horizontal (2131231047) and gc_ic_border_inside_hrz (2131231048) are
     * separate fields with separate values. So are border_inside_vert (2131231049) and
     * border_inside_vertical (2131231050). An id compared against one of a pair never equals the
     * other, so both names of a pair must be checked when either changes.
     */
    public static int gc_ic_border_inside_horizontal = 2131231047;
    public static int gc_ic_border_inside_hrz = 2131231048;
    public static int gc_ic_border_inside_vert = 2131231049;
    public static int gc_ic_border_inside_vertical = 2131231050;
    public static int gc_ic_border_left = 2131231051;
    public static int gc_ic_border_no = 2131231052;
    public static int gc_ic_border_outside = 2131231053;
    public static int gc_ic_border_right = 2131231054;
    public static int gc_ic_border_top = 2131231055;
    public static int gc_ic_bring_forward = 2131231056;
    public static int gc_ic_bring_to_foreground = 2131231057;
    public static int gc_ic_bullets = 2131231058;
    /**
     * The seven cell_format_ fields (2131231059 to 2131231065) and the two cells_sort_ fields
     * exist only in the gc_ group. gc_ic_cell_format_accounting (2131231059) and
     * gc_ic_format_accounting (2131231164) are distinct values. The same holds for
     * cell_format_text (2131231065) and format_text (2131231175).
     */
    public static int gc_ic_cell_format_accounting = 2131231059;
    public static int gc_ic_cell_format_date_time = 2131231060;
    public static int gc_ic_cell_format_finance = 2131231061;
    public static int gc_ic_cell_format_logical = 2131231062;
    public static int gc_ic_cell_format_lookup = 2131231063;
    public static int gc_ic_cell_format_math = 2131231064;
    public static int gc_ic_cell_format_text = 2131231065;
    public static int gc_ic_cells_checked = 2131231066;
    public static int gc_ic_cells_format = 2131231067;
    public static int gc_ic_cells_sort_a_z = 2131231068;
    public static int gc_ic_cells_sort_z_a = 2131231069;
    /**
     * The chart fields run from gc_ic_chart at 2131231070 to gc_ic_chart_type at 2131231116, 47 in
     * all. Digits sort before letters, so the seven chart_100_stacked_ names come straight after
     * the bare chart name and ahead of chart_area at 2131231078.
     */
    public static int gc_ic_chart = 2131231070;
    public static int gc_ic_chart_100_stacked_area = 2131231071;
    public static int gc_ic_chart_100_stacked_bar = 2131231072;
    public static int gc_ic_chart_100_stacked_bar_3d = 2131231073;
    public static int gc_ic_chart_100_stacked_column = 2131231074;
    public static int gc_ic_chart_100_stacked_column_3d = 2131231075;
    public static int gc_ic_chart_100_stacked_line = 2131231076;
    public static int gc_ic_chart_100_stacked_line_markers = 2131231077;
    public static int gc_ic_chart_area = 2131231078;
    public static int gc_ic_chart_bar = 2131231079;
    public static int gc_ic_chart_bar_3d = 2131231080;
    public static int gc_ic_chart_clustered_column_3d = 2131231081;
    public static int gc_ic_chart_column = 2131231082;
    public static int gc_ic_chart_column_3d = 2131231083;
    public static int gc_ic_chart_combo_column_area_stack = 2131231084;
    public static int gc_ic_chart_combo_column_line = 2131231085;
    public static int gc_ic_chart_combo_column_line_secondary_axis = 2131231086;
    public static int gc_ic_chart_doughnut = 2131231087;
    public static int gc_ic_chart_edit_data = 2131231088;
    public static int gc_ic_chart_line = 2131231089;
    /**
     * gc_ic_chart_line_100_stacked (2131231090) and gc_ic_chart_100_stacked_line (2131231076)
     * share their words in a different order yet hold different values. The same goes for
     * chart_line_stacked (2131231095) and chart_stacked_line (2131231104). Swapping one name for
     * its partner yields a different number.
     */
    public static int gc_ic_chart_line_100_stacked = 2131231090;
    public static int gc_ic_chart_line_3d = 2131231091;
    /**
     * gc_ic_chart_line_3d_old sits right after gc_ic_chart_line_3d, at 2131231092 against
     * 2131231091. gd_ has both names, while gs_ has chart_line_3d (2131231691) and no _old field.
     */
    public static int gc_ic_chart_line_3d_old = 2131231092;
    public static int gc_ic_chart_line_markers = 2131231093;
    public static int gc_ic_chart_line_normal = 2131231094;
    public static int gc_ic_chart_line_stacked = 2131231095;
    public static int gc_ic_chart_pie = 2131231096;
    public static int gc_ic_chart_pie_3d = 2131231097;
    /**
     * Three numbered radar fields take 2131231098 to 2131231100. Only radar_1 also has a
     * recommended_chart_ twin, gc_ic_recommended_chart_radar_1 at 2131231230.
     */
    public static int gc_ic_chart_radar_1 = 2131231098;
    public static int gc_ic_chart_radar_2 = 2131231099;
    public static int gc_ic_chart_radar_3 = 2131231100;
    /**
     * gc_ic_chart_scatter (2131231101) is a field of its own, one below
     * gc_ic_chart_scatter_normal. The gs_ group has scatter_normal but no plain chart_scatter.
     */
    public static int gc_ic_chart_scatter = 2131231101;
    public static int gc_ic_chart_scatter_normal = 2131231102;
    public static int gc_ic_chart_scatter_smooth_lines = 2131231103;
    public static int gc_ic_chart_scatter_smooth_lines_and_markers = 2131231104;
    public static int gc_ic_chart_scatter_straight_lines = 2131231105;
    public static int gc_ic_chart_scatter_straight_lines_and_markers = 2131231106;
    public static int gc_ic_chart_stacked_area = 2131231107;
    public static int gc_ic_chart_stacked_bar = 2131231108;
    public static int gc_ic_chart_stacked_bar_3d = 2131231109;
    public static int gc_ic_chart_stacked_column = 2131231110;
    public static int gc_ic_chart_stacked_column_3d = 2131231111;
    public static int gc_ic_chart_stacked_line = 2131231112;
    public static int gc_ic_chart_stacked_line_markers = 2131231113;
    public static int gc_ic_chart_stock = 2131231114;
    public static int gc_ic_chart_style = 2131231115;
    public static int gc_ic_chart_type = 2131231116;
    /**
     * gc_ic_check, gc_ic_checked and gc_ic_checked_no_tint hold 2131231117, 2131231118 and
     * 2131231119. gc_ic_cells_checked (2131231066) is a separate value, and so is ic_docs_checked
     * at 2131231983, which lies outside every group.
     */
    public static int gc_ic_check = 2131231117;
    public static int gc_ic_checked = 2131231118;
    public static int gc_ic_checked_no_tint = 2131231119;
    public static int gc_ic_circle = 2131231120;
    public static int gc_ic_clear = 2131231121;
    public static int gc_ic_clear_style = 2131231122;
    public static int gc_ic_close = 2131231123;
    public static int gc_ic_collaboration = 2131231124;
    public static int gc_ic_comment = 2131231125;
    public static int gc_ic_comment_context = 2131231126;
    public static int gc_ic_copy = 2131231127;
    public static int gc_ic_create_room = 2131231128;
    public static int gc_ic_crop = 2131231129;
    public static int gc_ic_cut = 2131231130;
    /**
     * decrease_decimal (2131231131) and increase_decimal (2131231184) occur only in the gc_ group.
     * The decrease_indent and increase_indent fields beside them have counterparts in gd_ and gs_
     * as well.
     */
    public static int gc_ic_decrease_decimal = 2131231131;
    public static int gc_ic_decrease_indent = 2131231132;
    public static int gc_ic_default_size = 2131231133;
    public static int gc_ic_dehaze = 2131231134;
    public static int gc_ic_delete_column = 2131231135;
    public static int gc_ic_delete_row = 2131231136;
    public static int gc_ic_delete_table = 2131231137;
    public static int gc_ic_diamonds = 2131231138;
    public static int gc_ic_distribute_columns = 2131231139;
    public static int gc_ic_distribute_rows = 2131231140;
    public static int gc_ic_docs_sort_filter = 2131231141;
    public static int gc_ic_document_info = 2131231142;
    public static int gc_ic_done = 2131231143;
    public static int gc_ic_dot = 2131231144;
    public static int gc_ic_download = 2131231145;
    public static int gc_ic_draw = 2131231146;
    public static int gc_ic_draw_highlighter = 2131231147;
    public static int gc_ic_draw_pen = 2131231148;
    public static int gc_ic_edit_add = 2131231149;
    public static int gc_ic_edit_mode = 2131231150;
    public static int gc_ic_edit_text = 2131231151;
    public static int gc_ic_editors_settings = 2131231152;
    public static int gc_ic_ellipse = 2131231153;
    public static int gc_ic_ellipsis_more = 2131231154;
    public static int gc_ic_exit = 2131231155;
    public static int gc_ic_export = 2131231156;
    public static int gc_ic_fit_to_page = 2131231157;
    public static int gc_ic_flip_horizontal = 2131231158;
    public static int gc_ic_flip_vertical = 2131231159;
    public static int gc_ic_font_style_bold = 2131231160;
    public static int gc_ic_font_style_italic = 2131231161;
    public static int gc_ic_font_style_strikethrough = 2131231162;
    public static int gc_ic_font_style_underline = 2131231163;
    /**
     * The gc_ format_ fields form one alphabetical run of fifteen, 2131231164 to 2131231178.
     * Value-style names such as accounting, percentage and time are interleaved with
     * extension-style names such as csv, ods and xlsx. gd_ and gs_ each carry their own format_
     * sets, and no suffix is shared among the three.
     */
    public static int gc_ic_format_accounting = 2131231164;
    public static int gc_ic_format_csv = 2131231165;
    public static int gc_ic_format_currency = 2131231166;
    public static int gc_ic_format_date = 2131231167;
    public static int gc_ic_format_general = 2131231168;
    public static int gc_ic_format_integer = 2131231169;
    public static int gc_ic_format_number = 2131231170;
    public static int gc_ic_format_ods = 2131231171;
    public static int gc_ic_format_ots = 2131231172;
    public static int gc_ic_format_percentage = 2131231173;
    public static int gc_ic_format_scientific = 2131231174;
    public static int gc_ic_format_text = 2131231175;
    public static int gc_ic_format_time = 2131231176;
    public static int gc_ic_format_xlsx = 2131231177;
    public static int gc_ic_format_xltx = 2131231178;
    public static int gc_ic_formula_fx = 2131231179;
    public static int gc_ic_help = 2131231180;
    /**
     * The gc_ group has horizontal_align_left and horizontal_align_right but no centre field under
     * that prefix. The four text_align_ fields at 2131231303 to 2131231306 and the three
     * vertical_align_ fields at 2131231314 to 2131231316 are separate sets.
     */
    public static int gc_ic_horizontal_align_left = 2131231181;
    public static int gc_ic_horizontal_align_right = 2131231182;
    public static int gc_ic_image = 2131231183;
    public static int gc_ic_increase_decimal = 2131231184;
    public static int gc_ic_increase_indent = 2131231185;
    public static int gc_ic_info = 2131231186;
    public static int gc_ic_insert_chart = 2131231187;
    public static int gc_ic_insert_column_left = 2131231188;
    public static int gc_ic_insert_column_right = 2131231189;
    public static int gc_ic_insert_link = 2131231190;
    public static int gc_ic_insert_row_above = 2131231191;
    public static int gc_ic_insert_row_below = 2131231192;
    public static int gc_ic_insert_shape = 2131231193;
    public static int gc_ic_insert_table = 2131231194;
    public static int gc_ic_keyboard = 2131231195;
    public static int gc_ic_layout = 2131231196;
    public static int gc_ic_line_spacing = 2131231197;
    public static int gc_ic_menu = 2131231198;
    public static int gc_ic_mobile = 2131231199;
    public static int gc_ic_new_comment = 2131231200;
    public static int gc_ic_next = 2131231201;
    public static int gc_ic_no_fill = 2131231202;
    public static int gc_ic_none = 2131231203;
    public static int gc_ic_numbering = 2131231204;
    public static int gc_ic_ok = 2131231205;
    /**
     * orientation plus its six orientation_text_ variants occupy 2131231206 to 2131231212. The
     * same seven suffixes fill 2131231507 to 2131231513 in gd_ and 2131231789 to 2131231795 in
     * gs_, a run of seven in each group.
     */
    public static int gc_ic_orientation = 2131231206;
    public static int gc_ic_orientation_text_clockwise = 2131231207;
    public static int gc_ic_orientation_text_counterclockwise = 2131231208;
    public static int gc_ic_orientation_text_horizontal = 2131231209;
    public static int gc_ic_orientation_text_rotate_down = 2131231210;
    public static int gc_ic_orientation_text_rotate_up = 2131231211;
    public static int gc_ic_orientation_text_vertical = 2131231212;
    public static int gc_ic_paragraph = 2131231213;
    public static int gc_ic_paste = 2131231214;
    public static int gc_ic_pict = 2131231215;
    public static int gc_ic_play = 2131231216;
    public static int gc_ic_previous = 2131231217;
    public static int gc_ic_print = 2131231218;
    public static int gc_ic_protect_document = 2131231219;
    public static int gc_ic_protection = 2131231220;
    public static int gc_ic_protection_lock = 2131231221;
    public static int gc_ic_quick_table_settings = 2131231222;
    /**
     * Eleven recommended_chart fields per group: gc_ 2131231223 to 2131231233, gd_ 2131231524 to
     * 2131231534, gs_ 2131231807 to 2131231817. In every group, spark_line is the only suffix with
     * no plain chart_ counterpart.
     */
    public static int gc_ic_recommended_chart = 2131231223;
    public static int gc_ic_recommended_chart_area_normal = 2131231224;
    public static int gc_ic_recommended_chart_bar_normal = 2131231225;
    public static int gc_ic_recommended_chart_column_normal = 2131231226;
    public static int gc_ic_recommended_chart_combo_column_line = 2131231227;
    public static int gc_ic_recommended_chart_line_normal = 2131231228;
    public static int gc_ic_recommended_chart_pie_normal = 2131231229;
    public static int gc_ic_recommended_chart_radar_1 = 2131231230;
    public static int gc_ic_recommended_chart_scatter_normal = 2131231231;
    public static int gc_ic_recommended_chart_spark_line = 2131231232;
    public static int gc_ic_recommended_chart_stock_normal = 2131231233;
    public static int gc_ic_rect = 2131231234;
    public static int gc_ic_redo = 2131231235;
    public static int gc_ic_region_settings = 2131231236;
    public static int gc_ic_remove = 2131231237;
    public static int gc_ic_replace_image = 2131231238;
    public static int gc_ic_replace_shape = 2131231239;
    public static int gc_ic_review = 2131231240;
    public static int gc_ic_roman_lower_dot = 2131231241;
    public static int gc_ic_roman_upper_dot = 2131231242;
    public static int gc_ic_rotate_clockwise = 2131231243;
    public static int gc_ic_rotate_counter_clockwise = 2131231244;
    public static int gc_ic_save = 2131231245;
    /**
     * gc_ic_save_badge is one above gc_ic_save (2131231246 against 2131231245). The same adjacent
     * pair recurs in gd_ at 2131231548 and 2131231549 and in gs_ at 2131231829 and 2131231830.
     */
    public static int gc_ic_save_badge = 2131231246;
    public static int gc_ic_scan_document = 2131231247;
    public static int gc_ic_scroll = 2131231248;
    public static int gc_ic_search = 2131231249;
    public static int gc_ic_search_more = 2131231250;
    public static int gc_ic_send = 2131231251;
    public static int gc_ic_send_backward = 2131231252;
    public static int gc_ic_send_form = 2131231253;
    public static int gc_ic_send_to_background = 2131231254;
    public static int gc_ic_settings_send_copy = 2131231255;
    /**
     * The shape_ fields run from 2131231256 to 2131231291, 36 names. The first eight are align_
     * names, and the style and text suffixes sit inside the run at 2131231288 and 2131231289.
     */
    public static int gc_ic_shape_align_bottom = 2131231256;
    public static int gc_ic_shape_align_center = 2131231257;
    public static int gc_ic_shape_align_horizontal = 2131231258;
    public static int gc_ic_shape_align_left = 2131231259;
    public static int gc_ic_shape_align_middle = 2131231260;
    public static int gc_ic_shape_align_right = 2131231261;
    public static int gc_ic_shape_align_top = 2131231262;
    public static int gc_ic_shape_align_vertical = 2131231263;
    public static int gc_ic_shape_arrow = 2131231264;
    public static int gc_ic_shape_bent_left_arrow = 2131231265;
    public static int gc_ic_shape_circle = 2131231266;
    public static int gc_ic_shape_cloud = 2131231267;
    public static int gc_ic_shape_double_arrow = 2131231268;
    public static int gc_ic_shape_flowchart_off_page_connector = 2131231269;
    public static int gc_ic_shape_heart = 2131231270;
    public static int gc_ic_shape_icon_bent_arrow = 2131231271;
    public static int gc_ic_shape_image_camera = 2131231272;
    public static int gc_ic_shape_image_insert = 2131231273;
    /**
     * gc_ic_shape_image_url_rtl is the only shape_ name ending in _rtl. gc_ic_sheet_rtl
     * (2131231294) and gc_ic_text_direction_rtl (2131231309) share the ending but are separate
     * fields with their own values.
     */
    public static int gc_ic_shape_image_url_rtl = 2131231274;
    public static int gc_ic_shape_left_right_arrow = 2131231275;
    public static int gc_ic_shape_line = 2131231276;
    public static int gc_ic_shape_minus = 2131231277;
    public static int gc_ic_shape_octagon = 2131231278;
    public static int gc_ic_shape_oval_callout = 2131231279;
    public static int gc_ic_shape_parallelogram = 2131231280;
    public static int gc_ic_shape_plus = 2131231281;
    public static int gc_ic_shape_rectangular_callout = 2131231282;
    public static int gc_ic_shape_rhombus = 2131231283;
    public static int gc_ic_shape_right_arrow = 2131231284;
    public static int gc_ic_shape_right_triangle = 2131231285;
    public static int gc_ic_shape_rounded_square = 2131231286;
    public static int gc_ic_shape_square = 2131231287;
    public static int gc_ic_shape_style = 2131231288;
    /**
     * gc_ic_shape_text (2131231289) and gc_ic_text_shape (2131231310) reverse the same two words
     * and are 21 apart. The same reversed pair exists in gd_ and gs_, each with two different
     * values.
     */
    public static int gc_ic_shape_text = 2131231289;
    public static int gc_ic_shape_trapezoid = 2131231290;
    public static int gc_ic_shape_triangle = 2131231291;
    public static int gc_ic_share = 2131231292;
    /**
     * sheet_protection (2131231293), sheet_rtl (2131231294) and workbook_protection (2131231317)
     * appear only under gc_. The protect_document, protection and protection_lock suffixes appear
     * in all three groups.
     */
    public static int gc_ic_sheet_protection = 2131231293;
    public static int gc_ic_sheet_rtl = 2131231294;
    public static int gc_ic_size = 2131231295;
    public static int gc_ic_stop = 2131231296;
    public static int gc_ic_table_border = 2131231297;
    public static int gc_ic_table_fill = 2131231298;
    public static int gc_ic_table_settings = 2131231299;
    public static int gc_ic_table_style = 2131231300;
    public static int gc_ic_table_wrap_style_flow = 2131231301;
    public static int gc_ic_table_wrap_style_inline = 2131231302;
    public static int gc_ic_text_align_center = 2131231303;
    public static int gc_ic_text_align_justified = 2131231304;
    public static int gc_ic_text_align_left = 2131231305;
    public static int gc_ic_text_align_right = 2131231306;
    /**
     * gc_ic_text_direction_context (2131231307) has no gd_ or gs_ counterpart. Those two groups
     * carry only the ltr and rtl suffixes.
     */
    public static int gc_ic_text_direction_context = 2131231307;
    public static int gc_ic_text_direction_ltr = 2131231308;
    public static int gc_ic_text_direction_rtl = 2131231309;
    public static int gc_ic_text_shape = 2131231310;
    public static int gc_ic_undo = 2131231311;
    public static int gc_ic_user = 2131231312;
    public static int gc_ic_user_collaboration = 2131231313;
    public static int gc_ic_vertical_align_bottom = 2131231314;
    public static int gc_ic_vertical_align_middle = 2131231315;
    public static int gc_ic_vertical_align_top = 2131231316;
    public static int gc_ic_workbook_protection = 2131231317;
    /**
     * The seven wrap_ fields close each group: gc_ 2131231318 to 2131231324, gd_ 2131231621 to
     * 2131231627, gs_ 2131231914 to 2131231920. Any name sorting after wrap_top_and_bottom would
     * land at a group's very end.
     */
    public static int gc_ic_wrap_behind = 2131231318;
    public static int gc_ic_wrap_in_front = 2131231319;
    public static int gc_ic_wrap_inline = 2131231320;
    public static int gc_ic_wrap_square = 2131231321;
    public static int gc_ic_wrap_through = 2131231322;
    public static int gc_ic_wrap_tight = 2131231323;
    public static int gc_ic_wrap_top_and_bottom = 2131231324;
    /**
     * The gd_ group spans 2131231325 to 2131231627, 303 fields, each one above the one before,
     * starting on the number right after the last gc_ field. gd_ic_accept_change comes straight
     * after gd_ic_accept because a name that extends a shorter one sorts after it.
     */
    public static int gd_ic_accept = 2131231325;
    public static int gd_ic_accept_change = 2131231326;
    public static int gd_ic_add_pager_chart = 2131231327;
    public static int gd_ic_add_pager_formula = 2131231328;
    public static int gd_ic_add_pager_image = 2131231329;
    public static int gd_ic_add_pager_more = 2131231330;
    public static int gd_ic_add_pager_shape = 2131231331;
    public static int gd_ic_add_pager_table = 2131231332;
    public static int gd_ic_add_photo = 2131231333;
    public static int gd_ic_ai = 2131231334;
    public static int gd_ic_ai_edit = 2131231335;
    public static int gd_ic_ai_generate = 2131231336;
    public static int gd_ic_ai_proofread = 2131231337;
    public static int gd_ic_ai_translation = 2131231338;
    public static int gd_ic_alpha_lower_bracket = 2131231339;
    public static int gd_ic_alpha_lower_dot = 2131231340;
    public static int gd_ic_alpha_upper_dot = 2131231341;
    public static int gd_ic_app_settings = 2131231342;
    public static int gd_ic_arabic_bracket = 2131231343;
    public static int gd_ic_arabic_dot = 2131231344;
    public static int gd_ic_arrow = 2131231345;
    public static int gd_ic_arrow_circle_down = 2131231346;
    public static int gd_ic_arrow_circle_up = 2131231347;
    public static int gd_ic_arrow_left_large = 2131231348;
    public static int gd_ic_arrow_right_large = 2131231349;
    public static int gd_ic_autosave = 2131231350;
    public static int gd_ic_border_all = 2131231351;
    public static int gd_ic_border_bottom = 2131231352;
    public static int gd_ic_border_inside = 2131231353;
    public static int gd_ic_border_inside_hrz = 2131231354;
    public static int gd_ic_border_inside_vert = 2131231355;
    public static int gd_ic_border_left = 2131231356;
    public static int gd_ic_border_no = 2131231357;
    public static int gd_ic_border_outside = 2131231358;
    public static int gd_ic_border_right = 2131231359;
    public static int gd_ic_border_top = 2131231360;
    /**
     * gd_ic_breaks (2131231361), gd_ic_column_break (2131231421), gd_ic_docs_page_break
     * (2131231441) and gd_ic_docs_section_break (2131231443) all contain break but are four
     * separate values.
     */
    public static int gd_ic_breaks = 2131231361;
    public static int gd_ic_bring_forward = 2131231362;
    public static int gd_ic_bring_to_foreground = 2131231363;
    public static int gd_ic_bullets = 2131231364;
    public static int gd_ic_chart = 2131231365;
    public static int gd_ic_chart_100_stacked_area = 2131231366;
    public static int gd_ic_chart_100_stacked_bar = 2131231367;
    public static int gd_ic_chart_100_stacked_bar_3d = 2131231368;
    public static int gd_ic_chart_100_stacked_column = 2131231369;
    public static int gd_ic_chart_100_stacked_column_3d = 2131231370;
    public static int gd_ic_chart_100_stacked_line = 2131231371;
    public static int gd_ic_chart_100_stacked_line_markers = 2131231372;
    public static int gd_ic_chart_area = 2131231373;
    public static int gd_ic_chart_bar = 2131231374;
    public static int gd_ic_chart_bar_3d = 2131231375;
    public static int gd_ic_chart_clustered_column_3d = 2131231376;
    public static int gd_ic_chart_column = 2131231377;
    public static int gd_ic_chart_column_3d = 2131231378;
    public static int gd_ic_chart_combo_column_area_stack = 2131231379;
    public static int gd_ic_chart_combo_column_line = 2131231380;
    public static int gd_ic_chart_combo_column_line_secondary_axis = 2131231381;
    public static int gd_ic_chart_doughnut = 2131231382;
    public static int gd_ic_chart_edit_data = 2131231383;
    public static int gd_ic_chart_line = 2131231384;
    public static int gd_ic_chart_line_100_stacked = 2131231385;
    public static int gd_ic_chart_line_3d = 2131231386;
    public static int gd_ic_chart_line_3d_old = 2131231387;
    public static int gd_ic_chart_line_markers = 2131231388;
    public static int gd_ic_chart_line_normal = 2131231389;
    public static int gd_ic_chart_line_stacked = 2131231390;
    public static int gd_ic_chart_pie = 2131231391;
    public static int gd_ic_chart_pie_3d = 2131231392;
    public static int gd_ic_chart_radar_1 = 2131231393;
    public static int gd_ic_chart_radar_2 = 2131231394;
    public static int gd_ic_chart_radar_3 = 2131231395;
    public static int gd_ic_chart_scatter = 2131231396;
    public static int gd_ic_chart_scatter_normal = 2131231397;
    public static int gd_ic_chart_scatter_smooth_lines = 2131231398;
    public static int gd_ic_chart_scatter_smooth_lines_and_markers = 2131231399;
    public static int gd_ic_chart_scatter_straight_lines = 2131231400;
    public static int gd_ic_chart_scatter_straight_lines_and_markers = 2131231401;
    public static int gd_ic_chart_stacked_area = 2131231402;
    public static int gd_ic_chart_stacked_bar = 2131231403;
    public static int gd_ic_chart_stacked_bar_3d = 2131231404;
    public static int gd_ic_chart_stacked_column = 2131231405;
    public static int gd_ic_chart_stacked_column_3d = 2131231406;
    public static int gd_ic_chart_stacked_line = 2131231407;
    public static int gd_ic_chart_stacked_line_markers = 2131231408;
    public static int gd_ic_chart_stock = 2131231409;
    public static int gd_ic_chart_style = 2131231410;
    public static int gd_ic_chart_type = 2131231411;
    public static int gd_ic_check = 2131231412;
    public static int gd_ic_checked = 2131231413;
    public static int gd_ic_checked_no_tint = 2131231414;
    public static int gd_ic_circle = 2131231415;
    public static int gd_ic_clear = 2131231416;
    /**
     * gd_ic_clear_fields (2131231417) sits between clear (2131231416) and clear_style
     * (2131231418). Only gd_ has it, so the gd_ clear_style value is one higher than it would be
     * without that field.
     */
    public static int gd_ic_clear_fields = 2131231417;
    public static int gd_ic_clear_style = 2131231418;
    public static int gd_ic_close = 2131231419;
    public static int gd_ic_collaboration = 2131231420;
    public static int gd_ic_column_break = 2131231421;
    public static int gd_ic_comment = 2131231422;
    public static int gd_ic_comment_context = 2131231423;
    public static int gd_ic_copy = 2131231424;
    public static int gd_ic_create_room = 2131231425;
    public static int gd_ic_crop = 2131231426;
    public static int gd_ic_cut = 2131231427;
    /**
     * gd_ic_decline_change (2131231428) pairs by name with gd_ic_accept_change (2131231326).
     * Neither gc_ nor gs_ has either suffix, and gd_ic_view_changes at 2131231619 is the third
     * change-named field.
     */
    public static int gd_ic_decline_change = 2131231428;
    public static int gd_ic_decrease_indent = 2131231429;
    public static int gd_ic_default_size = 2131231430;
    public static int gd_ic_delete_column = 2131231431;
    public static int gd_ic_delete_row = 2131231432;
    public static int gd_ic_delete_table = 2131231433;
    public static int gd_ic_diamonds = 2131231434;
    public static int gd_ic_display_mode = 2131231435;
    public static int gd_ic_distribute_columns = 2131231436;
    public static int gd_ic_distribute_rows = 2131231437;
    /**
     * Six docs_ fields, blank_page through section_break, fill 2131231438 to 2131231443 in gd_
     * only. The ic_docs_ fields at the end of the class use a different prefix and hold unrelated
     * values.
     */
    public static int gd_ic_docs_blank_page = 2131231438;
    public static int gd_ic_docs_endnote = 2131231439;
    public static int gd_ic_docs_footnote = 2131231440;
    public static int gd_ic_docs_page_break = 2131231441;
    public static int gd_ic_docs_page_number = 2131231442;
    public static int gd_ic_docs_section_break = 2131231443;
    public static int gd_ic_document_info = 2131231444;
    /**
     * gd_ic_document_settings (2131231445) is separate from gd_ic_document_info (2131231444). gc_
     * has no document_settings, and gs_ instead has gs_ic_presentation_settings at 2131231800.
     */
    public static int gd_ic_document_settings = 2131231445;
    public static int gd_ic_done = 2131231446;
    public static int gd_ic_dot = 2131231447;
    public static int gd_ic_download = 2131231448;
    public static int gd_ic_draw = 2131231449;
    public static int gd_ic_draw_highlighter = 2131231450;
    public static int gd_ic_draw_pen = 2131231451;
    public static int gd_ic_edit_add = 2131231452;
    public static int gd_ic_edit_mode = 2131231453;
    public static int gd_ic_edit_text = 2131231454;
    public static int gd_ic_editors_settings = 2131231455;
    public static int gd_ic_ellipse = 2131231456;
    public static int gd_ic_ellipsis_more = 2131231457;
    public static int gd_ic_exit = 2131231458;
    public static int gd_ic_export = 2131231459;
    public static int gd_ic_fit_to_page = 2131231460;
    public static int gd_ic_flip_horizontal = 2131231461;
    public static int gd_ic_flip_vertical = 2131231462;
    public static int gd_ic_font_style_bold = 2131231463;
    public static int gd_ic_font_style_italic = 2131231464;
    public static int gd_ic_font_style_strikethrough = 2131231465;
    public static int gd_ic_font_style_underline = 2131231466;
    /**
     * The nine gd_ format_ fields run from docx at 2131231467 to txt at 2131231475. docxf sorts
     * after docx because it extends that name.
     */
    public static int gd_ic_format_docx = 2131231467;
    public static int gd_ic_format_docxf = 2131231468;
    public static int gd_ic_format_dotx = 2131231469;
    public static int gd_ic_format_html = 2131231470;
    public static int gd_ic_format_odt = 2131231471;
    public static int gd_ic_format_oform = 2131231472;
    public static int gd_ic_format_ott = 2131231473;
    public static int gd_ic_format_rtf = 2131231474;
    public static int gd_ic_format_txt = 2131231475;
    public static int gd_ic_headings = 2131231476;
    public static int gd_ic_help = 2131231477;
    /**
     * gd_ic_hor_align_center (2131231478) and gd_ic_hor_align_left (2131231479) sit just before
     * gd_ic_horizontal_align_left (2131231480) and _right (2131231481). hor_align_left and
     * horizontal_align_left are two fields with two values.
     */
    public static int gd_ic_hor_align_center = 2131231478;
    public static int gd_ic_hor_align_left = 2131231479;
    public static int gd_ic_horizontal_align_left = 2131231480;
    public static int gd_ic_horizontal_align_right = 2131231481;
    public static int gd_ic_image = 2131231482;
    public static int gd_ic_increase_indent = 2131231483;
    public static int gd_ic_info = 2131231484;
    public static int gd_ic_insert_chart = 2131231485;
    public static int gd_ic_insert_column_left = 2131231486;
    public static int gd_ic_insert_column_right = 2131231487;
    public static int gd_ic_insert_link = 2131231488;
    public static int gd_ic_insert_row_above = 2131231489;
    public static int gd_ic_insert_row_below = 2131231490;
    public static int gd_ic_insert_shape = 2131231491;
    public static int gd_ic_insert_table = 2131231492;
    public static int gd_ic_keyboard = 2131231493;
    public static int gd_ic_layout = 2131231494;
    /**
     * Alphabetical placement scatters the column-count names: left_columns 2131231495, one_column
     * 2131231506, right_columns 2131231543, three_columns 2131231611, two_columns 2131231612.
     * Because three sorts before two, the numbers do not follow the counts.
     */
    public static int gd_ic_left_columns = 2131231495;
    /**
     * gd_ic_line_numbers (2131231496) exists only in gd_. It sits just ahead of
     * gd_ic_line_spacing, which all three groups share.
     */
    public static int gd_ic_line_numbers = 2131231496;
    public static int gd_ic_line_spacing = 2131231497;
    public static int gd_ic_menu = 2131231498;
    public static int gd_ic_mobile = 2131231499;
    public static int gd_ic_new_comment = 2131231500;
    public static int gd_ic_next = 2131231501;
    public static int gd_ic_no_fill = 2131231502;
    public static int gd_ic_none = 2131231503;
    public static int gd_ic_numbering = 2131231504;
    public static int gd_ic_ok = 2131231505;
    public static int gd_ic_one_column = 2131231506;
    public static int gd_ic_orientation = 2131231507;
    public static int gd_ic_orientation_text_clockwise = 2131231508;
    public static int gd_ic_orientation_text_counterclockwise = 2131231509;
    public static int gd_ic_orientation_text_horizontal = 2131231510;
    public static int gd_ic_orientation_text_rotate_down = 2131231511;
    public static int gd_ic_orientation_text_rotate_up = 2131231512;
    public static int gd_ic_orientation_text_vertical = 2131231513;
    public static int gd_ic_paragraph = 2131231514;
    public static int gd_ic_paste = 2131231515;
    public static int gd_ic_pict = 2131231516;
    public static int gd_ic_play = 2131231517;
    public static int gd_ic_previous = 2131231518;
    public static int gd_ic_print = 2131231519;
    public static int gd_ic_protect_document = 2131231520;
    public static int gd_ic_protection = 2131231521;
    public static int gd_ic_protection_lock = 2131231522;
    public static int gd_ic_quick_table_settings = 2131231523;
    public static int gd_ic_recommended_chart = 2131231524;
    public static int gd_ic_recommended_chart_area_normal = 2131231525;
    public static int gd_ic_recommended_chart_bar_normal = 2131231526;
    public static int gd_ic_recommended_chart_column_normal = 2131231527;
    public static int gd_ic_recommended_chart_combo_column_line = 2131231528;
    public static int gd_ic_recommended_chart_line_normal = 2131231529;
    public static int gd_ic_recommended_chart_pie_normal = 2131231530;
    public static int gd_ic_recommended_chart_radar_1 = 2131231531;
    public static int gd_ic_recommended_chart_scatter_normal = 2131231532;
    public static int gd_ic_recommended_chart_spark_line = 2131231533;
    public static int gd_ic_recommended_chart_stock_normal = 2131231534;
    public static int gd_ic_rect = 2131231535;
    public static int gd_ic_redo = 2131231536;
    public static int gd_ic_region_settings = 2131231537;
    public static int gd_ic_remove = 2131231538;
    /**
     * gd_ic_remove_background (2131231539) and the ungrouped ic_remove_background (2131232100)
     * differ by 561. Code that reads one gets nothing tied to the other.
     */
    public static int gd_ic_remove_background = 2131231539;
    public static int gd_ic_replace_image = 2131231540;
    public static int gd_ic_replace_shape = 2131231541;
    public static int gd_ic_review = 2131231542;
    public static int gd_ic_right_columns = 2131231543;
    public static int gd_ic_roman_lower_dot = 2131231544;
    public static int gd_ic_roman_upper_dot = 2131231545;
    public static int gd_ic_rotate_clockwise = 2131231546;
    public static int gd_ic_rotate_counter_clockwise = 2131231547;
    public static int gd_ic_save = 2131231548;
    public static int gd_ic_save_badge = 2131231549;
    public static int gd_ic_scan_document = 2131231550;
    public static int gd_ic_scroll = 2131231551;
    public static int gd_ic_search = 2131231552;
    public static int gd_ic_search_more = 2131231553;
    public static int gd_ic_send = 2131231554;
    public static int gd_ic_send_backward = 2131231555;
    public static int gd_ic_send_form = 2131231556;
    public static int gd_ic_send_to_background = 2131231557;
    public static int gd_ic_settings_send_copy = 2131231558;
    public static int gd_ic_shape_align_bottom = 2131231559;
    public static int gd_ic_shape_align_center = 2131231560;
    public static int gd_ic_shape_align_horizontal = 2131231561;
    public static int gd_ic_shape_align_left = 2131231562;
    public static int gd_ic_shape_align_middle = 2131231563;
    public static int gd_ic_shape_align_right = 2131231564;
    public static int gd_ic_shape_align_top = 2131231565;
    public static int gd_ic_shape_align_vertical = 2131231566;
    public static int gd_ic_shape_arrow = 2131231567;
    public static int gd_ic_shape_bent_left_arrow = 2131231568;
    public static int gd_ic_shape_circle = 2131231569;
    public static int gd_ic_shape_cloud = 2131231570;
    public static int gd_ic_shape_double_arrow = 2131231571;
    public static int gd_ic_shape_flowchart_off_page_connector = 2131231572;
    public static int gd_ic_shape_heart = 2131231573;
    public static int gd_ic_shape_icon_bent_arrow = 2131231574;
    public static int gd_ic_shape_image_camera = 2131231575;
    public static int gd_ic_shape_image_insert = 2131231576;
    public static int gd_ic_shape_image_url_rtl = 2131231577;
    public static int gd_ic_shape_left_right_arrow = 2131231578;
    public static int gd_ic_shape_line = 2131231579;
    public static int gd_ic_shape_minus = 2131231580;
    public static int gd_ic_shape_octagon = 2131231581;
    public static int gd_ic_shape_oval_callout = 2131231582;
    public static int gd_ic_shape_parallelogram = 2131231583;
    public static int gd_ic_shape_plus = 2131231584;
    public static int gd_ic_shape_rectangular_callout = 2131231585;
    public static int gd_ic_shape_rhombus = 2131231586;
    public static int gd_ic_shape_right_arrow = 2131231587;
    public static int gd_ic_shape_right_triangle = 2131231588;
    public static int gd_ic_shape_rounded_square = 2131231589;
    public static int gd_ic_shape_square = 2131231590;
    public static int gd_ic_shape_style = 2131231591;
    public static int gd_ic_shape_text = 2131231592;
    public static int gd_ic_shape_trapezoid = 2131231593;
    public static int gd_ic_shape_triangle = 2131231594;
    public static int gd_ic_share = 2131231595;
    public static int gd_ic_size = 2131231596;
    public static int gd_ic_stop = 2131231597;
    public static int gd_ic_table_border = 2131231598;
    public static int gd_ic_table_fill = 2131231599;
    /**
     * gd_ic_table_of_content (2131231600) appears only in gd_. gd_ has no table_settings field,
     * while gc_ic_table_settings holds 2131231299, so the table_ suffixes differ between these
     * groups.
     */
    public static int gd_ic_table_of_content = 2131231600;
    public static int gd_ic_table_style = 2131231601;
    public static int gd_ic_table_wrap_style_flow = 2131231602;
    public static int gd_ic_table_wrap_style_inline = 2131231603;
    public static int gd_ic_text_align_center = 2131231604;
    public static int gd_ic_text_align_justified = 2131231605;
    public static int gd_ic_text_align_left = 2131231606;
    public static int gd_ic_text_align_right = 2131231607;
    public static int gd_ic_text_direction_ltr = 2131231608;
    public static int gd_ic_text_direction_rtl = 2131231609;
    public static int gd_ic_text_shape = 2131231610;
    public static int gd_ic_three_columns = 2131231611;
    public static int gd_ic_two_columns = 2131231612;
    public static int gd_ic_undo = 2131231613;
    public static int gd_ic_user = 2131231614;
    public static int gd_ic_user_collaboration = 2131231615;
    public static int gd_ic_vertical_align_bottom = 2131231616;
    public static int gd_ic_vertical_align_middle = 2131231617;
    public static int gd_ic_vertical_align_top = 2131231618;
    /**
     * gd_ic_view_changes (2131231619) and gd_ic_word_counter (2131231620) are gd_-only and come
     * directly before the gd_ wrap_ run.
     */
    public static int gd_ic_view_changes = 2131231619;
    public static int gd_ic_word_counter = 2131231620;
    public static int gd_ic_wrap_behind = 2131231621;
    public static int gd_ic_wrap_in_front = 2131231622;
    public static int gd_ic_wrap_inline = 2131231623;
    public static int gd_ic_wrap_square = 2131231624;
    public static int gd_ic_wrap_through = 2131231625;
    public static int gd_ic_wrap_tight = 2131231626;
    /**
     * gd_ic_wrap_top_and_bottom at 2131231627 is the last gd_ value. gs_ic_accept starts at
     * 2131231632, so 2131231628 through 2131231631 are not held by any field here.
     */
    public static int gd_ic_wrap_top_and_bottom = 2131231627;
    /**
     * The gs_ group spans 2131231632 to 2131231920, 289 fields, each one above the field before.
     * The position of a gs_ field in its group is its value minus 2131231632.
     */
    public static int gs_ic_accept = 2131231632;
    public static int gs_ic_add_pager_chart = 2131231633;
    public static int gs_ic_add_pager_formula = 2131231634;
    public static int gs_ic_add_pager_image = 2131231635;
    public static int gs_ic_add_pager_more = 2131231636;
    public static int gs_ic_add_pager_shape = 2131231637;
    /**
     * gs_ic_add_pager_slide (2131231638) is the only add_pager_ suffix outside the shared six.
     * gs_ic_add_slide (2131231641) is a different field three places later.
     */
    public static int gs_ic_add_pager_slide = 2131231638;
    public static int gs_ic_add_pager_table = 2131231639;
    public static int gs_ic_add_photo = 2131231640;
    public static int gs_ic_add_slide = 2131231641;
    public static int gs_ic_ai = 2131231642;
    public static int gs_ic_ai_edit = 2131231643;
    public static int gs_ic_ai_generate = 2131231644;
    public static int gs_ic_ai_proofread = 2131231645;
    public static int gs_ic_ai_translation = 2131231646;
    public static int gs_ic_alpha_lower_bracket = 2131231647;
    public static int gs_ic_alpha_lower_dot = 2131231648;
    public static int gs_ic_alpha_upper_dot = 2131231649;
    public static int gs_ic_app_settings = 2131231650;
    public static int gs_ic_arabic_bracket = 2131231651;
    public static int gs_ic_arabic_dot = 2131231652;
    public static int gs_ic_arrow = 2131231653;
    public static int gs_ic_arrow_circle_down = 2131231654;
    public static int gs_ic_arrow_circle_up = 2131231655;
    public static int gs_ic_arrow_left_large = 2131231656;
    public static int gs_ic_arrow_right_large = 2131231657;
    public static int gs_ic_autosave = 2131231658;
    public static int gs_ic_border_all = 2131231659;
    public static int gs_ic_border_bottom = 2131231660;
    public static int gs_ic_border_inside = 2131231661;
    public static int gs_ic_border_inside_hrz = 2131231662;
    public static int gs_ic_border_inside_vert = 2131231663;
    public static int gs_ic_border_left = 2131231664;
    public static int gs_ic_border_no = 2131231665;
    public static int gs_ic_border_outside = 2131231666;
    public static int gs_ic_border_right = 2131231667;
    public static int gs_ic_border_top = 2131231668;
    public static int gs_ic_bring_forward = 2131231669;
    public static int gs_ic_bring_to_foreground = 2131231670;
    public static int gs_ic_bullets = 2131231671;
    public static int gs_ic_chart = 2131231672;
    /**
     * The gs_ chart fields run from 2131231672 to 2131231713, 42 in all, five fewer than the 47 in
     * gc_ and gd_. The missing suffixes are 100_stacked_line, line, line_3d_old, scatter and
     * stacked_line.
     */
    public static int gs_ic_chart_100_stacked_area = 2131231673;
    public static int gs_ic_chart_100_stacked_bar = 2131231674;
    public static int gs_ic_chart_100_stacked_bar_3d = 2131231675;
    public static int gs_ic_chart_100_stacked_column = 2131231676;
    public static int gs_ic_chart_100_stacked_column_3d = 2131231677;
    public static int gs_ic_chart_100_stacked_line_markers = 2131231678;
    public static int gs_ic_chart_area = 2131231679;
    public static int gs_ic_chart_bar = 2131231680;
    public static int gs_ic_chart_bar_3d = 2131231681;
    public static int gs_ic_chart_clustered_column_3d = 2131231682;
    public static int gs_ic_chart_column = 2131231683;
    public static int gs_ic_chart_column_3d = 2131231684;
    public static int gs_ic_chart_combo_column_area_stack = 2131231685;
    public static int gs_ic_chart_combo_column_line = 2131231686;
    public static int gs_ic_chart_combo_column_line_secondary_axis = 2131231687;
    public static int gs_ic_chart_doughnut = 2131231688;
    public static int gs_ic_chart_edit_data = 2131231689;
    public static int gs_ic_chart_line_100_stacked = 2131231690;
    public static int gs_ic_chart_line_3d = 2131231691;
    public static int gs_ic_chart_line_markers = 2131231692;
    public static int gs_ic_chart_line_normal = 2131231693;
    public static int gs_ic_chart_line_stacked = 2131231694;
    public static int gs_ic_chart_pie = 2131231695;
    public static int gs_ic_chart_pie_3d = 2131231696;
    public static int gs_ic_chart_radar_1 = 2131231697;
    public static int gs_ic_chart_radar_2 = 2131231698;
    public static int gs_ic_chart_radar_3 = 2131231699;
    public static int gs_ic_chart_scatter_normal = 2131231700;
    public static int gs_ic_chart_scatter_smooth_lines = 2131231701;
    public static int gs_ic_chart_scatter_smooth_lines_and_markers = 2131231702;
    public static int gs_ic_chart_scatter_straight_lines = 2131231703;
    public static int gs_ic_chart_scatter_straight_lines_and_markers = 2131231704;
    public static int gs_ic_chart_stacked_area = 2131231705;
    public static int gs_ic_chart_stacked_bar = 2131231706;
    public static int gs_ic_chart_stacked_bar_3d = 2131231707;
    public static int gs_ic_chart_stacked_column = 2131231708;
    public static int gs_ic_chart_stacked_column_3d = 2131231709;
    public static int gs_ic_chart_stacked_line_markers = 2131231710;
    public static int gs_ic_chart_stock = 2131231711;
    public static int gs_ic_chart_style = 2131231712;
    public static int gs_ic_chart_type = 2131231713;
    public static int gs_ic_check = 2131231714;
    public static int gs_ic_checked = 2131231715;
    public static int gs_ic_checked_no_tint = 2131231716;
    public static int gs_ic_circle = 2131231717;
    public static int gs_ic_clear = 2131231718;
    public static int gs_ic_clear_style = 2131231719;
    public static int gs_ic_close = 2131231720;
    public static int gs_ic_collaboration = 2131231721;
    public static int gs_ic_comment = 2131231722;
    public static int gs_ic_comment_context = 2131231723;
    public static int gs_ic_copy = 2131231724;
    public static int gs_ic_create_room = 2131231725;
    public static int gs_ic_crop = 2131231726;
    public static int gs_ic_cut = 2131231727;
    public static int gs_ic_decrease_indent = 2131231728;
    public static int gs_ic_default_size = 2131231729;
    public static int gs_ic_delete_column = 2131231730;
    public static int gs_ic_delete_row = 2131231731;
    public static int gs_ic_delete_table = 2131231732;
    public static int gs_ic_diamonds = 2131231733;
    public static int gs_ic_distribute_columns = 2131231734;
    public static int gs_ic_distribute_rows = 2131231735;
    public static int gs_ic_document_info = 2131231736;
    public static int gs_ic_dot = 2131231737;
    public static int gs_ic_download = 2131231738;
    public static int gs_ic_draw = 2131231739;
    public static int gs_ic_draw_highlighter = 2131231740;
    public static int gs_ic_draw_pen = 2131231741;
    public static int gs_ic_edit_add = 2131231742;
    public static int gs_ic_edit_mode = 2131231743;
    public static int gs_ic_edit_text = 2131231744;
    public static int gs_ic_editors_settings = 2131231745;
    public static int gs_ic_ellipse = 2131231746;
    public static int gs_ic_ellipsis_more = 2131231747;
    public static int gs_ic_exit = 2131231748;
    public static int gs_ic_export = 2131231749;
    public static int gs_ic_fit_to_page = 2131231750;
    public static int gs_ic_flip_horizontal = 2131231751;
    public static int gs_ic_flip_vertical = 2131231752;
    public static int gs_ic_font_style_bold = 2131231753;
    public static int gs_ic_font_style_italic = 2131231754;
    public static int gs_ic_font_style_strikethrough = 2131231755;
    public static int gs_ic_font_style_underline = 2131231756;
    /**
     * Six gs_ format_ fields, jpg through pptx, fill 2131231757 to 2131231762. None shares a
     * suffix with the gc_ or gd_ format_ sets.
     */
    public static int gs_ic_format_jpg = 2131231757;
    public static int gs_ic_format_odp = 2131231758;
    public static int gs_ic_format_otp = 2131231759;
    public static int gs_ic_format_png = 2131231760;
    public static int gs_ic_format_potx = 2131231761;
    public static int gs_ic_format_pptx = 2131231762;
    public static int gs_ic_help = 2131231763;
    public static int gs_ic_horizontal_align_left = 2131231764;
    public static int gs_ic_horizontal_align_right = 2131231765;
    /**
     * gs_ic_image (2131231766) and gs_ic_insert_image (2131231772) are six apart. Only the gs_
     * group has an insert_image field.
     */
    public static int gs_ic_image = 2131231766;
    public static int gs_ic_increase_indent = 2131231767;
    public static int gs_ic_info = 2131231768;
    public static int gs_ic_insert_chart = 2131231769;
    public static int gs_ic_insert_column_left = 2131231770;
    public static int gs_ic_insert_column_right = 2131231771;
    public static int gs_ic_insert_image = 2131231772;
    public static int gs_ic_insert_link = 2131231773;
    public static int gs_ic_insert_row_above = 2131231774;
    public static int gs_ic_insert_row_below = 2131231775;
    public static int gs_ic_insert_shape = 2131231776;
    public static int gs_ic_insert_table = 2131231777;
    public static int gs_ic_keyboard = 2131231778;
    public static int gs_ic_layout = 2131231779;
    public static int gs_ic_line_spacing = 2131231780;
    public static int gs_ic_menu = 2131231781;
    public static int gs_ic_mobile = 2131231782;
    public static int gs_ic_new_comment = 2131231783;
    public static int gs_ic_next = 2131231784;
    public static int gs_ic_no_fill = 2131231785;
    public static int gs_ic_none = 2131231786;
    public static int gs_ic_numbering = 2131231787;
    public static int gs_ic_ok = 2131231788;
    public static int gs_ic_orientation = 2131231789;
    public static int gs_ic_orientation_text_clockwise = 2131231790;
    public static int gs_ic_orientation_text_counterclockwise = 2131231791;
    public static int gs_ic_orientation_text_horizontal = 2131231792;
    public static int gs_ic_orientation_text_rotate_down = 2131231793;
    public static int gs_ic_orientation_text_rotate_up = 2131231794;
    public static int gs_ic_orientation_text_vertical = 2131231795;
    public static int gs_ic_paragraph = 2131231796;
    public static int gs_ic_paste = 2131231797;
    public static int gs_ic_pict = 2131231798;
    public static int gs_ic_play = 2131231799;
    public static int gs_ic_presentation_settings = 2131231800;
    public static int gs_ic_previous = 2131231801;
    public static int gs_ic_print = 2131231802;
    public static int gs_ic_protect_document = 2131231803;
    public static int gs_ic_protection = 2131231804;
    public static int gs_ic_protection_lock = 2131231805;
    public static int gs_ic_quick_table_settings = 2131231806;
    public static int gs_ic_recommended_chart = 2131231807;
    public static int gs_ic_recommended_chart_area_normal = 2131231808;
    public static int gs_ic_recommended_chart_bar_normal = 2131231809;
    public static int gs_ic_recommended_chart_column_normal = 2131231810;
    public static int gs_ic_recommended_chart_combo_column_line = 2131231811;
    public static int gs_ic_recommended_chart_line_normal = 2131231812;
    public static int gs_ic_recommended_chart_pie_normal = 2131231813;
    public static int gs_ic_recommended_chart_radar_1 = 2131231814;
    public static int gs_ic_recommended_chart_scatter_normal = 2131231815;
    public static int gs_ic_recommended_chart_spark_line = 2131231816;
    public static int gs_ic_recommended_chart_stock_normal = 2131231817;
    public static int gs_ic_rect = 2131231818;
    public static int gs_ic_redo = 2131231819;
    public static int gs_ic_region_settings = 2131231820;
    public static int gs_ic_remove = 2131231821;
    public static int gs_ic_replace_image = 2131231822;
    public static int gs_ic_replace_shape = 2131231823;
    public static int gs_ic_review = 2131231824;
    public static int gs_ic_roman_lower_dot = 2131231825;
    public static int gs_ic_roman_upper_dot = 2131231826;
    public static int gs_ic_rotate_clockwise = 2131231827;
    public static int gs_ic_rotate_counter_clockwise = 2131231828;
    public static int gs_ic_save = 2131231829;
    public static int gs_ic_save_badge = 2131231830;
    public static int gs_ic_scan_document = 2131231831;
    public static int gs_ic_scroll = 2131231832;
    public static int gs_ic_search = 2131231833;
    public static int gs_ic_search_more = 2131231834;
    public static int gs_ic_send = 2131231835;
    public static int gs_ic_send_backward = 2131231836;
    public static int gs_ic_send_form = 2131231837;
    public static int gs_ic_send_to_background = 2131231838;
    public static int gs_ic_settings_send_copy = 2131231839;
    public static int gs_ic_shape_align_bottom = 2131231840;
    public static int gs_ic_shape_align_center = 2131231841;
    public static int gs_ic_shape_align_horizontal = 2131231842;
    public static int gs_ic_shape_align_left = 2131231843;
    public static int gs_ic_shape_align_middle = 2131231844;
    public static int gs_ic_shape_align_right = 2131231845;
    public static int gs_ic_shape_align_top = 2131231846;
    public static int gs_ic_shape_align_vertical = 2131231847;
    public static int gs_ic_shape_arrow = 2131231848;
    public static int gs_ic_shape_bent_left_arrow = 2131231849;
    public static int gs_ic_shape_circle = 2131231850;
    public static int gs_ic_shape_cloud = 2131231851;
    public static int gs_ic_shape_double_arrow = 2131231852;
    public static int gs_ic_shape_flowchart_off_page_connector = 2131231853;
    public static int gs_ic_shape_heart = 2131231854;
    public static int gs_ic_shape_icon_bent_arrow = 2131231855;
    public static int gs_ic_shape_image_camera = 2131231856;
    public static int gs_ic_shape_image_insert = 2131231857;
    public static int gs_ic_shape_image_url_rtl = 2131231858;
    public static int gs_ic_shape_left_right_arrow = 2131231859;
    public static int gs_ic_shape_line = 2131231860;
    public static int gs_ic_shape_minus = 2131231861;
    public static int gs_ic_shape_octagon = 2131231862;
    public static int gs_ic_shape_oval_callout = 2131231863;
    public static int gs_ic_shape_parallelogram = 2131231864;
    public static int gs_ic_shape_plus = 2131231865;
    public static int gs_ic_shape_rectangular_callout = 2131231866;
    public static int gs_ic_shape_rhombus = 2131231867;
    public static int gs_ic_shape_right_arrow = 2131231868;
    public static int gs_ic_shape_right_triangle = 2131231869;
    public static int gs_ic_shape_rounded_square = 2131231870;
    public static int gs_ic_shape_square = 2131231871;
    public static int gs_ic_shape_style = 2131231872;
    public static int gs_ic_shape_text = 2131231873;
    public static int gs_ic_shape_trapezoid = 2131231874;
    public static int gs_ic_shape_triangle = 2131231875;
    public static int gs_ic_share = 2131231876;
    public static int gs_ic_size = 2131231877;
    /**
     * slide_size (2131231878) and slides_layout (2131231879) differ in prefix, one with an s and
     * one without. The five slides_ playback names follow at 2131231880 to 2131231884.
     */
    public static int gs_ic_slide_size = 2131231878;
    public static int gs_ic_slides_layout = 2131231879;
    public static int gs_ic_slides_next = 2131231880;
    public static int gs_ic_slides_pause = 2131231881;
    public static int gs_ic_slides_play = 2131231882;
    /**
     * gs_ic_slides_play_pause_selector (2131231883) lies between slides_play (2131231882) and
     * slides_previous (2131231884). gs_ic_play (2131231799), gs_ic_next (2131231784) and
     * gs_ic_previous (2131231801) are separate values again.
     */
    public static int gs_ic_slides_play_pause_selector = 2131231883;
    public static int gs_ic_slides_previous = 2131231884;
    public static int gs_ic_stop = 2131231885;
    public static int gs_ic_table_border = 2131231886;
    public static int gs_ic_table_fill = 2131231887;
    public static int gs_ic_table_style = 2131231888;
    public static int gs_ic_table_wrap_style_flow = 2131231889;
    public static int gs_ic_table_wrap_style_inline = 2131231890;
    public static int gs_ic_text_align_center = 2131231891;
    public static int gs_ic_text_align_justified = 2131231892;
    public static int gs_ic_text_align_left = 2131231893;
    public static int gs_ic_text_align_right = 2131231894;
    public static int gs_ic_text_direction_ltr = 2131231895;
    public static int gs_ic_text_direction_rtl = 2131231896;
    public static int gs_ic_text_shape = 2131231897;
    public static int gs_ic_theme = 2131231898;
    /**
     * Nine transition_ fields, clock through zoom, take 2131231899 to 2131231907 in gs_ only.
     * gs_ic_theme at 2131231898 comes just before them.
     */
    public static int gs_ic_transition_clock = 2131231899;
    public static int gs_ic_transition_cover = 2131231900;
    public static int gs_ic_transition_fade = 2131231901;
    public static int gs_ic_transition_none = 2131231902;
    public static int gs_ic_transition_push = 2131231903;
    public static int gs_ic_transition_split = 2131231904;
    public static int gs_ic_transition_uncover = 2131231905;
    public static int gs_ic_transition_wipe = 2131231906;
    public static int gs_ic_transition_zoom = 2131231907;
    public static int gs_ic_undo = 2131231908;
    public static int gs_ic_user = 2131231909;
    public static int gs_ic_user_collaboration = 2131231910;
    public static int gs_ic_vertical_align_bottom = 2131231911;
    public static int gs_ic_vertical_align_middle = 2131231912;
    public static int gs_ic_vertical_align_top = 2131231913;
    public static int gs_ic_wrap_behind = 2131231914;
    public static int gs_ic_wrap_in_front = 2131231915;
    public static int gs_ic_wrap_inline = 2131231916;
    public static int gs_ic_wrap_square = 2131231917;
    public static int gs_ic_wrap_through = 2131231918;
    public static int gs_ic_wrap_tight = 2131231919;
    /**
     * gs_ic_wrap_top_and_bottom at 2131231920 ends the gs_ group. The next value, ic_docs_checked
     * at 2131231983, is 63 higher.
     */
    public static int gs_ic_wrap_top_and_bottom = 2131231920;
    /**
     * The ic_ tail holds six fields outside the three groups. The three ic_docs_ names are
     * contiguous at 2131231983 to 2131231985; after that, the steps are 40 to ic_goto, 5 to
     * ic_img_link and 70 to ic_remove_background.
     */
    public static int ic_docs_checked = 2131231983;
    public static int ic_docs_highlight_color = 2131231984;
    public static int ic_docs_image = 2131231985;
    /**
     * ic_goto at 2131232025 sits 40 above ic_docs_image. No grouped field has a goto suffix.
     */
    public static int ic_goto = 2131232025;
    /**
     * ic_img_link at 2131232030 is five above ic_goto. The grouped link fields, such as
     * gc_ic_insert_link at 2131231190, are separate values.
     */
    public static int ic_img_link = 2131232030;
    /**
     * ic_remove_background at 2131232100 is the highest value in the table. It shares its suffix
     * with gd_ic_remove_background but not its number.
     */
    public static int ic_remove_background = 2131232100;
}
