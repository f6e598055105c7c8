/*
 * Sends the first sponsor's URL, empty if null, to onClickSponsor; used for single-sponsor rows.
 */
package competition.hub.frontpage

import app.football.model.Sponsor

internal class SponsorWideClickAction(
    private val onClickSponsor: (String) -> Unit,
    private val sponsors: List<Sponsor>
) : () -> Unit {
    override fun invoke() {
        onClickSponsor(sponsors[0].url.orEmpty())
    }

}
