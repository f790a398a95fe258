/*
 * A Compose screen for the document protection menu. It reads the current protection state from a
 * shared ProtectionSubject, and on first composition asks the editor core whether the protection
 * uses a password. It always offers encryption. It then offers either protection or unprotection,
 * depending on whether the latest emitted state says the document is protected. Unprotecting
 * clears the protection through asc_setDocumentProtection, emits the new edit access into the same
 * subject and reports the outcome in a snackbar.
 */
package lib.editors.gbase.ui.fragments.common.fragments.protection

import android.util.Log
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.TitleBar
import app.ui.titledItemDefaults
import lib.toolkit.base.managers.utils.UiUtils
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import lib.editors.base.CoreExtBase
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.data.FunctionObject
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.models.enums.c_oAscEDocProtect
import lib.editors.gbase.models.types.CDocProtect
import lib.editors.gbase.mvp.models.DocumentProtection
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.ProtectionSubject
import lib.editors.gbase.ui.fragments.base.FragmentScope
import org.koin.java.KoinJavaComponent

@Composable
fun FragmentScope.ProtectionModeScreen(
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current
    // The same ProtectionSubject instance is both collected below and emitted to in the click
    // handlers, so an emit here re-renders this screen.
    val protectionChannel: ProtectionSubject = KoinJavaComponent.get(ProtectionSubject::class.java)
    // Starts as null until the subject emits, which counts as unprotected and shows the protect
    // item.
    val protection = protectionChannel.subject.collectAsState(null)
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    // The core call runs synchronously on the first composition and remember caches it, so
    // isPassword keeps that first answer even after unprotection succeeds.
    val isPassword = remember {
        val request = FunctionObject("asc_nativeGetDocumentProtection", arrayOf<JsonElement>(), true)
            .copy(needParse = true)
            .toJson()
        Log.d("FunctionObject", request)
        val response = CoreExtBase.callFunction(request)
        Log.d("FunctionObject", response.toString())
        // A null response leaves isPassword null, which the unprotect handler treats like no
        // password and takes the branch without a dialog.
        val documentProtection = if (response == null) null else FunctionObject.jsonBuilder
            .decodeFromString<FunctionObject.FunctionObjectResult<DocumentProtection>>(response).result
        mutableStateOf(documentProtection?.isPassword)
    }
    // Keyed on scaffoldState, so the same dismiss lambda is reused across recompositions and only
    // rebuilt if the scaffold state changes.
    val closeMenu = remember(scaffoldState) { { scaffoldState.snackbarHostState.currentSnackbarData?.dismiss() } }
    // Dismisses any visible snackbar after every recomposition
    SideEffect { closeMenu() }
    AppScaffold(
        scaffoldState = scaffoldState,
        topBar = { TitleBar(titleRes = R.string.context_protection_title, onBack = onBackClick) },
    ) {
        NestedColumn {
            titledItemDefaults(
                titleRes = R.string.context_protection_encrpyt_file,
                iconId = res().getIcon("ic_protection_lock"),
                onClick = {
                    this@ProtectionModeScreen.navController?.run {
                        // The route argument is true for encryption and false for plain
                        // protection. A null navController makes the click a no-op.
                        navigate("Protection/true")
                    }
                }
            )
            if (protection.value?.isProtected == true) {
                titledItemDefaults(
                    titleRes = R.string.context_protection_unprotect_document,
                    iconId = res().getIcon("ic_protect_document"),
                    onClick = {
                        if (isPassword.value == true) {
                            // The text accepted in the dialog is sent as the password. The core is
                            // then queried again to check the result. For example, with a wrong
                            // password isProtected stays true, so the incorrect-password message
                            // is shown and the still-current edit type is emitted. A null response
                            // also shows that message and emits EditAccess.None.
                            UiUtils.showEditDialog(
                                context,
                                context.getString(R.string.context_protection_password_dialog),
                                onAccept = {
                                    callJsSync("asc_setDocumentProtection", CDocProtect(c_oAscEDocProtect.None, it))
                                    val request = FunctionObject("asc_nativeGetDocumentProtection", arrayOf<JsonElement>(), true)
                                        .copy(needParse = true)
                                        .toJson()
                                    Log.d("FunctionObject", request)
                                    val response = CoreExtBase.callFunction(request)
                                    Log.d("FunctionObject", response.toString())
                                    val protection = if (response == null) null else FunctionObject.jsonBuilder
                                        .decodeFromString<FunctionObject.FunctionObjectResult<DocumentProtection>>(response).result

                                    val message =
                                        if (protection == null || protection.isProtected) context.getString(R.string.context_protection_password_incorrect)
                                        else context.getString(R.string.context_protection_turn_off)
                                    protectionChannel.emit(protection?.protectionEditType ?: EditAccess.None)
                                    scope.launch {
                                        // showSnackbar suspends until the snackbar is dismissed,
                                        // so it runs in the remembered coroutine scope instead of
                                        // inside the callback.
                                        scaffoldState.snackbarHostState.showSnackbar(message)
                                    }
                                })
                        } else {
                            // Without a password the protection is cleared with no follow-up
                            // query. EditAccess.None is emitted and the success message is shown
                            // without checking the result.
                            callJsSync("asc_setDocumentProtection", CDocProtect(c_oAscEDocProtect.None))
                            protectionChannel.emit(EditAccess.None)
                            scope.launch {
                                scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.context_protection_turn_off))
                            }
                        }
                    }
                )
            } else {
                // Reached whenever the latest state is not protected, including the initial null.
                // It opens the same protection route as encryption, but with false.
                titledItemDefaults(
                    titleRes = R.string.context_protection_protect_document,
                    iconId = res().getIcon("ic_protect_document"),
                    onClick = {
                            this@ProtectionModeScreen.navController?.run {
                                navigate("Protection/false")
                            }
                    }
                )
            }
        }
    }
}
