// Part of the stand-in server (see StubServer.kt): a plain stand-in for the DSP sign-in service, not
// a rebuild of it. Its login page takes an e-mail (and a password, checked only when the fan in
// fans.json has one); a new e-mail signs a new fan up. The page then redirects to lltm://login?code=...
// as the app's login WebView expects; the code is exchanged for tokens: random opaque strings with an
// expiry (system property stubserver.tokenTtl, seconds, 3600 by default; the id token issued with an
// access token lasts as long). A bearer token that is unknown, revoked or expired is refused (the
// routes answer 401).
package stubs.server

import com.google.gson.JsonObject
import stubs.server.Store.Companion.str
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID

class Identity(private val store: Store) {
    private class Grant(val fan: String, val expires: Long)

    private val random = SecureRandom()
    private val codes = HashMap<String, Pair<String, Boolean>>()
    private val access = HashMap<String, Grant>()
    private val refresh = HashMap<String, String>()
    private val idTokens = HashMap<String, Grant>()
    private val ttl = System.getProperty("stubserver.tokenTtl")?.toLong() ?: 3600L

    private fun opaque(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also(random::nextBytes))

    /** Checks the login and returns a one-time code, or null if the password is wrong. */
    fun login(email: String, password: String?): String? {
        if (email.isBlank()) return null
        var fan = store.all("fans").firstOrNull { it.str("email").equals(email, ignoreCase = true) }
        val isNew = fan == null
        if (fan == null) {
            fan = JsonObject().apply {
                addProperty("uuid", UUID.randomUUID().toString())
                addProperty("email", email)
                addProperty("name", email.substringBefore('@'))
                addProperty("registrationDate", Instant.now().toString())
                if (!password.isNullOrEmpty()) addProperty("_password", password)
            }
            store.put("fans", fan)
        } else if (fan.str("_password") != null && fan.str("_password") != password) return null
        return opaque().also { codes[it] = fan.str("uuid")!! to isNew }
    }

    /** TokenUserDto for a code from login(); a code is good once. */
    fun exchange(code: String?): JsonObject? = code?.let(codes::remove)?.let { (fan, isNew) -> issue(fan, isNew) }

    fun refresh(token: String?): JsonObject? = token?.let(refresh::remove)?.takeIf { store.find("fans", it) != null }?.let { issue(it, false) }

    fun revokeRefresh(token: String?): String? = token?.let(refresh::remove)

    private fun issue(fan: String, isNew: Boolean): JsonObject {
        val token = opaque()
        val again = opaque()
        val grant = Grant(fan, System.currentTimeMillis() + ttl * 1000)
        access[token] = grant
        refresh[again] = fan
        return JsonObject().apply {
            addProperty("tokenType", "Bearer")
            addProperty("accessToken", token)
            addProperty("refreshTokenExpiresIn", ttl * 24)
            addProperty("refreshToken", again)
            addProperty("idp", "dsp")
            addProperty("newUser", isNew)
            addProperty("idToken", opaque().also { idTokens[it] = grant })
        }
    }

    /** The fan an id token was issued to (the app names the user by it in its settings calls). */
    fun fanOfIdToken(token: String?): JsonObject? = live(idTokens, token)

    /** The fan a token belongs to; the token may come with a scheme before it ("Bearer ") or without. */
    fun fanOf(token: String?): JsonObject? = live(access, token)

    private fun live(grants: HashMap<String, Grant>, token: String?): JsonObject? {
        val t = token?.trim()?.substringAfterLast(' ') ?: return null
        val grant = grants[t] ?: return null
        if (grant.expires < System.currentTimeMillis()) {
            grants.remove(t)
            return null
        }
        return store.find("fans", grant.fan)
    }

    /** Signs a fan out everywhere (account deleted). */
    fun forget(fan: String) {
        access.values.removeIf { it.fan == fan }
        idTokens.values.removeIf { it.fan == fan }
        refresh.values.removeIf { it == fan }
    }
}
