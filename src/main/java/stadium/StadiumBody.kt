package stadium

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cta.StadiumCta
import app.documentation.ui.LayoutDocumentationInfoDrawer
import expandable.ExpandableImages
import app.gallery.GalleryHorizontalView
import app.infocards.InfoCards
import app.map.MapScreen
import services.servicesDrawer
import specialevents.SpecialEventsList
import sponsors.LayoutSponsorList
import ui.theme.LocalColors
import app.stadium.model.DocumentData
import app.stadium.model.Services
import venue.SpecialEvents
import app.stadium.model.StadiumData
import app.stadium.model.TicketCTA
import app.stadium.model.SoltaNex
import soltanex.show

/**
 * Sections are emitted in this order; documentation, divider, info cards and map always appear,
 * while the rest depend on data.
 */
@Composable
fun StadiumBody(
    stadiumData: StadiumData,
    onServicesClick: (Services) -> Unit,
    onSoltaNexClick: (SoltaNex) -> Unit,
    onSpecialEventClick: (SpecialEvents) -> Unit,
    onGalleryClick: (String?) -> Unit,
    onCTAClick: (TicketCTA) -> Unit,
    onClickDocumentationItem: (DocumentData) -> Unit,
    onClickKnowMore: (StadiumData) -> Unit
) {
    //Documentation
    LayoutDocumentationInfoDrawer(stadiumData, onClickDocumentationItem, onClickKnowMore)

    //Divider
    Divider(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        color = LocalColors.current.tooltip.color
    )

    //Sponsors
    if (stadiumData.sponsor.isNotEmpty()) {
        LayoutSponsorList(stadiumData.sponsor, stadiumData.sponsorFormat)
    }

    //Info Cards
    InfoCards(stadiumData)

    //CTA
    stadiumData.ticketCta?.let {
        // Shown only when ticketCta is non-null.
        StadiumCta(ticketCTA = it) { ticket ->
            onCTAClick(ticket)
        }
    }

    //SoltaNex
    if (stadiumData.soltaNex.isNotEmpty()) {
        // Skipped when there are no VIP services, so no bare title shows.
        show(stadiumData.soltaNexTitle, stadiumData.soltaNex, onSoltaNexClick)
    }

    //ExpandableImages
    val planImage = stadiumData.planImage
    // An empty id marks a missing plan image, so the section is skipped.
    if (planImage.id.isNotEmpty()) {
        ExpandableImages(stadiumData.name, listOf(planImage))
    }

    //Services
    if (stadiumData.services.isNotEmpty()) {
        servicesDrawer(
            stadiumData.servicesTitle,
            stadiumData.services,
            onServicesClick
        )
    }

    //Map
    MapScreen(stadiumData)

    //SpecialEvents
    if (stadiumData.specialEvents.isNotEmpty())
        SpecialEventsList(stadiumData, stadiumData.specialEventsTitle, onSpecialEventClick)

    //Gallery
    if (stadiumData.gallery.id.isNotEmpty()) {
        GalleryHorizontalView(gallery = stadiumData.gallery, onGalleryClick)
    }
}
