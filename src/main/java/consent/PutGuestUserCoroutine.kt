/*
 * Forwards both consent lists unchanged to the view model's guest-user put use case and returns
 * nothing.
 */
package consent

class PutGuestUserCoroutine (private val viewModel: PrivacyPolicyDruidViewModel,
                             private val consentIds: List<String>,
                             private val consentValues: List<String>)
{
    suspend operator fun invoke() {
        viewModel.putGuestUserUseDruidCase(consentIds, consentValues)
    }
}
