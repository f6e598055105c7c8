/*
 * Sends the first sponsor's URL, or an empty string if null, to onClickSponsor.
 */
package competition.hub.frontpage

import app.football.model.Sponsor

internal class SponsorLeftClickAction(
    private val onClickSponsor: (String) -> Unit,
    private val sponsors: List<Sponsor>
) : () -> Unit {
    override fun invoke() {
        onClickSponsor(sponsors[0].url.orEmpty())
    }

}
