/*
 * Sends the second sponsor's URL, empty if null, to onClickSponsor; the list needs two or more
 * entries.
 */
package competition.hub.frontpage

import app.football.model.Sponsor

internal class SponsorRightClickAction(
    private val onClickSponsor: (String) -> Unit,
    private val sponsors: List<Sponsor>
) : () -> Unit {
    override fun invoke() {
        onClickSponsor(sponsors[1].url.orEmpty())
    }

}
