/*
 * Turns the nullable remote DTOs for stadium pages, FAQs and venues into domain models, and
 * replaces each missing value with a default: an empty string for text, 0 for numbers, false for
 * flags, and placeholder objects made of empty strings for images, page links, map location,
 * gallery and document data. mapStadium is the main path. It sends every nested link through
 * mapPageType, every image through imageToModel and the gallery through toGallery, and it maps
 * list fields item by item, turning an absent list into an empty one. The object holds no state,
 * so its methods can be called in any order.
 */
package app.mapping2

import app.football.model.Gallery
import app.football.model.Image
import app.football.model.Thumbnails
import app.mapper2.toGallery
import app.mapper5.imageToModel
import app.stadium.model.Document
import app.stadium.model.DocumentData
import app.stadium.model.MapLocation
import app.stadium.model.PageType
import app.stadium.model.Services
import app.stadium.model.SpecialEvents
import app.stadium.model.StadiumData
import app.stadium.model.StadiumFAQS
import app.stadium.model.StadiumFAQSList
import app.stadium.model.TicketCTA
import app.stadium.model.SoltaNex
import app.stadium.model.Venue
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.stadium.DocumentDataDto
import com.weldaria.maker.repositories.remote.dto.stadium.DocumentDto
import com.weldaria.maker.repositories.remote.dto.stadium.MapLocationDto
import com.weldaria.maker.repositories.remote.dto.stadium.PageTypeDto
import com.weldaria.maker.repositories.remote.dto.stadium.ServicesDto
import com.weldaria.maker.repositories.remote.dto.stadium.SpecialEventsDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumDataDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumFAQSDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumFAQSListDto
import com.weldaria.maker.repositories.remote.dto.stadium.TicketCTADto
import com.weldaria.maker.repositories.remote.dto.stadium.SoltaNexDto

object StadiumMapper {

    /**
     * Each of the five link fields falls back to an empty string. A missing link inside a DTO is
     * replaced by PageType("", "", "", "", "") elsewhere in this object, which has the same field
     * values as a link whose fields are all missing, so callers that need to know whether a link
     * exists must check the strings.
     */
    fun mapPageType(dto: PageTypeDto): PageType = PageType(
        type = dto.type.orEmpty(),
        page = dto.page.orEmpty(),
        url = dto.url.orEmpty(),
        target = dto.target.orEmpty(),
        buttonText = dto.buttonText.orEmpty()
    )

