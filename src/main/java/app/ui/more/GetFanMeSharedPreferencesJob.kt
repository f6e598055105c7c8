/*
 * Returns whatever getLocalFanUseCase.get() yields, which may be null.
 */
package app.ui.more

import app.model.FanUser as FanMeScheme

suspend fun MoreViewModel.GetFanMeSharedPreferencesJob(): FanMeScheme? {

    return getLocalFanUseCase.get()
}
