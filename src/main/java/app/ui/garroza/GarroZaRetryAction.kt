/*
 * Asks the view model to fetch again, passing null for single.
 */
package app.ui.garroza

class GarroZaRetryAction(private val viewModel: GarroZaViewModel) : () -> Unit {
  override fun invoke(): Unit = viewModel.getGarroZa(null)
}
