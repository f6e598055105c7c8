/*
 * Wraps a list of LanguageItem values in a single holder object.
 */
package model2

class ItemList(
    val items: List<LanguageItem>
)
