package lib.editors.gbase.ai.utils

/**
 * Mini-Template-Engine für die Verarbeitung von Prompt-Templates.
 * Unterstützt: {{ variable }}, {% for item in list %}...{% endfor %}, {% if var %}...{% else %}...{% endif %}.
 */
class TemplateEngine {

	companion object {
		private val IF_PATTERN = Regex(
			"""\{% if ([\w\.]+) %\}(.*?)(?:\{% else %\}(.*?))?\{% endif %\}""",
			RegexOption.DOT_MATCHES_ALL
		)
		private val VAR_PATTERN = Regex("""\{\{\s*([\w\.]+)\s*\}\}""")
		private val FOR_PATTERN = Regex("""\{% for (\w+) in ([\w\.]+) %\}""")
		private const val ENDFOR_TAG = "{% endfor %}"
	}

	/**
	 * Returns the index of the endfor that closes the block opened just before startIndex,
	 * counting nested for tags. Returns -1 if the tags are unbalanced.
	 */
	private fun findMatchingEndFor(template: String, startIndex: Int): Int {
		val open = FOR_PATTERN
		val close = ENDFOR_TAG
		var depth = 1
		var pos = startIndex
		while (pos < template.length && depth > 0) {
			val nextOpen = open.find(template, pos)
			val nextClose = template.indexOf(close, pos)
			if (nextClose == -1) return -1
			// For "{% for a in x %}{% for b in y %}…{% endfor %}{% endfor %}", depth goes 1→2→1→0,
			// so the second endfor is returned.
			if (nextOpen != null && nextOpen.range.first < nextClose) {
				depth++
				pos = nextOpen.range.last + 1
			} else {
				depth--
				if (depth == 0) return nextClose
				pos = nextClose + close.length
			}
		}
		return -1
	}

	private fun processForBlocks(template: String, context: Map<String, Any>): String {
		var result = template

		// Only the first for block is expanded per pass; stops as soon as it cannot be expanded
		while (true) {
			val matchResult = FOR_PATTERN.find(result) ?: return result
			val itemName = matchResult.groupValues[1]
			val listKey = matchResult.groupValues[2]
			// A missing or non-list value stops all for expansion, leaving this block and later
			// blocks as literal text.
			val list = resolveValue(listKey, context) as? List<*> ?: return result
			val contentStart = matchResult.range.last + 1
			val matchingEnd = findMatchingEndFor(result, contentStart)
			if (matchingEnd == -1) return result
			val blockContent = result.substring(contentStart, matchingEnd)
			val sb = StringBuilder()
			list.forEach { item ->
				val iterationContext = context.toMutableMap()
				// Context values are non-null, so a null list item throws here.
				iterationContext[itemName] = item!!
				sb.append(renderInternal(blockContent, iterationContext))
			}
			result = result.replaceRange(
				matchResult.range.first,
				matchingEnd + ENDFOR_TAG.length,
				sb.toString()
			)
		}
	}

	private fun processIfBlocks(template: String, context: Map<String, Any>): String {
		return IF_PATTERN.replace(template) { match ->
			val conditionVar = match.groupValues[1]
			val ifContent = match.groupValues[2]
			val elseContent = match.groups[3]?.value

			val condition = resolveValue(conditionVar, context)

			// Only a missing value or false selects the else branch. 0, "" and empty lists count
			// as true.
			if (condition == null || (condition is Boolean && !condition)) {
				elseContent?.let { renderInternal(it, context) } ?: ""
			} else {
				renderInternal(ifContent, context)
			}
		}
	}

	private fun processVariables(template: String, context: Map<String, Any>): String {
		return VAR_PATTERN.replace(template) { match ->
			resolveValue(match.groupValues[1], context)?.toString() ?: ""
		}
	}

	/**
	 * Fors run first so loop items are in the context when ifs and variables in the loop body are
	 * evaluated. Fors run again after ifs, so blocks left by a missing list in an untaken branch
	 * do not stop later fors from being expanded.
	 */
	private fun renderInternal(template: String, context: Map<String, Any>): String {
		var pass = processForBlocks(template, context)
		pass = processIfBlocks(pass, context)
		pass = processForBlocks(pass, context)
		pass = processVariables(pass, context)
		return pass
	}

	private fun resolveValue(keyPath: String, context: Map<String, Any>): Any? {
		// A dotted path walks nested Maps. Any step that is not a Map yields null.
		if (!keyPath.contains(".")) return context[keyPath]

		var current: Any? = context
		keyPath.split(".").forEach { part ->
			current = when (val c = current) {
				is Map<*, *> -> c[part]
				else -> null
			}
		}
		return current
	}

	fun render(template: String, context: Map<String, Any>): String {
		// Removing "\r" makes CRLF templates render the same as LF templates.
		val normalized = template.replace("\r", "")
		return renderInternal(normalized, context)
	}
}
