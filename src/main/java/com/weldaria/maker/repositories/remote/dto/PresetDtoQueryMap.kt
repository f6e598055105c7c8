/*
 * Turns a preset's collection ids, category and tags into indexed filter query parameters, adding
 * a filter only for fields that are set.
 */
package com.weldaria.maker.repositories.remote.dto

import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import text.TextHelper.Companion.joinWithCommas

fun PresetDto.toQueryMap(): Map<String, String> {
  val filters = mutableListOf<FilterDto>()
  // These local copies let the compiler smart-cast the nullable properties in the checks below.
  val collection = collection
  val tagList = tagList
  val category = category
  if (!collection.isNullOrEmpty()) filters.add(
    FilterDto(
      field = "id",
      operator = "in",
      value = collection.joinWithCommas(),
    )
  )
  // The category filter has no operator, so no operator key is emitted for it.
  if (category != null) filters.add(
    FilterDto(
      field = "categories",
      value = category,
    )
  )
  if (!tagList.isNullOrEmpty()) filters.add(
    FilterDto(
      field = "tags",
      operator = "in",
      value = tagList.joinWithCommas(),
    )
  )
  // Positions follow the order filters were added, so with no collection the category filter takes
  // position 0.
  return filters.encodeQueryMap()
}
