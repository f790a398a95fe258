// Stands in for the native core's start-up snapshot (the JS engine's heap snapshot that is made
// once before the editors' folders are handed to the core). This build has no JS engine, so there
// is nothing to prepare.
package lib.bootstrap.snapshot;

public final class SnapshotCreator {
    private SnapshotCreator() { }

    public static void prepare() { }
}
