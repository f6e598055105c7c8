/*
 * Declares events that convert to a PlatformType, fill a Bundle and name their screen.
 */
package analytics

import android.os.Bundle
import config.PlatformType

interface Trackable {

    fun toEvent(): PlatformType

    fun fillBundle(bundle: Bundle, slugKey: String)

    fun screenName(): String
}
