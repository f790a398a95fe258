/*
 * Provides a two-tier cache whose tiers do not share entries: put and get use an in-memory LRU
 * map, while putBytes and getBytes use a disk LRU cache under the external cache directory. Each
 * public method is synchronized on the instance, so threads calling any of them are serialized.
 */
package app.files

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.util.LruCache
import java.io.File

open class DiskCache(private val context: Context) {

    /**
     * maxMemory in Bytes
     */
    companion object {
        private val MAX_MEMORY = Runtime.getRuntime().maxMemory()
        /**
         * One tenth of the heap limit; a 256 MiB limit gives 26843545 size units.
         */
        private val CACHE_SIZE_BYTES = MAX_MEMORY / 10
    }

    private var memoryCache = object : LruCache<String, Any>(CACHE_SIZE_BYTES) {
        // Byte arrays and bitmaps count by their byte size, while any other object counts as 1
        // unit.
        override fun getSize(item: Any?): Int = when (item) {
            is ByteArray -> item.size
            is Bitmap -> item.byteCount
            else -> 1
        }
    }

    protected val cacheDirectory: File by lazy {
        File(
            context.externalCacheDir.toString() + File.separator +
                    "files_cache"
        )
    }

    private var diskCache: DiskLruCache

    init {
        val versionCode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }

        // One value per key (index 0) and a 50 MiB limit; a changed app version code makes
        // DiskLruCache discard the old cache on open.
        diskCache = DiskLruCache.open(
            cacheDirectory, versionCode, 1, 52428800L
        )
    }

    @Synchronized
    fun putBytes(key: String, bytes: ByteArray): Boolean {
        diskCache.edit(key)?.let { diskCacheEditor ->
            diskCacheEditor.getFile(0)?.let { newFile ->
                if (newFile.createNewFile()) {
                    newFile.outputStream().buffered().use { outputStream ->
                        outputStream.write(bytes)
                        // Flushing before commit makes the buffered bytes reach the file before
                        // the entry is published, since the stream closes only after commit.
                        outputStream.flush()
                        diskCacheEditor.commit()
                    }
                    return true
                }
            }
        }
        return false
    }

    @Synchronized
    fun put(key: String, obj: Any) {
        memoryCache.put(key, obj)
    }

    @Synchronized
    fun getBytes(key: String): ByteArray? {
        diskCache.get(key)?.let { diskCacheBuffer ->
            diskCacheBuffer.getFile(0)?.inputStream()?.buffered()?.use { inputStream ->
                return inputStream.readBytes()
            }
        }
        return null
    }

    @Synchronized
    operator fun get(key: String): Any? {
        return memoryCache.get(key)
    }
}
