/*
 * Holds one stadium record as Moshi decodes it from JSON, with each property bound to the key
 * named in its @Json annotation. Plain details sit beside nested objects (images, gallery, map
 * location, ticket call-to-action). Lists of services, soltaNex, special events and documents each
 * come with their own title string. Nothing here is derived or checked.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.squareup.moshi.Json

/**
 * Every property is nullable, so a JSON null for any key decodes without error, and callers must
 * handle each absent value. Width and length arrive as strings, while capacity, boxes and
 * inaugurationYear are ints.
 */
data class StadiumDataDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "sponsor") val sponsor: String?,
    @Json(name = "sponsorFormat") val sponsorFormat: String?,
    @Json(name = "logo") val logo: ImageDto?,
    @Json(name = "address") val address: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "inaugurationYear") val inaugurationYear: Int?,
    @Json(name = "capacity") val capacity: Int?,
    @Json(name = "width") val width: String?,
    @Json(name = "length") val length: String?,
    @Json(name = "boxes") val boxes: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "page") val page: PageTypeDto?,
    @Json(name = "location") val location: MapLocationDto?,
    @Json(name = "planImage") val planImage: ImageDto?,
    @Json(name = "headerImage") val headerImage: ImageDto?,
    @Json(name = "headerMovementEffectActive") val headerMovementEffectActive: Boolean?,
    @Json(name = "gallery") val gallery: GalleryDto?,
    @Json(name = "layout") val layout: String?,
    @Json(name = "ticketCta") val ticketCta: TicketCTADto?,
    @Json(name = "services") val services: List<ServicesDto>?,
    @Json(name = "servicesTitle") val servicesTitle: String?,
    @Json(name = "soltaNex") val soltaNex: List<SoltaNexDto>?,
    @Json(name = "soltaNexTitle") val soltaNexTitle: String?,
    @Json(name = "specialEvents") val specialEvents: List<SpecialEventsDto>?,
    @Json(name = "specialEventsTitle") val specialEventsTitle: String?,
    @Json(name = "documents") val documents: List<DocumentDto>?,
    @Json(name = "sport") val sport: String?
)
