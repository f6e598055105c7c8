/*
 * Carries a plain text string as a content block, equal when the strings match.
 */
package contentblock

data class TextContentBlock(val text: String) : ContentBlock()
