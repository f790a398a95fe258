/*
 * Shows a PDF in a reader fragment under a toolbar with back, share and print actions. The source
 * URI comes from the TAG_PDF_SOURCE_URI extra if present, else from the data of a view intent, and
 * each place that needs it checks them in that order. onCreate sets the layout, optionally keeps
 * the screen on, then runs init, which adds the fragment and wires the toolbar. Printing copies
 * the source to a temp file and gives the system print service an adapter that receives a callback
 * deleting that copy.
 */
package lib.editors.gbase.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.print.PrintManager
import android.view.View
import android.view.WindowManager

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import java.io.File

import app.ui2.BaseActivity

import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.pdf.PdfReaderFragment

import lib.editors.gbase.ui.printing.PdfPrintAdapter

import lib.editors.gbase.ui.utils.ShareRequestCodes

import lib.editors.gbase.ui.utils.Snackbars

import app.util.FragmentTransactions
import lib.editors.gbase.ui.utils.IntentUtils
import lib.editors.gbase.ui.utils.TempFileUtils
import lib.editors.gbase.ui.utils.UriUtils

class PdfActivity : BaseActivity(), View.OnClickListener {

    private fun getArguments(savedInstanceState: Bundle?) {
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            when {
                intent.hasExtra(TAG_PDF_SOURCE_URI) -> {
                    val fragment = PdfReaderFragment.newInstance(
                        IntentUtils.getParcelableExtra(intent, TAG_PDF_SOURCE_URI, Uri::class.java)
                    )
                    FragmentTransactions.performTransaction(
                        supportFragmentManager,
                        fragment,
                        R.id.frameContainer
                    )
                }

                intent.action == Intent.ACTION_VIEW && intent.data != null -> {
                    val fragment = PdfReaderFragment.newInstance(intent.data!!)
                    FragmentTransactions.performTransaction(
                        supportFragmentManager,
                        fragment,
                        R.id.frameContainer
                    )
                }

                else -> {
                    // With neither source present, the activity closes with a cancelled result.
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    private fun init(savedInstanceState: Bundle?) {
        getArguments(savedInstanceState)
        initViews()
    }

    @SuppressLint("MissingPermission")
    private fun initViews() {
        // The title comes from an explicit name extra first, else from the file name of whichever
        // source URI is used, and is empty when none applies.
        val pdfName = when {
            intent.hasExtra(TAG_PDF_NAME) -> intent.getStringExtra(TAG_PDF_NAME)
            intent.hasExtra(TAG_PDF_SOURCE_URI) -> UriUtils.getFileName(
                this,
                IntentUtils.getParcelableExtra(intent, TAG_PDF_SOURCE_URI, Uri::class.java)
            )

            intent.action == Intent.ACTION_VIEW && intent.data != null -> UriUtils.getFileName(
                this,
                intent.data ?: Uri.EMPTY
            )

            else -> ""
        }

        findViewById<MaterialButton>(R.id.toolbarBackButton)!!.setOnClickListener(this)
        findViewById<MaterialButton>(R.id.sharePdfButton)!!.setOnClickListener(this)
        // getStringExtra can return null, hence the fallback to an empty title.
        findViewById<MaterialTextView>(R.id.toolbarTitleText)!!.text = pdfName ?: ""
        findViewById<MaterialButton>(R.id.printPdfButton)!!.setOnClickListener {
            try {
                // Copies from the same source as getArguments; a null result prints nothing, and
                // onDone is handed the temp-file deletion.
                val tempFile: TempFileUtils.TempFile? =
                    TempFileUtils.copyToTempFile(
                        this,
                        (if (intent.hasExtra(TAG_PDF_SOURCE_URI)) IntentUtils.getParcelableExtra(
                            intent, TAG_PDF_SOURCE_URI, Uri::class.java
                        ) else intent.data) ?: Uri.EMPTY
                    )
                // If the copy yields no temp file, nothing is printed and no message is shown.
                tempFile?.let {
                    // The print job name is the last segment of the copy's path, so a path
                    // a/b/report.pdf gives report.pdf.
                    val printFileName = File(tempFile.path ?: "").name
                    val printPath: String = tempFile.path ?: ""
                    printDocument(printFileName, printPath) {
                        TempFileUtils.delete(tempFile.tempPath ?: "")
                    }
                }
            } catch (e: SecurityException) {
                // SecurityException is caught before the general Exception, so a permission
                // failure while reading the source gets its own message.
                Snackbars.show(this, R.string.snackbar_error_read_permission)
            } catch (e: Exception) {
                Snackbars.show(this, R.string.error_print_file)
            }
        }
    }

    private fun printDocument(filename: String, path: String, onDone: () -> Unit) {
        try {
            val printManager = getSystemService(PRINT_SERVICE) as PrintManager
            printManager.print(filename, PdfPrintAdapter(this, path, onDone), null)
        } catch (e: RuntimeException) {
            // A message starting with "password", such as "password required", selects
            // error_pdf_password, while a null or any other message shows the generic print error.
            if (e.message?.startsWith("password") == true) {
                Snackbars.show(this, R.string.error_pdf_password)
            } else {
                Snackbars.show(this, R.string.error_print_file)
            }
        }
    }

    private fun sharePdf() {
        // Shares the same source URI the reader uses, or Uri.EMPTY when neither source is present.
        IntentUtils.share(
            this,
            ShareRequestCodes.SHARE,
            (if (intent.hasExtra(TAG_PDF_SOURCE_URI)) IntentUtils.getParcelableExtra(
                intent, TAG_PDF_SOURCE_URI, Uri::class.java
            ) else intent.data) ?: Uri.EMPTY
        )
    }

    override fun onClick(view: View) {
        if (view.id == R.id.toolbarBackButton) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            onBackPressedDispatcher.onBackPressed()
        } else if (view.id == R.id.sharePdfButton) {
            sharePdf()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pdf_activity)

        // Keeping the screen on is opt-in through a boolean extra that defaults to false.
        if (intent.getBooleanExtra("KEY_KEEP_SCREEN_ON", false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        init(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The flag is cleared whether or not it was set, since clearing an unset flag has no
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        val TAG: String = PdfActivity::class.java.simpleName
        /**
         * Intent extra keys this activity reads, so callers must use them to pass the title and
         * the source URI.
         */
        const val TAG_PDF_NAME: String = "TAG_PDF_NAME"
        const val TAG_PDF_SOURCE_URI: String = "TAG_PDF_SOURCE_URI"
    }
}
