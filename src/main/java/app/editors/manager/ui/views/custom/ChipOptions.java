package app.editors.manager.ui.views.custom;

/**
 * Implementations without their own title string can delegate to ChipOptionsDefaults.
 */
public interface ChipOptions {
  Integer getChipTitle();

  String getOption();

  boolean getWithOption();

  String getChipTitleString();

  public static abstract class ChipOptionsDefaults {
    // By default a chip has no title string
    public static String getChipTitleString(ChipOptions chipOptions) {
      return null;
    }
  }
}
