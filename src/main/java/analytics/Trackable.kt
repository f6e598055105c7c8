package analytics

import android.os.Bundle
import config.TelemetryEvent

interface Trackable {

    fun toEvent(): TelemetryEvent

    /**
     * Fills the caller's bundle in place. The slug key is chosen per call.
     */
    fun fillBundle(bundle: Bundle, slugKey: String)

    fun screenName(): String
}
