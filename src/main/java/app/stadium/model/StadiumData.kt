/*
 * Immutable snapshot of one stadium's details, media and content sections. Each list of services,
 * soltaNex entries or special events sits beside its own title string.
 */
package app.stadium.model

import app.football.model.Gallery
import app.football.model.Image

/**
 * Only ticketCta and sport may be null; width and length stay text, while capacity, boxes and
 * inaugurationYear are Ints with no range check.
 */
data class StadiumData(
    val id: String,
    val name: String,
    val slug: String,
    val sponsor: String,
    val sponsorFormat: String,
    val logo: Image,
    val address: String,
    val email: String,
    val phoneNumber: String,
    val inaugurationYear: Int,
    val capacity: Int,
    val width: String,
    val length: String,
    val boxes: Int,
    val description: String,

    val page: PageType,
    val location: MapLocation,
    val planImage: Image,
    val headerImage: Image,
    val headerMovementEffectActive: Boolean,
    val gallery: Gallery,
    val layout: String,
    val ticketCta: TicketCTA?,

    val services: List<Services>,
    val servicesTitle: String,
    val soltaNex: List<SoltaNex>,
    val soltaNexTitle: String,

    val specialEvents: List<SpecialEvents>,
    val specialEventsTitle: String,

    val documents: List<Document>,

    val sport: String?
)
