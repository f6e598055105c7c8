/*
 * Holds the display settings of one page module as read from JSON by Moshi, with each property
 * bound to its key through @Json. ModuleDto carries an instance in its config field.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class ModuleConfigDto(
    @Json(name = "distribution")
    val distribution: String?,
    @Json(name = "card_design")
    val cardDesign: String?,
    @Json(name = "featured_card_design")
    val featuredCardDesign: String?,
    @Json(name = "list_card_design")
    val listCardDesign: String?,
    @Json(name = "design")
    val design: String?,
    @Json(name = "showLegend")
    val showLegend: Boolean?,
    @Json(name = "hideAllTab")
    val hideAllTab: Boolean?,
    @Json(name = "color_style")
    val colorStyle: String?,
    @Json(name = "color_1")
    val color_1: String?,
    @Json(name = "color_2")
    val color_2: String?,
    @Json(name = "color_3")
    val color_3: String?,
    @Json(name = "title_color")
    val title_color: String?,
    @Json(name = "subtitle_color")
    val subtitle_color: String?,
    @Json(name = "colors")
    val colors: ColorsDto?,
    @Json(name = "position")
    val position: String?,
    @Json(name = "fontSize")
    val fontSize: String?,
    @Json(name = "titleAlignment")
    val titleAlignment: String?,
    @Json(name = "contentDirection")
    val contentDirection: String?
)
