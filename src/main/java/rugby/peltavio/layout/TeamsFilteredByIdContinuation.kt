/*
 * invokeSuspend stores the incoming result and sets the top bit of label. It then calls
 * getTeamsFilteredById with all three arguments null.
 */
package rugby.peltavio.layout

import app.rugby.RugbyMatch

class TeamsFilteredByIdContinuation(
    val outerViewModel: RugbyPeltaVioLayoutViewModel,
) {
    var teams: RugbyMatch? = null
    var teamId: String? = null
    var label: Int = 0
    var result: Any? = null
    var viewModel: RugbyPeltaVioLayoutViewModel? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return outerViewModel.getTeamsFilteredById(null, null, null)
    }
}
