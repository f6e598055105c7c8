/*
 * A serializable holder for one scope URL, which may be null.
 */
package app.football.model

import java.io.Serializable

data class Deeplink(val scopeUrl: String?) : Serializable
