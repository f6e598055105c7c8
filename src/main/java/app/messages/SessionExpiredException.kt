/*
 * An IOException with a fixed message, overridden as a non-null String.
 */
package app.messages

import java.io.IOException

class SessionExpiredException : IOException("Session expired") {
    override val message: String = "Session expired"
}
