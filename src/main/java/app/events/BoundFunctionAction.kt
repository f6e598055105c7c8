package app.events

import app.stadium.model.SpecialEvents

/**
 * A no-argument function that invokes [action] with [params].
 */
class BoundFunctionAction(val action: (SpecialEvents) -> Unit, val params: SpecialEvents) :
    () -> Unit {

    /**
     * Every call passes the same params captured at construction.
     */
    override fun invoke() = action(params)
}
