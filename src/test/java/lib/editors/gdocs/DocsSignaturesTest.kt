package lib.editors.gdocs

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import lib.editors.gbase.ui.clickNode
import lib.editors.gbase.ui.composeNodes
import lib.editors.gbase.ui.composeTexts
import lib.editors.gbase.models.enums.c_oAscContentControlSpecificType
import lib.editors.gbase.models.types.CContentControlPr
import lib.editors.gdocs.ui.activities.DocsActivity
import lib.editors.gdocs.ui.fragments.docs.editor.DocsSignatureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.core.NativeCore
import lib.editors.gbase.R as BaseR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFormPdfX2t::class])
class DocsSignaturesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The core reports a tap on a signature field; the signature dialog opens over the document. */
    private fun tapSignatureField(activity: DocsActivity, id: String): android.view.View {
        focusedField(activity, CContentControlPr(internalId = id, specificType = c_oAscContentControlSpecificType.Signature, isSignature = true))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DocsSignatureFragment>().single()
        return dialog.requireDialog().window!!.decorView
    }

    private fun node(window: android.view.View, match: (SemanticsNode) -> Boolean) = findNode(window, match)!!.second

    /** Inserted images the core received (event 26003, DEInsertImage). */
    private fun insertedImages() = NativeCore.calls.filter { it.name.endsWith(".callEvent") && it.args[0] == 26003 }

    @Test
    fun aSignatureTypedInAFontIsKeptInTheAppFolderAndOfferedInTheListForTheNextField() {
        val folder = context.getDir("signatures", Context.MODE_PRIVATE)
        val controller = openFormPdf(context, "contract.pdf")
        val activity = controller.get()

        // No signature yet: the create screen. Font tab, a name typed, Save.
        var window = tapSignatureField(activity, "signer1")
        val tabs = window.composeNodes().map { it.second }.filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        assertEquals(window.composeTexts().toString() + window.composeNodes().map { it.second.config.toString() }.take(40), 3, tabs.size)
        click(tabs[2])
        val field = node(window) { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ann Lee"))
        idleEditor()
        window.clickNode(context.getString(BaseR.string.editors_dialog_save))
        repeat(3) { idleEditor() }

        assertEquals(1, folder.listFiles { f -> f.name.endsWith(".png") }!!.size)
        assertEquals(1, insertedImages().size)
        assertTrue(activity.supportFragmentManager.fragments.none { it is DocsSignatureFragment })

        // The next signature field: the saved signature is listed; choosing it fills the field.
        window = tapSignatureField(activity, "signer2")
        val saved = node(window) { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null }
        click(saved)
        repeat(3) { idleEditor() }
        assertEquals(2, insertedImages().size)
        closeEditor(controller)
    }
}
