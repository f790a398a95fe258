package lib.editors.cells;

public final class R {
    private R() {
        // Empty constructor to prevent instantiation
    }
}
