/*
 * No-argument callback that reloads the view model's games by edition on each call.
 */
package app.calendar.matches

internal class CalendarRefreshAction(
    private val viewModel: CalendarCompetitionMatchesViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.loadGamesByEdition()
    }
}
