/*
 * Builds the body of the stadium screen from one StadiumData, emitting sections one after another
 * into whatever layout the caller provides: documentation drawer, divider, sponsors, info cards,
 * ticket CTA, VIP services row, plan image, services drawer, map, special events and gallery. The
 * documentation drawer, divider, info cards and map are always emitted. The other sections are
 * skipped when their list is empty, when ticketCta is null, or when the plan image or gallery has
 * an empty id. No click is handled here; each is forwarded to the matching lambda supplied by the
 * caller.
 */
package stadium

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.stadium.cta.StadiumCta
import app.documentation.ui.LayoutDocumentationInfoDrawer
import app.ui.components.ExpandableComponent
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.football.model.Image
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.ContentScale
import app.soltanex.VipServiceItemFactory
import app.gallery.GalleryHorizontalView
import app.infocards.InfoCards
import app.map.MapScreen
import app.services.compose.ServicesDrawer
import app.events.SpecialEvents as SpecialEventsRow
import sponsors.LayoutSponsorList
import ui.theme.LocalColors
import app.stadium.model.DocumentData
import app.stadium.model.Services
import app.stadium.model.SpecialEvents
import app.stadium.model.StadiumData
import app.stadium.model.TicketCTA
import app.stadium.model.SoltaNex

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
        color = LocalColors.current.tooltip.borderColor2
    )

    //Sponsors
    if (stadiumData.sponsor.isNotEmpty()) {
        // The sponsor format is passed through untouched alongside the list.
        LayoutSponsorList(stadiumData.sponsor, stadiumData.sponsorFormat)
    }

    //Info Cards
    InfoCards(stadiumData)

    //CTA
    stadiumData.ticketCta?.let {
        // A null ticketCta drops the whole section; otherwise the ticket that StadiumCta reports
        // on click goes straight to onCTAClick.
        StadiumCta(ticketCta = it) { ticket ->
            onCTAClick(ticket)
        }
    }

    //SoltaNex
    if (stadiumData.soltaNex.isNotEmpty()) {
        // The row's heading comes from soltaNexTitle, kept separate from the list.
        VipServicesRow(stadiumData.soltaNexTitle, stadiumData.soltaNex, onSoltaNexClick)
    }

    //ExpandableImages
    val planImage = stadiumData.planImage
    // planImage is read without a safe call, so an empty id is what marks a missing plan; the
    // single image is wrapped in a list to fit ExpandableImages.
    if (planImage.id.isNotEmpty()) {
        ExpandableImages(stadiumData.name, listOf(planImage))
    }

    //Services
    if (stadiumData.services.isNotEmpty()) {
        ServicesDrawer(
            stadiumData.services,
            stadiumData.servicesTitle,
            onServicesClick
        )
    }

    //Map
    MapScreen(stadiumData)

    //SpecialEvents
    if (stadiumData.specialEvents.isNotEmpty())
        // This if has no braces, so it guards only this one call.
        SpecialEventsRow(stadiumData, stadiumData.specialEventsTitle, onSpecialEventClick)

    //Gallery
    if (stadiumData.gallery.id.isNotEmpty()) {
        // The gallery also uses an empty id to mean "absent"; the click callback receives a
        // nullable String.
        GalleryHorizontalView(gallery = stadiumData.gallery, onGalleryClick)
    }
}

/** The venue plan: a collapsed section titled with the venue name that opens onto its images. */
@Composable
private fun ExpandableImages(title: String, images: List<Image>) {
    // The venue name serves as the section title; images appear only inside the expandable
    // content.
    ExpandableComponent(Modifier, title) {
        // Each image loads at LARGE wallpaper size, full width; FillWidth keeps the aspect ratio,
        // so height follows each image.
        images.forEach { image ->
            loadGifImage(
                url = image.resolveImageUrl(WallpaperSize.LARGE),
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

/** The VIP services: a titled row with one card per service, in list order. */
@Composable
private fun VipServicesRow(title: String, services: List<SoltaNex>, onClick: (SoltaNex) -> Unit) {
    // The factory gets the same list whose size drives items below, so indices 0 until
    // services.size line up with it.
    val factory = VipServiceItemFactory(services, onClick)
    Text(text = title, modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp))
    LazyRow(
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Item is resolved on the factory through with, called inside the lazy item scope for each
        // index.
        items(services.size) { index -> with(factory) { Item(index) } }
    }
}
