/*
 * Marks interests as loading, fetches them with the old list and the session, then replaces the
 * state with the result.
 */
package favourites

import android.content.Context
import app.model.Interest

suspend fun SettingInterestsViewModel.loadInterests(context: Context, oldInterests: List<Interest>) {
    this.uiInterestState.value = SettingInterestsViewModel.UiInterestState(loading = true)
    val interests = this.getInterestsUseCase.getInterests(context, oldInterests, this.session)
    this.uiInterestState.value = SettingInterestsViewModel.UiInterestState(interests = interests)
}
