/*
 * Models the editor toolbar as a sealed family of states, each pairing navigation actions with
 * main actions. Most states build their main actions from their constructor flags through private
 * companion builders, so choosing a state and its fields decides what the toolbar shows.
 * copyWithActions lets a caller swap in an altered list while keeping the other fields.
 * FormFilling is the exception: its actions are derived on each read and cannot be replaced.
 * Navigation actions are rebuilt on every read, except in Drawing, where they are fixed when the
 * state is constructed.
 */
package lib.editors.gbase.mvp.models

import lib.editors.gbase.ui.interfaces.EditorType

/**
 * Being sealed, every implementation lives here, so a when over ToolbarState can be exhaustive
 * without an else branch.
 */
sealed interface ToolbarState {
    val navActions: List<ToolbarAction>
    val actions: List<ToolbarAction>
    /**
     * Returns a state of the same kind carrying the given actions; FormFilling ignores the
     * argument and returns itself.
     */
    fun copyWithActions(actions: List<ToolbarAction>): ToolbarState

    /**
     * Without an argument, actions is the single companion list, so every such EditChart shares
     * that list object.
     */
    data class EditChart(
        override val actions: List<ToolbarAction> = defaultActions
    ): ToolbarState {
        /**
         * navActions is a getter outside the primary constructor, so it takes no part in the
         * generated equals, hashCode or copy.
         */
        override val navActions: List<ToolbarAction>
            get() = listOf(
                DefaultToolbarAction(
                    id = ToolbarAction.ActionId.Accept
                )
            )

        override fun copyWithActions(actions: List<ToolbarAction>): EditChart {
            return copy(actions = actions)
        }

        companion object {
            private val defaultActions: List<ToolbarAction> = listOf(
                DefaultToolbarAction(ToolbarAction.ActionId.Undo),
                DefaultToolbarAction(ToolbarAction.ActionId.Redo),
            )
        }
    }

    /**
     * actions is computed from isTablet only at construction; copy(isTablet = ...) keeps the old
     * actions, because copy passes the current value as the default.
     */
    data class AI(
        val isTablet: Boolean,
        override val actions: List<ToolbarAction> = getActions(isTablet),
    ): ToolbarState {
        override val navActions: List<ToolbarAction>
            get() = listOf(
                DefaultToolbarAction(
                    id = ToolbarAction.ActionId.Accept
                )
            )

        override fun copyWithActions(actions: List<ToolbarAction>): AI {
            return copy(actions = actions)
        }

        companion object {
            private fun getActions(isTablet: Boolean): List<ToolbarAction> {
                // A tablet gets Search and Settings; otherwise the list is Undo, Redo and
                // AiSettings.
                return when {
                    isTablet -> getTabletActions()
                    else -> getMobileActions()
                }
            }

            private fun getMobileActions(): List<ToolbarAction> = listOf(
                DefaultToolbarAction(ToolbarAction.ActionId.Undo),
                DefaultToolbarAction(ToolbarAction.ActionId.Redo),
                DefaultToolbarAction(ToolbarAction.ActionId.AiSettings)
            )

            private fun getTabletActions(): List<ToolbarAction> = listOf(
                DefaultToolbarAction(ToolbarAction.ActionId.Search),
                DefaultToolbarAction(ToolbarAction.ActionId.Settings)
            )
        }
    }

    /**
     * actions is not a constructor property, so it is rebuilt on every read and is left out of
     * equals and copy.
     */
    data class FormFilling(
        val canSubmitForm: Boolean,
        val shouldShowTooltip: Boolean,
    ): ToolbarState {
        override val actions: List<ToolbarAction>
            get() = buildList {
                addAll(
                    listOf(
                        DefaultToolbarAction(ToolbarAction.ActionId.FillUp),
                        DefaultToolbarAction(ToolbarAction.ActionId.FillDown),
                        DefaultToolbarAction(ToolbarAction.ActionId.Settings)
                    )
                )
                // For example, canSubmitForm true and shouldShowTooltip false gives four actions:
                // FillUp, FillDown, Settings, then the submit action last.
                if (canSubmitForm) {
                    add(SubmitToolbarAction(shouldShowTooltip))
                }
            }

        override val navActions: List<ToolbarAction>
            get() = listOf(
                DefaultToolbarAction(
                    id = ToolbarAction.ActionId.Exit
                ),
                DefaultToolbarAction(ToolbarAction.ActionId.Undo),
                DefaultToolbarAction(ToolbarAction.ActionId.Redo)
            )

        /**
         * Returns the same instance because this state has no stored actions; its list always
         * comes from canSubmitForm and shouldShowTooltip.
         */
        override fun copyWithActions(actions: List<ToolbarAction>): ToolbarState {
            return this
        }
    }