    /**
     * Builds StadiumData field by field. Unlike the other nested objects, ticketCta stays null
     * when the DTO has none, its own image also stays null instead of becoming the empty Image,
     * and sport passes through unchanged. A null inaugurationYear, capacity or boxes becomes 0, so
     * a real 0 cannot be told apart from a missing value. For example, a null services list gives
     * an empty list, while a list with one entry that has a title but no image or page gives one
     * Services with that title, the placeholder Image and the placeholder PageType.
     */
    fun mapStadium(dto: StadiumDataDto): StadiumData = StadiumData(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        slug = dto.slug.orEmpty(),
        sponsor = dto.sponsor.orEmpty(),
        sponsorFormat = dto.sponsorFormat.orEmpty(),
        logo = dto.logo?.let { it.imageToModel() }
            ?: Image("", "", "", "", Thumbnails("", "")),
        address = dto.address.orEmpty(),
        email = dto.email.orEmpty(),
        phoneNumber = dto.phoneNumber.orEmpty(),
        inaugurationYear = dto.inaugurationYear ?: 0,
        capacity = dto.capacity ?: 0,
        width = dto.width.orEmpty(),
        length = dto.length.orEmpty(),
        boxes = dto.boxes ?: 0,
        description = dto.description.orEmpty(),
        page = dto.page?.let { mapPageType(it) }
            ?: PageType("", "", "", "", ""),
        location = dto.location?.let { loc: MapLocationDto ->
            MapLocation(
                enabled = loc.enabled ?: false,
                url = loc.url.orEmpty(),
                iframe = loc.iframe.orEmpty()
            )
        } ?: MapLocation(false, "", ""),
        planImage = dto.planImage?.let { it.imageToModel() }
            ?: Image("", "", "", "", Thumbnails("", "")),
        headerImage = dto.headerImage?.let { it.imageToModel() }
            ?: Image("", "", "", "", Thumbnails("", "")),
        headerMovementEffectActive = dto.headerMovementEffectActive ?: false,
        gallery = dto.gallery?.let { galleryDto: GalleryDto -> galleryDto.toGallery() }
            ?: Gallery(
                id = "", title = "", image = Image("", "", "", "", Thumbnails("", "")),
                exclusiveContent = false, publishedAt = "", category = "",
                totalImages = 0, imageCollection = emptyList(),
                webUrl = "", campaign = null, sponsors = null
            ),
        layout = dto.layout.orEmpty(),
        ticketCta = dto.ticketCta?.let { cta: TicketCTADto ->
            TicketCTA(
                image = cta.image?.let { it.imageToModel() },
                title = cta.title.orEmpty(),
                subtitle = cta.subtitle.orEmpty(),
                buttonText = cta.buttonText.orEmpty(),
                appPage = cta.appPage?.let { mapPageType(it) }
                    ?: PageType("", "", "", "", "")
            )
        },
        services = dto.services?.map { s: ServicesDto ->
            Services(
                image = s.image?.let { it.imageToModel() }
                    ?: Image("", "", "", "", Thumbnails("", "")),
                title = s.title.orEmpty(),
                page = s.page?.let { mapPageType(it) }
                    ?: PageType("", "", "", "", "")
            )
        } ?: emptyList(),
        servicesTitle = dto.servicesTitle.orEmpty(),
        soltaNex = dto.soltaNex?.map { v: SoltaNexDto ->
            SoltaNex(
                image = v.image?.let { it.imageToModel() }
                    ?: Image("", "", "", "", Thumbnails("", "")),
                title = v.title.orEmpty(),
                description = v.description.orEmpty(),
                page = v.page?.let { mapPageType(it) }
                    ?: PageType("", "", "", "", "")
            )
        } ?: emptyList(),
        soltaNexTitle = dto.soltaNexTitle.orEmpty(),
        specialEvents = dto.specialEvents?.map { e: SpecialEventsDto ->
            SpecialEvents(
                image = e.image?.let { it.imageToModel() }
                    ?: Image("", "", "", "", Thumbnails("", "")),
                title = e.title.orEmpty(),
                description = e.description.orEmpty(),
                date = e.date.orEmpty(),
                page = e.page?.let { mapPageType(it) }
                    ?: PageType("", "", "", "", "")
            )
        } ?: emptyList(),
        specialEventsTitle = dto.specialEventsTitle.orEmpty(),
        documents = dto.documents?.map { d: DocumentDto ->
            Document(
                title = d.title.orEmpty(),
                document = d.document?.let { doc: DocumentDataDto ->
                    DocumentData(
                        id = doc.id.orEmpty(),
                        name = doc.name.orEmpty(),
                        url = doc.url.orEmpty(),
                        type = doc.type.orEmpty()
                    )
                } ?: DocumentData("", "", "", ""),
                documentType = d.documentType.orEmpty()
            )
        } ?: emptyList(),
        sport = dto.sport
    )

    /**
     * The total falls back to 0 on its own and is not derived from the list size, so a response
     * with three FAQs and no total gives total 0 alongside three items. A missing question or
     * answer becomes an empty string.
     */
    fun mapFaqs(dto: StadiumFAQSListDto): StadiumFAQSList = StadiumFAQSList(
        total = dto.total ?: 0,
        data = dto.data.map { f: StadiumFAQSDto ->
            StadiumFAQS(
                question = f.question.orEmpty(),
                answer = f.answer.orEmpty()
            )
        }
    )

    /**
     * Copies the three identifiers, and each one defaults to an empty string when it is missing.
     */
    fun mapVenue(dto: VenueDto): Venue = Venue(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        linkedVenueId = dto.linkedVenueId.orEmpty()
    )
}
