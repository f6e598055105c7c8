/*
 * LoadState case that holds the displayed items and the full item list.
 */
package app.blaze.internal

internal data class Loaded(val uiItems: List<Any>, val allItems: List<Any>) : LoadState()
