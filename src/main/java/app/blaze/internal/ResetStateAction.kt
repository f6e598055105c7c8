/*
 * Resets slide UI by setting HideSlideEvent on the player view model's slide events.
 */
package app.blaze.internal

internal class ResetStateAction(private val stateOwner: PagerHost) : Function0<Unit> {

    override fun invoke() {
        stateOwner.playerViewModel.slideEvents.value = HideSlideEvent
    }
}
