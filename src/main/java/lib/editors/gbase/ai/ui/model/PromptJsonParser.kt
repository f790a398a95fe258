/*
 * Turns a bundled JSON asset of AI chat actions into PromptGroup lists for the editor's AI menu,
 * and fills in prompt placeholders. parsePromptsFromAssets picks the asset by editor type and has
 * Gson decode it into JsonPromptConfig. convertToPromptGroups then maps each action to a group,
 * with an icon name and item IDs built from titles. Any failure, or an editor type with no asset,
 * returns PromptGroups.ALL_GROUPS instead.
 */
package lib.editors.gbase.ai.ui.model

import android.content.Context
import com.google.gson.Gson
import java.io.InputStreamReader
import lib.editors.gbase.ui.interfaces.EditorType

object PromptJsonParser {
    
    private fun convertToPromptGroups(jsonConfig: JsonPromptConfig): List<PromptGroup> {
        return jsonConfig.actions.map { jsonAction ->
            val iconResource = getIconResource(jsonAction.icon)
            // IDs are lowercased titles with spaces turned into underscores, so "Make Longer"
            // gives "make_longer". Two actions with the same title get the same ID.
            val groupId = jsonAction.title.lowercase().replace(" ", "_")
            
            // A prompt with no sub-actions becomes a one-item group whose item ID ends in "_main".
            // If sub-actions exist they are used even when a prompt is also set, and with neither
            // the group is empty.
            if (jsonAction.prompt != null && jsonAction.actions == null) {
                PromptGroup(
                    id = groupId,
                    title = jsonAction.title,
                    icon = iconResource,
                    prompts = listOf(
                        PromptItem(
                            id = "${groupId}_main",
                            title = jsonAction.title,
                            prompt = jsonAction.prompt
                        )
                    )
                )
            }
            else if (jsonAction.actions != null) {
                PromptGroup(
                    id = groupId,
                    title = jsonAction.title,
                    icon = iconResource,
                    prompts = jsonAction.actions.mapIndexedNotNull { index, jsonItem ->
                        when {
                            // Separators are keyed by their position in the JSON list, so index 3
                            // under "make_longer" gives "make_longer_separator_3".
                            jsonItem.separator -> PromptItem.separator(
                                "${groupId}_separator_$index",
                                ""
                            )
                            // Non-separator items with an empty title are dropped, but they still
                            // count toward the separator indexes.
                            jsonItem.title.isNotEmpty() -> PromptItem(
                                id = "${groupId}_${jsonItem.title.lowercase().replace(" ", "_")}",
                                title = jsonItem.title,
                                prompt = jsonItem.prompt,
                                after = jsonItem.after,
                                before = jsonItem.before
                            )
                            else -> null
                        }
                    }
                )
            }
            else {
                PromptGroup(
                    id = groupId,
                    title = jsonAction.title,
                    icon = iconResource,
                    prompts = emptyList()
                )
            }
        }        
    }
    
    private fun getIconResource(iconName: String): String {
        // Each icon name and its "de-" variant map to the same drawable name, and unknown names
        // fall back to "ic_ai_edit".
        return when(iconName) {
            "ai-generate", "de-ai-generate" -> "ic_ai_generate"
            "ai-proofread", "de-ai-proofread" -> "ic_ai_proofread"
            "ai-translation", "de-ai-translation" -> "ic_ai_translation"
            else -> "ic_ai_edit"
        }
    }
    
    fun parsePromptsFromAssets(context: Context, type: EditorType): List<PromptGroup> {
        try {
            // Docs and Cells read different assets, and other editor types return the built-in
            // groups without opening any asset.
            val inputStream = when(type) {
                EditorType.Docs -> context.assets.open("DEAiChatActions.json")
                EditorType.Cells -> context.assets.open("SEAIChatActions.json")
                else -> return PromptGroups.ALL_GROUPS
            }
            
            val reader = InputStreamReader(inputStream)
            val jsonConfig = Gson().fromJson(reader, JsonPromptConfig::class.java)
            reader.close()
            
            return convertToPromptGroups(jsonConfig)
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        return PromptGroups.ALL_GROUPS
    }
    
    fun preparePrompt(prompt: String, context: String): String {
        // Every occurrence of the exact spaced form "{{ context }}" is replaced, while
        // "{{context}}" is left unchanged.
        return prompt.replace("{{ context }}", context)
    }
}
