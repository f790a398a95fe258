package app.editors.manager.ui.fragments.main;

import kotlin.jvm.functions.Function0;

public interface ToolbarHost {
  void setToolbarContent(int i, Function0<?> function0);

  void setToolbarInfo(String str, Integer num);

  public static abstract class ToolbarHostDefaults {
    // Bit 2 of the mask marks the omitted second argument, which then defaults to null
    public static void setToolbarInfo$default(ToolbarHost host, String str, Integer num, int i, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setToolbarInfo");
      } else if ((i & 2) != 0) {
        num = null;
      }
      host.setToolbarInfo(str, num);
    }
  }
}
