/*
 * Holds a saved vote's id, chosen option id and integer number.
 */
package com.melmetix.common

data class NumberPredictionSavedWidgetVote(val id: String, val optionId: String, val number: Int)
