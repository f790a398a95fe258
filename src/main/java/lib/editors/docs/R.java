package lib.editors.docs;

public final class R {
    private R() {
        // Empty constructor to prevent instantiation
    }
}
