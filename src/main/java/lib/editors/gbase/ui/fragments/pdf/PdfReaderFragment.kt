package lib.editors.gbase.ui.fragments.pdf

import android.graphics.Bitmap
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.createBitmap
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import commondialog.CommonDialogFragment.DialogButton
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.editors.gbase.R
import lib.editors.gbase.databinding.PdfReaderFragmentBinding
import lib.toolkit.base.ui.fragments.base.BaseFragment
import lib.editors.gbase.ui.utils.BundleUtils
import app.util.DeviceUtils
import lib.toolkit.base.managers.utils.UiUtils

class PdfReaderFragment : BaseFragment() {
    private var viewBinding: PdfReaderFragmentBinding? = null

    private var pdfRenderer: PdfRenderer? = null
    internal lateinit var pdfPagesAdapter: PdfPagesAdapter
    private var currentPageIndex = 0
    private var pageCount = 0
    private var preloadJob: Job? = null

    // Simple LruCache for pages
    internal val pagesCache: LruCache<Int, Bitmap> by lazy {
        // sizeOf returns 1, so MAX_CACHE_SIZE caps the number of cached pages (20 bitmaps), not
        // their byte size.
        object : LruCache<Int, Bitmap>(MAX_CACHE_SIZE) {
            override fun sizeOf(
                key: Int,
                bitmap: Bitmap,
            ): Int = 1

            override fun entryRemoved(
                evicted: Boolean,
                key: Int,
                oldValue: Bitmap,
                newValue: Bitmap?,
            ) {
                // A bitmap is recycled only when the cache drops it on its own or through
                // evictAll; explicit removes and same-key replacements leave it alive.
                if (evicted && oldValue != newValue) {
                    oldValue.recycle()
                }
            }
        }
    }

    /**
     * Clears the bitmap cache to free up memory.
     */
    private fun clearCache() {
        pagesCache.evictAll()
    }

    /**
     * Handles password-protected PDF files by showing an appropriate dialog or error message.
     * Uses a platform check for different behavior below API 35 and on API 35+.
     */
    private fun handlePasswordProtected() {
        // LoadParams with a password exists only from API 35, so older devices cannot open
        // protected files and only get a message.
        if (Build.VERSION.SDK_INT >= 35) {
            // Small delay to ensure UI is ready
            viewBinding?.root?.postDelayed({
                showPasswordDialog()
            }, 100)
        } else {
            // Below API 35: show an error message
            showSnackBar(R.string.pdf_reader_error_password_version)
        }
    }

    /**
     * Opens the PDF given in the arguments, optionally with a password
     */
    private fun init(password: String? = null) {
        try {
            val args =
                arguments
                    ?: throw IllegalArgumentException("${PdfReaderFragment::class.java.simpleName} must contain argument!")
            when {
                args.containsKey(TAG_URI) -> openPdfFromUri(BundleUtils.getParcelable(args, TAG_URI, Uri::class.java), password)

                // A missing byte array becomes empty. The encryption check then finds nothing, and
                // the renderer fails on the empty file with a generic error.
                args.containsKey(TAG_BYTES) -> openPdfFromBytes(args.getByteArray(TAG_BYTES) ?: byteArrayOf(), password)

                else ->
                    throw IllegalArgumentException(
                        "${PdfReaderFragment::class.java.simpleName} must have at least uri or bytes argument!",
                    )
            }
        } catch (e: SecurityException) {
            handlePasswordProtected()
        } catch (e: Exception) {
            // Check if the error indicates a password-protected PDF
            if (isPasswordRelatedException(e)) {
                handlePasswordProtected()
            } else {
                // Show a generic error message
                view?.let { UiUtils.getSnackBar(it).setText(e.message ?: "Error opening PDF").show() }
            }
        }
    }

    private fun initPdfRenderer(fileDescriptor: ParcelFileDescriptor, password: String? = null) {
        pdfRenderer = if (Build.VERSION.SDK_INT >= 35) {
            PdfRenderer(
                fileDescriptor,
                LoadParams.Builder()
                    .setPassword(password) // Use provided password
                    .build()
            )
        } else {
            PdfRenderer(fileDescriptor) // just legacy
        }
        // Stays 0 if no renderer was created, which hides the page indicator.
        pageCount = pdfRenderer?.pageCount ?: 0

        // Get screen dimensions once
        val displayWidth = resources.displayMetrics.widthPixels
        val displayHeight = resources.displayMetrics.heightPixels

        // Create page data with calculated heights to maintain PDF aspect ratio
        val pages =
            List(pageCount) { index ->
                val page = pdfRenderer?.openPage(index)
                page?.use { pdfPage ->
                    val pageWidth = displayWidth
                    // Page height scales to the screen width, e.g. a 612x792 page on a
                    // 1080-pixel-wide display gets height (1080 * 792 / 612).toInt() = 1397.
                    val aspectRatio = pdfPage.height.toFloat() / pdfPage.width.toFloat()
                    val pageHeight = (pageWidth * aspectRatio).toInt()

                    PdfPageData(index, pageWidth, pageHeight)
                } ?: PdfPageData(index, displayWidth, displayHeight)
            }

        pdfPagesAdapter.updatePages(pages)

        // Update page indicator
        updatePageIndicator()

        // Lazy loading: render only the first page immediately
        lifecycleScope.launch {
            if (pages.isNotEmpty()) {
                renderPage(pages[0])
            }
        }

        // Preload adjacent pages in background
        preloadPages(0)
    }