    data class ReadOnly(
        val editorType: EditorType,
        val usersCount: Int? = null,
        val canUndoOrRedo: Boolean = false,
        val hasUnsavedChanges: Boolean = false,
        override val actions: List<ToolbarAction> = getActions(editorType, usersCount, hasUnsavedChanges),
    ): ToolbarState {
        override val navActions: List<ToolbarAction>
            get() = buildList {
                // Ids are collected first and then mapped through the DefaultToolbarAction
                // constructor. Exit always comes first. canUndoOrRedo only adds Undo and Redo here
                // and never reaches getActions.
                add(ToolbarAction.ActionId.Exit)
                if (canUndoOrRedo) {
                    add(ToolbarAction.ActionId.Undo)
                    add(ToolbarAction.ActionId.Redo)
                }
            }.map(::DefaultToolbarAction)

        /**
         * Keeps the fields; only the actions (built from them by default) are replaced.
         */
        override fun copyWithActions(actions: List<ToolbarAction>): ToolbarState {
            return copy(actions = actions)
        }

        companion object {
            private fun getActions(
                editorType: EditorType,
                usersCount: Int?,
                hasUnsavedChanges: Boolean,
            ): List<ToolbarAction> = buildList {

                // Play is added only for Slides and goes first.
                if (editorType == EditorType.Slides) {
                    add(DefaultToolbarAction(ToolbarAction.ActionId.Play))
                }
                // The second argument is usersCount only when it is above 1: null or 1 gives null,
                // while 3 passes 3.
                add(DefaultToolbarAction(ToolbarAction.ActionId.Collaboration, usersCount?.takeIf { it > 1 }))
                add(DefaultToolbarAction(ToolbarAction.ActionId.Settings, showBadge = hasUnsavedChanges))
            }
        }
    }

    /**
     * isInitViewMode shapes only navActions. The other flags feed the default actions once, at
     * construction.
     */
    data class Default(
        val isTablet: Boolean,
        val editorType: EditorType,
        val isInitViewMode: Boolean,
        val isAiEnabled: Boolean = true,
        val usersCount: Int? = null,
        val hasUnsavedChanges: Boolean = false,
        override val actions: List<ToolbarAction> = getActions(
            isTablet, editorType, isAiEnabled, usersCount, hasUnsavedChanges
        ),
    ) : ToolbarState {
        override val navActions: List<ToolbarAction>
            get() = listOf(
                if (isInitViewMode) {
                    DefaultToolbarAction(
                        id = ToolbarAction.ActionId.Accept
                    )
                } else {
                    DefaultToolbarAction(
                        id = ToolbarAction.ActionId.Exit
                    )
                }
            )

        override fun copyWithActions(actions: List<ToolbarAction>): Default {
            return copy(actions = actions)
        }

        companion object {
            private fun getActions(
                isTablet: Boolean,
                editorType: EditorType,
                isAiEnabled: Boolean,
                usersCount: Int?,
                hasUnsavedChanges: Boolean,
            ): List<ToolbarAction> {
                return when {
                    // The tablet path ignores isAiEnabled and usersCount, so tablets never get AI
                    // or Collaboration from these defaults.
                    isTablet -> getTabletActions(editorType, hasUnsavedChanges)
                    else -> getMobileActions(editorType, isAiEnabled, usersCount, hasUnsavedChanges)
                }
            }

            private fun getMobileActions(
                editorType: EditorType,
                isAiEnabled: Boolean,
                usersCount: Int?,
                hasUnsavedChanges: Boolean,
            ): List<ToolbarAction> = buildList {
                addAll(
                    listOf(ToolbarAction.ActionId.Undo, ToolbarAction.ActionId.Redo).map(::DefaultToolbarAction),
                )

                // Docs with AI enabled, usersCount 2 and nothing unsaved gives seven actions:
                // Undo, Redo, AI, Edit, Add, Collaboration(2), Settings without a badge. Any
                // editor type not listed adds nothing here and ends with six.
                when (editorType) {
                    EditorType.Docs,
                    EditorType.Cells -> {
                        if (isAiEnabled) {
                            add(DefaultToolbarAction(ToolbarAction.ActionId.AI))
                        }
                    }

                    EditorType.Slides -> add(DefaultToolbarAction(ToolbarAction.ActionId.Play))
                    else -> Unit
                }

                add(DefaultToolbarAction(ToolbarAction.ActionId.Edit))
                add(DefaultToolbarAction(ToolbarAction.ActionId.Add))
                add(DefaultToolbarAction(ToolbarAction.ActionId.Collaboration, usersCount?.takeIf { it > 1 }))
                add(DefaultToolbarAction(ToolbarAction.ActionId.Settings, showBadge = hasUnsavedChanges))
            }

            /**
             * Slides gives Play, Search, Settings; any other editor type gives only Search and
             * Settings. The Settings badge follows hasUnsavedChanges.
             */
            private fun getTabletActions(editorType: EditorType, hasUnsavedChanges: Boolean): List<ToolbarAction> = buildList {
                if (editorType == EditorType.Slides) {
                    add(DefaultToolbarAction(ToolbarAction.ActionId.Play))
                }
                add(DefaultToolbarAction(ToolbarAction.ActionId.Search))
                add(DefaultToolbarAction(ToolbarAction.ActionId.Settings, showBadge = hasUnsavedChanges))
            }
        }
    }

