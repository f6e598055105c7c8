package utils

/** Helpers over the tag lists that modules, matches and teams carry. */
object CollectionUtils {
    /**
     * The tags for one language: a tag written "<language>:<tag>" is kept, without its prefix, only
     * for that language; a tag without a language prefix is kept for every language.
     */
    fun filterForLanguage(language: String, tags: List<String>): List<String> = tags.mapNotNull { tag ->
        val prefix = tag.substringBefore(':', "")
        when {
            prefix.isEmpty() -> tag
            prefix.equals(language, ignoreCase = true) -> tag.substringAfter(':')
            else -> null
        }
    }
}
