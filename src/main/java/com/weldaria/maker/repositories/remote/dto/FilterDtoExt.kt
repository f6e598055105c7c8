/*
 * Encodes a filter list using each filter's list index as its position, either merged into one map
 * or joined into one query string.
 */
package com.weldaria.maker.repositories.remote.dto

fun List<FilterDto>.encodeQueryMap(): Map<String, String> = with(mutableMapOf<String, String>()) {
  this@encodeQueryMap.forEachIndexed { i, filter ->
    putAll(filter.toMap(i))
  }
  toMap()
}

fun List<FilterDto>.encodeQueryParams(): String = with(StringBuilder()) {
  this@encodeQueryParams.forEachIndexed { i, filter ->
    append(filter.toString(i))
  }
  // Removes the trailing '&' left by the last fragment, and an empty list gives an empty string.
  if (endsWith("&")) delete(length - "&".length, length)
  toString()
}