    /**
     * Checks if an exception is related to password protection
     */
    private fun isPasswordRelatedException(e: Exception): Boolean {
        var currentException: Throwable? = e

        // Check through the exception chain
        while (currentException != null) {
            // Messages are lowercased so keyword matching ignores case, and every cause in the
            // chain is checked, not only the outer exception.
            val message = currentException.message?.lowercase() ?: ""
            if (PASSWORD_KEYWORDS.any { keyword -> message.contains(keyword) }) {
                return true
            }
            currentException = currentException.cause
        }

        return false
    }

    /**
     * Detects if a PDF from URI is encrypted by looking for the /Encrypt dictionary
     * at the beginning of the file
     */
    private fun isPdfEncrypted(uri: Uri): Boolean {
        // On API 35+ the renderer handles encrypted files itself
        if (Build.VERSION.SDK_INT >= 35) {
            return false
        }
        // An unreadable stream counts as not encrypted, so the real error surfaces when the
        // renderer opens the file.
        return try {
            requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                isPdfEncrypted(inputStream)
            } ?: false
        } catch (e: Exception) {
            // If we can't read the file, assume it's not encrypted
            // The error will be caught later during actual opening
            false
        }
    }

    /**
     * Detects if a PDF from a byte array is encrypted
     */
    private fun isPdfEncrypted(bytes: ByteArray): Boolean {
        if (Build.VERSION.SDK_INT >= 35) {
            return false
        }
        return try {
            isPdfEncrypted(ByteArrayInputStream(bytes))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Looks for the /Encrypt dictionary in the first bytes of the stream
     */
    private fun isPdfEncrypted(inputStream: InputStream): Boolean {
        val buffer = ByteArray(8192)
        val read = inputStream.read(buffer)
        if (read <= 0) {
            return false
        }
        // Only the bytes returned by the first read, at most 8192, are scanned, so an /Encrypt
        // marker beyond them is not found.
        return String(buffer, 0, read).contains("/Encrypt")
    }

    /**
     * Opens PDF from byte array by converting to a temporary file
     */
    private fun openPdfFromBytes(bytes: ByteArray, password: String?) {
        // Check if PDF is encrypted
        if (password == null && isPdfEncrypted(bytes)) {
            handlePasswordProtected()
            return
        }

        // Create a temporary file to render PDF from bytes
        val tempFile = File.createTempFile("temp_pdf", ".pdf", requireContext().cacheDir)
        tempFile.writeBytes(bytes)

        val fileDescriptor =
            ParcelFileDescriptor.open(
                tempFile,
                ParcelFileDescriptor.MODE_READ_ONLY,
            )
        initPdfRenderer(fileDescriptor, password)
    }

    /**
     * Opens PDF from URI using ContentResolver
     */
    private fun openPdfFromUri(uri: Uri, password: String?) {
        // Check if PDF is encrypted before attempting to open
        if (password == null && isPdfEncrypted(uri)) {
            handlePasswordProtected()
            return
        }

        val fileDescriptor =
            requireContext().contentResolver.openFileDescriptor(uri, "r")
                ?: throw IOException("Could not open PDF from URI")

        initPdfRenderer(fileDescriptor, password)
    }

    private fun preloadPages(currentPage: Int) {
        // Cancel previous preload work if still running
        preloadJob?.cancelChildren()

        val startPreload = (currentPage - PRELOAD_DISTANCE).coerceAtLeast(0)
        // Example: page 5 with distance 2 preloads pages 3..7, and page 0 preloads 0..2. With
        // pageCount 0 the end is -1 and the range is empty.
        val endPreload = (currentPage + PRELOAD_DISTANCE).coerceAtMost(pageCount - 1)

        preloadJob =
            lifecycleScope.launch {
                for (i in startPreload..endPreload) {
                    // Pages already cached are skipped, so rendering runs only for missing ones.
                    if (pagesCache.get(i) == null) {
                        val pageData = pdfPagesAdapter.getPageData(i)
                        if (pageData != null) {
                            // Render on the main thread, where the adapter renders too
                            withContext(Dispatchers.Main) {
                                renderPage(pageData)
                            }
                        }
                    }
                }
            }
    }

    internal fun renderPage(pageData: PdfPageData): Bitmap? {
        // Check cache first
        pagesCache.get(pageData.index)?.let { return it }

        return try {
            // Null is returned while no renderer is open.
            val page = pdfRenderer?.openPage(pageData.index) ?: return null
            // use closes the page after rendering, since PdfRenderer allows only one open page at
            // a time.
            page.use { pdfPage ->
                val pageBitmap = createBitmap(pageData.width, pageData.height)

                // Set background color based on theme
                if (DeviceUtils.isNightMode(requireContext())) {
                    // Dark theme - fill with white
                    pageBitmap.eraseColor(android.graphics.Color.WHITE)
                } else {
                    // Light theme - keep transparent background (default)
                    pageBitmap.eraseColor(android.graphics.Color.TRANSPARENT)
                }

                pdfPage.render(
                    pageBitmap,
                    null,
                    null,
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                )
                // Only successfully rendered bitmaps are cached. A failure returns null and the
                // next request tries again.
                pagesCache.put(pageData.index, pageBitmap)
                pageBitmap
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun setupViewPager() {
        pdfPagesAdapter =
            PdfPagesAdapter(
                pages = mutableListOf(),
                pageRenderer = { pageData -> renderPage(pageData) },
                onZoomChanged = { zoomed -> viewBinding?.pdfPager?.isUserInputEnabled = !zoomed },
            )

        viewBinding?.pdfPager?.let { viewPager ->
            viewPager.adapter = pdfPagesAdapter
            // One page is kept on each side of the visible one.
            viewPager.offscreenPageLimit = 1

            viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Every page change updates the indicator and shifts the preload window to the
                    // new position.
                    override fun onPageSelected(position: Int) {
                        currentPageIndex = position
                        updatePageIndicator()
                        preloadPages(position) // Preload adjacent pages
                    }
                },
            )
        }
    }

    private fun showPasswordDialog() {
        // Show dialog to request password
        show(
            this,
            getString(R.string.dialog_edit_header),
            getString(R.string.dialog_edit_password_info),
            null,
            getString(R.string.dialog_edit_hint),
            getString(R.string.button_positive),
            getString(R.string.button_negative),
            true, // showing input layout
            getString(R.string.dialog_edit_error_password), // input error
            TAG_PASSWORD,
        )
    }

    private fun updatePageIndicator() {
        if (pageCount > 0) {
            viewBinding?.pageIndicator?.text =
                getString(R.string.pdf_page_indicator, currentPageIndex + 1, pageCount)
            viewBinding?.pageIndicator?.visibility = View.VISIBLE
        } else {
            viewBinding?.pageIndicator?.visibility = View.GONE
        }
    }

    /**
     * Jump to a specific page
     */
    fun jumpToPage(pageIndex: Int) {
        // Out-of-range indexes are ignored.
        if (pageIndex in 0 until pageCount) {
            currentPageIndex = pageIndex
            viewBinding?.pdfPager?.setCurrentItem(pageIndex, true)
        }
    }

    override fun onAcceptClick(dialogs: DialogButton?, value: String?, tag: String?) {
        super.onAcceptClick(dialogs, value, tag)
        when (tag) {
            TAG_PASSWORD -> {
                // Reopens the document with the entered password; the dialog is dismissed whatever
                // the tag.
                init(value)
            }
        }
        dismiss()
    }

    override fun onCancelClick(dialogs: DialogButton?, tag: String?) {
        // Cancelling the password request closes the whole host activity, not just this fragment.
        super.onCancelClick(dialogs, tag)
        // Close activity when user cancels
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = PdfReaderFragmentBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        preloadJob?.cancel()
        // Clean up PdfRenderer
        pdfRenderer?.close()
        // The cache is cleared after the renderer closes, so every cached bitmap is evicted and
        // recycled.
        clearCache()
        viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Cancel any pending preload work when fragment is paused
        preloadJob?.cancelChildren()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before init, because opening a document fills it with pages.
        setupViewPager()
        init()
    }

    companion object {
        val TAG: String = PdfReaderFragment::class.java.simpleName
        const val TAG_URI = "TAG_URI"
        const val TAG_BYTES = "TAG_BYTES"
        const val TAG_PASSWORD = "TAG_PASSWORD"

        // Cache size constant
        private const val MAX_CACHE_SIZE = 20
        private const val PRELOAD_DISTANCE = 2

        // Keywords that indicate a password-related issue
        private val PASSWORD_KEYWORDS =
            listOf(
                "password",
                "encrypted",
                "decrypt",
                "protected",
                "security",
            )

        /**
         * Creates a new instance of PdfReaderFragment with a URI.
         *
         * @param uri The URI of the PDF to open
         */
        fun newInstance(uri: Uri): PdfReaderFragment =
            PdfReaderFragment().apply {
                arguments = Bundle().apply { putParcelable(TAG_URI, uri) }
            }

        /**
         * Creates a new instance of PdfReaderFragment with a byte array.
         *
         * @param bytes The byte array containing the PDF data
         */
        fun newInstance(bytes: ByteArray): PdfReaderFragment =
            PdfReaderFragment().apply {
                arguments = Bundle().apply { putByteArray(TAG_BYTES, bytes) }
            }
    }
}
