package com.weldaria.maker.repositories.remote.dto.stadium

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import tq.k_2

/**
 * Every property is nullable, so any field may be absent and callers need their own fallback
 * before display. Width and length are held as strings, not numbers, so they must be parsed before
 * any arithmetic, while capacity, boxes and inaugurationYear are already integers. A null list is
 * a different case from an empty list.
 */
data class StadiumDataDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "sponsor") val sponsor: String?,
    @k_2(name = "sponsorFormat") val sponsorFormat: String?,
    @k_2(name = "logo") val logo: ImageDto?,
    @k_2(name = "address") val address: String?,
    @k_2(name = "email") val email: String?,
    @k_2(name = "phoneNumber") val phoneNumber: String?,
    @k_2(name = "inaugurationYear") val inaugurationYear: Int?,
    @k_2(name = "capacity") val capacity: Int?,
    @k_2(name = "width") val width: String?,
    @k_2(name = "length") val length: String?,
    @k_2(name = "boxes") val boxes: Int?,
    @k_2(name = "description") val description: String?,
    @k_2(name = "page") val page: PageTypeDto?,
    @k_2(name = "location") val location: MapLocationDto?,
    @k_2(name = "planImage") val planImage: ImageDto?,
    @k_2(name = "headerImage") val headerImage: ImageDto?,
    @k_2(name = "headerMovementEffectActive") val headerMovementEffectActive: Boolean?,
    @k_2(name = "gallery") val gallery: GalleryDto?,
    @k_2(name = "layout") val layout: String?,
    @k_2(name = "ticketCta") val ticketCta: TicketCTADto?,
    @k_2(name = "services") val services: List<ServicesDto>?,
    @k_2(name = "servicesTitle") val servicesTitle: String?,
    @k_2(name = "soltaNex") val soltaNex: List<SoltaNexDto>?,
    @k_2(name = "soltaNexTitle") val soltaNexTitle: String?,
    @k_2(name = "specialEvents") val specialEvents: List<SpecialEventsDto>?,
    @k_2(name = "specialEventsTitle") val specialEventsTitle: String?,
    @k_2(name = "documents") val documents: List<DocumentDto>?,
    @k_2(name = "sport") val sport: String?
)
