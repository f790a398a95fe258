/*
 * Names integer constants for IDs that are named after screen elements, such as toolbars, preview
 * items, play controls and setting rows. Each field is a static int that is not final, so it can
 * be reassigned at run time, and the private constructor prevents instances. Fields are sorted by
 * name and their values rise in the same order, so every value is distinct.
 */
package app.slides.resources;

public final class SlideId {
  public static int addSlideButton = 0x7f09005b;

  public static int alignItem = 0x7f090065;

  public static int applyAllSlidesButton = 0x7f090086;

  public static int checkedImage = 0x7f09010a;

  public static int composeToolbar = 0x7f090137;

  public static int contextMenuOverlay = 0x7f090150;

  public static int controls = 0x7f090157;

  public static int delaySeekBarItem = 0x7f090170;

  public static int delaySwitchItem = 0x7f090171;

  public static int durationItem = 0x7f0901bb;

  public static int effectItem = 0x7f0901c7;

  public static int endSlideShowLayout = 0x7f0901da;

  public static int endSlideShowTitle = 0x7f0901db;

  public static int fragmentContainer = 0x7f090204;

  public static int framePreviewContainer = 0x7f09020b;

  public static int hAxisItem = 0x7f090228;

  public static int image = 0x7f09023d;

  public static int layoutItem = 0x7f09026c;

  /**
   * playPanel and slidesPlayPanel hold different values, so code that looks up one cannot use the
   * other in its place.
   */
  public static int playPanel = 0x7f090391;

  public static int playPanelBottom = 0x7f090392;

  public static int previewContainer = 0x7f09039d;

  public static int previewImage = 0x7f09039e;

  public static int previewLayout = 0x7f09039f;

  public static int previewNumber = 0x7f0903a1;

  public static int previewProgress = 0x7f0903a2;

  public static int previewSlideButton = 0x7f0903a3;

  public static int quickPanel = 0x7f0903af;

  public static int recyclerView = 0x7f0903b4;

  public static int removeChartButton = 0x7f0903b9;

  public static int removeShapeButton = 0x7f0903bb;

  public static int reorderItem = 0x7f0903be;

  public static int replaceItem = 0x7f0903bf;

  public static int selectableImage = 0x7f0903f3;

  public static int shape = 0x7f090402;

  public static int slideLayoutItem = 0x7f090435;

  public static int slideStyleItem = 0x7f090436;

  public static int slideThemeItem = 0x7f090437;

  public static int slideTransitionItem = 0x7f090438;

  /**
   * slidesActivity through slides_add_recycler_view take consecutive values. There is one gap,
   * between slideTransitionItem and slidesActivity.
   */
  public static int slidesActivity = 0x7f09043a;

  public static int slidesClosePlayModeButton = 0x7f09043b;

  public static int slidesCounterText = 0x7f09043c;

  public static int slidesDrawView = 0x7f09043d;

  public static int slidesHorizontalScroll = 0x7f09043e;

  public static int slidesNextButton = 0x7f09043f;

  public static int slidesOverlay = 0x7f090440;

  public static int slidesPlateText = 0x7f090441;

  public static int slidesPlayLayout = 0x7f090442;

  public static int slidesPlayLayoutBottom = 0x7f090443;

  public static int slidesPlayPanel = 0x7f090444;

  public static int slidesPlayPauseButton = 0x7f090445;

  public static int slidesPreview = 0x7f090446;

  public static int slidesPreviewGroup = 0x7f090447;

  public static int slidesPreviousButton = 0x7f090448;

  public static int slidesVerticalScroll = 0x7f090449;

  public static int slidesView = 0x7f09044a;

  /**
   * This is the only snake_case name. It still sorts after slidesView because the underscore comes
   * after capital letters in character order, which keeps names and values in the same order.
   */
  public static int slides_add_recycler_view = 0x7f09044b;

  public static int startOnClickItem = 0x7f090468;

  public static int styleItem = 0x7f090483;

  public static int themeImage = 0x7f0904ba;

  public static int toolbar = 0x7f0904c3;

  public static int typeItem = 0x7f0904e6;

  public static int vAxisItem = 0x7f0904f0;

  public static int wrapItem = 0x7f090512;

  private SlideId() {
  }
}