    data class Search(
        val searchState: ToolbarSearchState = ToolbarSearchState.Search,
        val searchEntries: Pair<Int, Int> = 0 to 0,
        override val actions: List<ToolbarAction> = defaultActions
    ): ToolbarState {
        /**
         * True only when the second component is above zero; the default 0 to 0 gives false.
         */
        val hasSearchEntry: Boolean get() = searchEntries.second > 0
        override val navActions: List<ToolbarAction>
            get() = listOf(
                DefaultToolbarAction(
                    id = ToolbarAction.ActionId.Accept
                )
            )

        override fun copyWithActions(actions: List<ToolbarAction>): ToolbarState {
            return copy(actions = actions)
        }

        companion object {
            // Previous/next start out with the last flag explicitly off
            private val defaultActions: List<ToolbarAction> = listOf(
                DefaultToolbarAction(ToolbarAction.ActionId.SearchPrev, enabled = false),
                DefaultToolbarAction(ToolbarAction.ActionId.SearchNext, enabled = false),
                DefaultToolbarAction(ToolbarAction.ActionId.SearchSettings),
            )
        }
    }

    data class Drawing(
        val isTablet: Boolean,
        val isInitViewMode: Boolean,
        override val actions: List<ToolbarAction> = getActions(isTablet)
    ): ToolbarState {
        /**
         * Unlike the other states, this list is stored once at construction from isTablet and
         * isInitViewMode. copy recomputes it from the copied values, because both are constructor
         * properties.
         */
        override val navActions: List<ToolbarAction> = listOf(
            DefaultToolbarAction(
                id = if (!isInitViewMode && isTablet) {
                    ToolbarAction.ActionId.Exit
                } else {
                    ToolbarAction.ActionId.Accept
                }
            )
        )

        override fun copyWithActions(actions: List<ToolbarAction>): Drawing {
            return copy(actions = actions)
        }

        companion object {
            /**
             * This is the same split as AI, except that the phone list ends with Settings instead
             * of AiSettings.
             */
            private fun getActions(isTablet: Boolean): List<ToolbarAction> {
                return when {
                    isTablet -> getTabletActions()
                    else -> getMobileActions()
                }
            }

            private fun getMobileActions(): List<ToolbarAction> = listOf(
                DefaultToolbarAction(ToolbarAction.ActionId.Undo),
                DefaultToolbarAction(ToolbarAction.ActionId.Redo),
                DefaultToolbarAction(ToolbarAction.ActionId.Settings)
            )

            private fun getTabletActions(): List<ToolbarAction> = listOf(
                DefaultToolbarAction(ToolbarAction.ActionId.Search),
                DefaultToolbarAction(ToolbarAction.ActionId.Settings)
            )
        }
    }
}
