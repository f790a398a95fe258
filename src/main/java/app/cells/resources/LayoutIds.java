/*
 * Holds 25 layout resource ids as public static int fields and nothing else: there are no methods
 * and no instances, so a caller reads a value straight from the field it names. The values run
 * without gaps from 2131492922 to 2131492946, rising by one per field in name order, so no value
 * repeats within the class.
 */
package app.cells.resources;

/** Resource ids of the layouts used by the spreadsheet screens. */
public final class LayoutIds {

  /**
   * Private and empty, so outside code cannot create an instance; the class offers only its static
   * fields.
   */
  private LayoutIds() { }

  /**
   * Not final, so these are not compile-time constants: a switch case label cannot use them, and
   * any code can assign a new value at runtime.
   */
  public static int cells_activity = 2131492922;
  public static int cells_border_style_layout = 2131492923;
  public static int cells_chart_design_layout = 2131492924;
  public static int cells_chart_setting_layout = 2131492925;
  public static int cells_ext_format_item = 2131492926;
  public static int cells_ext_format_layout = 2131492927;
  public static int cells_format_layout = 2131492928;
  public static int cells_formula_suggestion_popup = 2131492929;
  public static int cells_formulas_category_layout = 2131492930;
  public static int cells_formulas_edit = 2131492931;
  public static int cells_formulas_info_item = 2131492932;
  public static int cells_formulas_layout = 2131492933;
  public static int cells_overlay = 2131492934;
  public static int cells_settings_filter_layout = 2131492935;
  public static int cells_sheet_link_layout = 2131492936;
  public static int cells_sheet_popup_layout = 2131492937;
  public static int cells_sheets_bottom_dialog = 2131492938;
  public static int cells_sheets_dialog_item = 2131492939;
  public static int cells_sheets_item = 2131492940;
  public static int cells_sheets_view = 2131492941;
  public static int cells_single_image_item_layout = 2131492942;
  public static int cells_sort_and_filter_layout = 2131492943;
  public static int cells_spreadsheet_settings_layout = 2131492944;
  public static int cells_style_list = 2131492945;
  public static int cells_text_format_layout = 2131492946;
}
