/*
 * Holds the current view mode as a flow and keeps it in step with document protection. init builds
 * the starting mode from the edit type and open access, then emits it. Later protection updates
 * and setEditAccess rewrite editAccess on the stored value. Each of these paths ends by applying
 * the access level's restriction, and init does so through the emit override.
 */
package lib.editors.gbase.rx

import lib.editors.gbase.ui.interfaces.EditorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lib.toolkit.base.managers.utils.EditType

class ViewModeSubject(private val protectionSubject: ProtectionSubject) :
    BaseFlowSubject<ViewMode>(onBufferOverflow = BufferOverflow.DROP_OLDEST) {

    init {
        // Mirror document protection changes into the current view mode
        CoroutineScope(Dispatchers.Main).launch {
            protectionSubject.subject.filterNotNull().collect { protection ->
                update {
                    it.copy(
                        editAccess = protection,
                        protection = protection
                    )
                }
                protection.restriction.apply()
            }
        }
    }

    fun init(editType: EditType, openAccess: EditAccess, editor: EditorType? = null): ViewMode {

        // The initial read-only mode applies only to a Docs editor opened for editing, with
        // keepAspect set and no open-access override.
        val isInitViewMode =
            editType is EditType.Edit && editType.keepAspect && editor == EditorType.Docs && openAccess is EditAccess.None

        val protection = protectionSubject.documentProtection ?: EditAccess.None
        // None means no override, so it becomes null and the edit type decides. For example, Edit
        // with protection Comments and no initial view mode yields Comments.
        val normalizedOpenAccess = openAccess.takeIf { it !is EditAccess.None }

        val edit = normalizedOpenAccess ?: when (editType) {
            is EditType.Fill -> EditAccess.FillingForms
            is EditType.View -> EditAccess.ReadOnly
            is EditType.Crop -> EditAccess.None
            is EditType.Edit -> if (isInitViewMode) EditAccess.ReadOnly else protection
        }
        return ViewMode(
            editType = editType,
            editAccess = edit,
            protection = protection,
            openAccess = openAccess,
            isInitViewMode = isInitViewMode
        ).also { emit(it) }
    }

    fun isEditable(): Boolean = currentOrDefault.isEditable()
    fun isFillingForm(): Boolean = currentOrDefault.isFillingForm()

    fun setEditAccess(access: EditAccess) {
        update { it.copy(editAccess = access) }
        access.restriction.apply()
    }

    override fun emit(value: ViewMode?) {
        super.emit(value)
        value ?: return
        value.editAccess.restriction.apply()
    }

    /**
     * Falls back to a default ViewMode, with View type and ReadOnly access, when current is null.
     */
    val currentOrDefault: ViewMode
        get() = current ?: ViewMode()
}
