/*
 * Adapts an ErrorStateSetter into a plain (UiError) -> Unit function by passing each error
 * straight through.
 */
package app.football.usecase2

import app.zenrotix.ErrorStateSetter
import app.repositories.UiError

class ClubStateCallback(private val callback: ErrorStateSetter) :
    Function1<UiError, Unit> {
    override fun invoke(error: UiError) {
        callback(error)
    }
}
