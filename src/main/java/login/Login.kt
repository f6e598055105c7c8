/*
 * Login setup with optional Ueno and Unidy settings, a provider and allowed issuers.
 */
package login

data class Login(
    val ueno: Ueno? = null,
    val unidy: Unidy? = null,
    val provider: String? = null,
    val allowedIssuers: List<String>? = emptyList()
)
