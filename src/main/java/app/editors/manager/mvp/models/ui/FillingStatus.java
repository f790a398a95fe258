/*
 * Models form filling status as a closed set of five singleton variants and converts integer
 * status codes into them. Each variant has a private constructor and one INSTANCE, equals by type,
 * a fixed hash code and its simple name from toString, so instances compare equal whether checked
 * with equals or with identity. Mapper.fromCode is reached through the Companion field and is
 * where integer codes become variants.
 */
package app.editors.manager.mvp.models.ui;

/**
 * The form filling status.
 */
public sealed interface FillingStatus {

    /**
     * The private constructor on a final class makes INSTANCE the sole Waiting object, so == and
     * equals agree.
     */
    public static final class Waiting implements FillingStatus {
        public static final Waiting INSTANCE = new Waiting();

        private Waiting() {
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Waiting;
        }

        @Override
        public int hashCode() {
            // The constant hash keeps hashCode consistent with the type-based equals, so each
            // variant behaves as a single key in hash maps and sets.
            return 697567518;
        }

        @Override
        public String toString() {
            return "Waiting";
        }
    }

    public static final class YourTurn implements FillingStatus {
        public static final YourTurn INSTANCE = new YourTurn();

        private YourTurn() {
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof YourTurn;
        }

        @Override
        public int hashCode() {
            return -778356065;
        }

        @Override
        public String toString() {
            return "YourTurn";
        }
    }

    public static final class Filling implements FillingStatus {
        public static final Filling INSTANCE = new Filling();

        private Filling() {
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Filling;
        }

        @Override
        public int hashCode() {
            return -1273527728;
        }

        @Override
        public String toString() {
            return "Filling";
        }
    }

    public static final class Stopped implements FillingStatus {
        public static final Stopped INSTANCE = new Stopped();

        private Stopped() {
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Stopped;
        }

        @Override
        public int hashCode() {
            return 1991902366;
        }

        @Override
        public String toString() {
            return "Stopped";
        }
    }

    public static final class Filled implements FillingStatus {
        public static final Filled INSTANCE = new Filled();

        private Filled() {
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Filled;
        }

        @Override
        public int hashCode() {
            return 2037128305;
        }

        @Override
        public String toString() {
            return "Filled";
        }
    }

    /**
     * Static handle to the mapper singleton, so callers write
     * FillingStatus.Companion.fromCode(code).
     */
    public static final Mapper Companion = Mapper.INSTANCE;

    public static final class Mapper {
        private static final Mapper INSTANCE = new Mapper();

        private Mapper() {
        }

        // Unknown codes fall back to Waiting.
        public final FillingStatus fromCode(int code) {
            // Codes are not in declaration order: 4 gives Filled and 5 gives Stopped, while
            // Stopped is declared before Filled. A code of 0, a negative code or 6 all return
            // Waiting, the same result as 1.
            switch (code) {
                case 1:
                    return Waiting.INSTANCE;
                case 2:
                    return YourTurn.INSTANCE;
                case 3:
                    return Filling.INSTANCE;
                case 4:
                    return Filled.INSTANCE;
                case 5:
                    return Stopped.INSTANCE;
                default:
                    return Waiting.INSTANCE;
            }
        }
    }
}
