/*
 * Holds a saved vote's id and chosen option id, compared by value.
 */
package com.melmetix.common

data class SavedWidgetVote(val id: String, val optionId: String)
