package lib.editors.gcells.mvvm;

/**
 * Groups the sheet-protection events. Each nested class is a stateless singleton whose equality
 * depends only on its type, so handlers can compare by type or by INSTANCE.
 */
public interface SheetLockEvent {
    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    final class HiddenFormulasEvent implements SheetLockEvent {
        public static final int $stable = 0;
        public static final HiddenFormulasEvent INSTANCE = new HiddenFormulasEvent();

        private HiddenFormulasEvent() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof HiddenFormulasEvent;
            }
        }

        public int hashCode() {
            // A constant hash agrees with the type-only equals.
            return -287800812;
        }

        public String toString() {
            return "HiddenFormulas";
        }
    }

    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    final class LockTextEvent implements SheetLockEvent {
        public static final int $stable = 0;
        public static final LockTextEvent INSTANCE = new LockTextEvent();

        private LockTextEvent() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof LockTextEvent;
            }
        }

        public int hashCode() {
            // A constant hash agrees with the type-only equals.
            return -103956171;
        }

        public String toString() {
            return "LockText";
        }
    }

    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    final class LockedCellEvent implements SheetLockEvent {
        public static final int $stable = 0;
        public static final LockedCellEvent INSTANCE = new LockedCellEvent();

        private LockedCellEvent() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof LockedCellEvent;
            }
        }

        public int hashCode() {
            // A constant hash agrees with the type-only equals.
            return -633450359;
        }

        public String toString() {
            return "LockedCell";
        }
    }

    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    final class ShapeLockedEvent implements SheetLockEvent {
        public static final int $stable = 0;
        public static final ShapeLockedEvent INSTANCE = new ShapeLockedEvent();

        private ShapeLockedEvent() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof ShapeLockedEvent;
            }
        }

        public int hashCode() {
            // A constant hash agrees with the type-only equals.
            return -1977721682;
        }

        public String toString() {
            return "ShapeLocked";
        }
    }
}
