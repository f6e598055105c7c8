/*
 * Holds one filter of a remote query and writes it out as position-indexed bracket parameters,
 * either as map entries or as a query-string fragment.
 */
package com.weldaria.maker.repositories.remote.dto

data class FilterDto(
  val field: String,
  val operator: String? = null,
  val value: String,
) {

  fun toMap(pos: Int): Map<String, String> {
    val params = mutableMapOf(
      "filters[$pos][field]" to field,
      "filters[$pos][value]" to value,
    )
    // The operator key is added only when an operator is set, so such filters give two entries.
    operator?.let { params["filters[$pos][operator]"] = it }
    return params
  }

  // Query string fragment for this filter; always ends with '&'
  fun toString(pos: Int): String {
    return buildString {
      append("filters[$pos][field]=$field&")
      append("${operator?.let { "filters[$pos][operator]=$it&" }.orEmpty()}")
      append("filters[$pos][value]=$value&")
    }
  }

}
