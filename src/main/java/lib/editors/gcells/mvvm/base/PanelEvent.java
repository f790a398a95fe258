package lib.editors.gcells.mvvm.base;

/**
 * Groups the panel events. Each nested class is a stateless singleton compared only by type.
 */
public interface PanelEvent {
    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    final class AiPanelEvent implements PanelEvent {
        public static final int $stable = 0;
        public static final AiPanelEvent INSTANCE = new AiPanelEvent();

        private AiPanelEvent() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof AiPanelEvent;
            }
        }

        public int hashCode() {
            // A constant hash agrees with the type-only equals.
            return -488786904;
        }

        public String toString() {
            return "AiPanel";
        }
    }

    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    final class QuickPanelEvent implements PanelEvent {
        public static final int $stable = 0;
        public static final QuickPanelEvent INSTANCE = new QuickPanelEvent();

        private QuickPanelEvent() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof QuickPanelEvent;
            }
        }

        public int hashCode() {
            // A constant hash agrees with the type-only equals.
            return 1714703147;
        }

        public String toString() {
            return "QuickPanel";
        }
    }

    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    final class SheetsPanelEvent implements PanelEvent {
        public static final int $stable = 0;
        public static final SheetsPanelEvent INSTANCE = new SheetsPanelEvent();

        private SheetsPanelEvent() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof SheetsPanelEvent;
            }
        }

        public int hashCode() {
            // A constant hash agrees with the type-only equals.
            return -1208960292;
        }

        public String toString() {
            return "SheetsPanel";
        }
    }
}
