/*
 * An action that navigates the stories fragment to the given page, passing its exitTrigger.
 */
package app.blaze.internal

class ReportExitAction(val view: StoriesFragment2, val index: Int) : Function0<Unit> {
    override fun invoke(): Unit = view.navigateToPage(index, view.exitTrigger)
}
