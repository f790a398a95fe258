/*
 * Builds four fixed prompt groups (proofreading, rewriting, generating and translating) as private
 * PromptGroup constants and exposes them in a set order through ALL_GROUPS. Each non-separator
 * item carries an English instruction for a language model. The literal placeholder {{ context }}
 * marks where the text being worked on goes. getPromptGroups takes a separate path: it returns
 * whatever PromptJsonParser produces for the given Context and EditorType, and it does not read
 * these constants itself.
 */
package lib.editors.gbase.ai.ui.model

import android.content.Context
import lib.editors.gbase.ui.interfaces.EditorType

/**
 * As a Kotlin object, the groups are built once, on first access, and shared by every caller. All
 * are immutable data classes held in read-only lists from listOf.
 */
object PromptGroups {

    /**
     * The lone item wraps the placeholder in escaped double quotes at the end of a single
     * sentence, instead of the separate Text: line that the other groups use.
     */
    private val PROOFREAD = PromptGroup(
        "proofread",
        "Proofread",
        "ic_ai_proofread",
        listOf(
            PromptItem(
                "proofread_main",
                "Proofread",
                prompt = "I want you to act as an editor and proofreader. " +
                        "I will provide you with some text that needs to be checked for spelling and grammar errors. " +
                        "Your task is to carefully review the text and correct any mistakes, " +
                        "ensuring that the corrected text is free of errors and maintains the original meaning. " +
                        "Only return the corrected text. " +
                        "Here is the text that needs revision: \"{{ context }}\"",
            )
        )
    )

    /**
     * Nine entries: four tone rewrites, then a separator built by PromptItem.separator with the
     * title Actions and an empty prompt, then four content actions. Since the separator sits
     * between the two kinds, reordering this list can move items across that divider. Every prompt
     * here ends with "Return only the resulting text.", then a Text: line and the placeholder on
     * its own line.
     */
    private val REWRITE = PromptGroup(
        "rewrite",
        "Rewrite",
        "ic_ai_edit",
        listOf(
            PromptItem(
                "rewrite_friendly",
                "Friendly tone",
                prompt = "Rewrite the following text in a friendly and informal tone. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "rewrite_business",
                "Business tone",
                prompt = "Rewrite the following text in a formal business tone. " +
                        "Use professional language, proper grammar, and formal tone. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "rewrite_professional",
                "Professional tone",
                prompt = "Rewrite the following text in using professional terminology and an expert tone. " +
                        "Use professional language, proper grammar, and formal tone. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "rewrite_confidential",
                "Confidential tone",
                prompt = "Rewrite the following text to sound confidential, neutral, and discreet. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem.separator("rewrite_separator", "Actions"),
            PromptItem(
                "rewrite_rephrase",
                "Rephrase",
                prompt = "Rephrase the following text to say the same thing in different words without changing meaning. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "rewrite_simplify",
                "Simplify",
                prompt = "Simplify and clarify the following text to make it easier to understand. " +
                        "Use simpler vocabulary and shorter sentences where possible. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "rewrite_expand",
                "Expand",
                prompt = "Make the following text longer. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "rewrite_shorten",
                "Shorten",
                prompt = "Make the following text more concise and brief while preserving all essential information and meaning. " +
                        "Removing unnecessary details while keeping the main idea. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            )
        )
    )

    /**
     * Five items, each setting exactly one placement flag. Summary, Keywords and Conclusion set
     * after, while Title and Introduction set before; the other groups leave both flags false.
     * Keywords alone puts the placeholder inline after a colon, with no Text: line and no "Return
     * only the resulting text" instruction.
     */
    private val GENERATE = PromptGroup(
        "generate",
        "Generate",
        "ic_ai_generate",
        listOf(
            PromptItem(
                "generate_summary",
                "Summary",
                prompt = "Summarize the following text. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}",
                after = true
            ),
            PromptItem(
                "generate_keywords",
                "Keywords",
                prompt = "Get Key words from this text: {{ context }}",
                after = true
            ),
            PromptItem(
                "generate_title",
                "Title",
                prompt = "Create a suitable title for the following text. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}",
                before = true
            ),
            PromptItem(
                "generate_introduction",
                "Introduction",
                prompt = "Write an engaging introduction for the following text. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}",
                before = true
            ),
            PromptItem(
                "generate_conclusion",
                "Conclusion",
                prompt = "Write a concise and relevant conclusion for the following text. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}",
                after = true
            )
        )
    )

    /**
     * Eight translation items share one template that differs only in the target language named
     * inside the prompt. Each id ends with the lower-case language name. The title is a separate
     * argument, so adding a language means changing the id, the title and the name inside the
     * prompt text together.
     */
    private val TRANSLATE = PromptGroup(
        "translate",
        "Translate",
        "ic_ai_translation",
        listOf(
            PromptItem(
                "translate_english",
                "English",
                prompt = "Translate the the following text into English, preserving meaning, tone, and formatting. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "translate_italian",
                "Italian",
                prompt = "Translate the the following text into Italian, preserving meaning, tone, and formatting. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "translate_french",
                "France",
                prompt = "Translate the the following text into France, preserving meaning, tone, and formatting. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "translate_spanish",
                "Spanish",
                prompt = "Translate the the following text into Spanish, preserving meaning, tone, and formatting. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "translate_german",
                "German",
                prompt = "Translate the the following text into German, preserving meaning, tone, and formatting. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "translate_portuguese",
                "Portuguese",
                prompt = "Translate the the following text into Portuguese, preserving meaning, tone, and formatting. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "translate_chinese",
                "Chinese",
                prompt = "Translate the the following text into Chinese, preserving meaning, tone, and formatting. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            ),
            PromptItem(
                "translate_japanese",
                "Japanese",
                prompt = "Translate the the following text into Japanese, preserving meaning, tone, and formatting. Return only the resulting text.\n" +
                        "Text:\n" +
                        "{{ context }}"
            )
        )
    )

    /**
     * Holds the 23 entries in the order PROOFREAD, REWRITE, GENERATE, TRANSLATE (1 + 9 + 5 + 8,
     * counting the one separator in REWRITE). This is the only public way to reach the private
     * constants above.
     */
    val ALL_GROUPS = listOf(PROOFREAD, REWRITE, GENERATE, TRANSLATE)

    /**
     * Carica i prompt dal file JSON nella cartella assets per un tipo specifico.
     */
    fun getPromptGroups(context: Context, type: EditorType): List<PromptGroup> {
        // The result comes entirely from PromptJsonParser for this Context and EditorType; this
        // method does not read ALL_GROUPS, so editing the constants above does not change what it
        // returns here.
        return PromptJsonParser.parsePromptsFromAssets(context, type)
    }
}
