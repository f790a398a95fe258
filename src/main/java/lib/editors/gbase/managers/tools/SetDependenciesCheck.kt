/*
 * Checks the converter's assets path, prepares snapshot creation, then publishes the asset, cache
 * and font paths as one event.
 */
package lib.editors.gbase.managers.tools

import lib.bootstrap.snapshot.SnapshotCreator

internal class SetDependenciesCheck(private val converter: DocumentConverter) {

    operator fun invoke() {
        // Throws before any side effect when the path is empty, so no Path event is sent.
        if (converter.assetsPath.isEmpty()) {
            throw IllegalStateException("Assets path must be init!")
        }

        SnapshotCreator.prepare()

        converter._converterEvents.value = ConverterEvent.Path(
            converter.assetsPath,
            converter.commonCachePath,
            converter.userFonts,
        )
    }
}
