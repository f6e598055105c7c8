/*
 * Prepares and sends analytics events to Firebase. fillBundle first trims each bundle value so
 * that key plus value fit in 99 characters. It then replaces missing or empty string values with
 * "n/a", logs every key and value through AppLogger, and finally passes the bundle to logEvent.
 * toEvent reports the platform as FIREBASE.
 */
package analytics3

import android.app.Application
import android.os.Bundle
import analytics.Trackable
import com.google.firebase.analytics.FirebaseAnalytics
import config.PlatformType
import app.logging.AppLogger

internal class FirebaseAnalyticsTracker(application: Application) : Trackable {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)
    val separator: String = "_"

    override fun toEvent(): PlatformType {
        return PlatformType.FIREBASE
    }

    override fun fillBundle(
        bundle: Bundle,
        eventName: String,
    ) {
        // Shortens values so that key and value together stay within 99 characters.
        for (par: String in bundle.keySet()) {
            val valueString: String = "${bundle.get(par)}"
            // Each value may use the characters its key leaves from 99; for example, key
            // "item_name" (9 characters) allows 90, so a 120-character value keeps its first 90.
            val maxSize: Int = 99 - par.length

            if (valueString.length > maxSize) {
                bundle.putString(par, valueString.substring(0, maxSize))
            }
        }

        AppLogger.ReporterInstance.log("---------- FIREBASE ---------")
        AppLogger.ReporterInstance.log("setEvent: $eventName")
        for (par: String in bundle.keySet()) {
            var tracingValue: String? = bundle.getString(par)
            tracingValue =
                if (tracingValue?.length ?: 0 > 0) {
                    tracingValue
                } else {
                    "n/a"
                }

            bundle.putString(par, tracingValue)
            AppLogger.ReporterInstance.log(
                "$par = $tracingValue",
            )
        }

        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun screenName(): String = separator
}
