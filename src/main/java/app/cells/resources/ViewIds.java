/*
 * Holds 82 view resource ids as public static int fields, with no methods and no instances. Fields
 * are listed in name order by character code, with capitals before small letters. Each value is
 * larger than the one before, so no two fields share a value. The values span 2131296316 to
 * 2131297555 with many gaps, so neighbouring names are not always one apart.
 */
package app.cells.resources;

/** Resource ids of the views used by the spreadsheet screens. */
public final class ViewIds {

  /**
   * Private and empty, which keeps outside code from constructing the class; access is only
   * through its static fields.
   */
  private ViewIds() { }

  /**
   * These fields are plain static, not final, so each read fetches the current value at runtime,
   * and a switch statement cannot use one as a case label.
   */
  public static int accountingRecyclerView = 2131296316;
  public static int aiAssistantPanel = 2131296353;
  public static int alignBottomRadio = 2131296355;
  public static int alignCenterRadio = 2131296356;
  public static int alignJustifiedRadio = 2131296358;
  public static int alignLeftRadio = 2131296360;
  public static int alignMiddleRadio = 2131296361;
  public static int alignRightRadio = 2131296362;
  public static int alignTopRadio = 2131296363;
  public static int borderItem = 2131296446;
  public static int bottomPanelBarrier = 2131296458;
  public static int buttonClearFilter = 2131296477;
  public static int buttonDeleteFilter = 2131296478;
  public static int buttonSortAZ = 2131296480;
  public static int buttonSortZA = 2131296481;
  public static int categories = 2131296493;
  /**
   * cellsDrawView through cellsView form the longest run without gaps: seventeen fields from
   * 2131296494 to 2131296510.
   */
  public static int cellsDrawView = 2131296494;
  public static int cellsEditAddressLabel = 2131296495;
  public static int cellsEditExpandButton = 2131296496;
  public static int cellsEditFormulaText = 2131296497;
  public static int cellsEditFuncLabel = 2131296498;
  public static int cellsEditLabelsLayout = 2131296499;
  public static int cellsFormulaLayout = 2131296500;
  public static int cellsHorizontalScroll = 2131296501;
  public static int cellsOverlay = 2131296502;
  public static int cellsSheetAddButton = 2131296503;
  public static int cellsSheetItemLayout = 2131296504;
  public static int cellsSheetList = 2131296505;
  public static int cellsSheetListButton = 2131296506;
  public static int cellsSheetListDrag = 2131296507;
  public static int cellsSheetViewLayout = 2131296508;
  public static int cellsVerticalScroll = 2131296509;
  public static int cellsView = 2131296510;
  public static int checkedImage = 2131296522;
  public static int colorItem = 2131296550;
  public static int colorSchemesItem = 2131296553;
  public static int common = 2131296566;
  public static int composeToolbar = 2131296567;
  public static int contextEditLayout = 2131296587;
  public static int contextMenuOverlay = 2131296592;
  public static int controlClose = 2131296596;
  public static int controlDone = 2131296597;
  public static int controlLayout = 2131296598;
  public static int copyLayout = 2131296601;
  public static int deleteLayout = 2131296627;
  public static int designItem = 2131296638;
  public static int fillItem = 2131296748;
  public static int filterSwitchItem = 2131296752;
  public static int formatsRecyclerView = 2131296770;
  public static int formulasRecyclerView = 2131296771;
  public static int fragmentContainer = 2131296772;
  public static int gridItem = 2131296798;
  public static int hAxisItem = 2131296808;
  public static int headingsItem = 2131296811;
  public static int image = 2131296829;
  public static int infoImage = 2131296850;
  public static int itemImage = 2131296863;
  public static int itemsRecyclerView = 2131296868;
  public static int layoutItem = 2131296876;
  /**
   * The values jump here from 2131296876 for layoutItem to 2131297199 for quickPanel, a difference
   * of 323, with no field in between.
   */
  public static int quickPanel = 2131297199;
  public static int removeChartButton = 2131297209;
  public static int renameLayout = 2131297212;
  public static int reorderItem = 2131297214;
  /**
   * selectAllItem, at 2131297264, comes before selectableImage, at 2131297267, because capital A
   * sorts ahead of small a by character code; the same rule sets the order throughout this class.
   */
  public static int selectAllItem = 2131297264;
  public static int selectableImage = 2131297267;
  public static int separator = 2131297270;
  public static int shape = 2131297282;
  public static int sheetEditLabel = 2131297314;
  public static int sheetLabel = 2131297315;
  public static int sizeLayout = 2131297325;
  public static int sortAZ = 2131297362;
  public static int sortRecyclerView = 2131297363;
  public static int sortZA = 2131297364;
  public static int styleItem = 2131297411;
  public static int symbolTextView = 2131297420;
  public static int tabLayoutColor = 2131297424;
  public static int tableSettingsButton = 2131297427;
  public static int titleTextView = 2131297471;
  public static int toolbar = 2131297475;
  public static int typeItem = 2131297510;
  public static int vAxisItem = 2131297520;
  /**
   * The last name in order, it holds the largest value, 2131297555.
   */
  public static int wrapTextSwitch = 2131297555;
}
