/*
 * Callback that reads the legal pages URL from the session config and passes it to onLegalPage.
 */
package consent

internal class LegalPageClickLambda(
    private val onLegalPage: (String) -> Unit,
    private val viewModel: ConsentsAllDruidViewModel,
) : () -> Unit {
    override fun invoke() {
        val url = viewModel.session.config.legalPages
        onLegalPage(url)
    }
}
