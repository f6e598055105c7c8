/*
 * Builds one parameter Bundle per registered tracker for each analytics event and hands it to that
 * tracker through fillBundle, and separately appends timestamped text to a capped log file in app
 * storage. Every key joins a section prefix (content, user, technical, video), the tracker's
 * screenName() and a field name. Values come from the hierarchy and optional event content passed
 * in, from the shared technicalKeys, videoKeys and contentKeys objects, and from a fresh
 * userUpdater result. Trackers whose toEvent() is TEALIUM get extra search, consent, hashed e-mail
 * and technical fields. All four lateinit properties must be assigned before an event reaches a
 * non-empty tracker list.
 */
package analytics

import android.content.Context
import android.os.Bundle
import analytics2.AnalyticsHierarchy
import analytics2.EventContent
import analytics2.UserAnalytics
import app.analytics.keys.ContentKeys
import app.analytics.keys.TechnicalKeys
import app.analytics.keys.VideoKeys
import config.PlatformType
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.AppLogger
import java.io.File
import java.security.MessageDigest
import java.text.Normalizer
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

class AnalyticsTracker {

    lateinit var technicalKeys: TechnicalKeys
    lateinit var videoKeys: VideoKeys
    lateinit var userUpdater: () -> UserAnalytics
    lateinit var contentKeys: ContentKeys
    /**
     * Each entry gets its own Bundle per event, built and filled in list order; with an empty list
     * trackEvent only logs the hierarchy.
     */
    val trackers = ArrayList<Trackable>()
    /**
     * Read only through .value at the start of trackEvent; the event body runs only while this is
     * false, so setEnabled(true) suppresses both the log line and every tracker.
     */
    private val enabled = MutableStateFlow(false)

    /** trackEvent under the name the member area's screen effects call. */
    fun sendEvent(hierarchy: AnalyticsHierarchy, content: EventContent?) = trackEvent(hierarchy, content)

    /**
     * userUpdater is invoked once per tracker, so each tracker sees a freshly built UserAnalytics,
     * while the technical, content and video objects are shared and read as they stand. content
     * may be null: the content fields are then put as null and the tracker is filled with the
     * "view" action.
     */
    fun trackEvent(hierarchy: AnalyticsHierarchy, content: EventContent?) {
        if (!enabled.value) {
            AppLogger.log(hierarchy.toString())

            trackers.forEach { tracker ->

                val platform = tracker.toEvent()

                val uUser = userUpdater.invoke()
                val uTechnical = technicalKeys
                val uContent = contentKeys
                val uVideo = videoKeys


                // All fields are put into this tracker's Bundle before fillBundle is called at the
                // end of the block, so the tracker receives it complete.
                val eventParams = Bundle().apply {

                    //************* CONTENT **********************//

                    putString("content${tracker.screenName()}eventCategory", content?.eventCategory)
                    putString("content${tracker.screenName()}eventLabel", content?.eventLabel)

                    putString("content${tracker.screenName()}eventAction", content?.eventAction)

                    // Only TEALIUM trackers get the search term and the two search-result fields
                    // below; other platforms receive just category, label, action and language in
                    // this section.
                    if (platform == PlatformType.TEALIUM) {
                        putString("content${tracker.screenName()}searchTerm", content?.searchTerm)
                    }
                    putString("content${tracker.screenName()}language", uContent.language)

                    if (platform == PlatformType.TEALIUM) {
                        putString(
                            "content${tracker.screenName()}searchNumberResults",
                            uContent.searchNumberResults
                        )
                        putString(
                            "content${tracker.screenName()}searchPageNavigation",
                            uContent.searchPageNavigation
                        )
                    }


                    //************* USER **********************//

                    putString(
                        "user${tracker.screenName()}userType",
                        if (uUser.idFan.isNotEmpty()) "registered" else "guest"
                    )
                    // userType above is "registered" whenever idFan is non-empty, otherwise
                    // "guest"; both ids are put unchanged, so a guest event carries an empty
                    // fanId.
                    putString("user${tracker.screenName()}guestId", uUser.idGuest)
                    putString("user${tracker.screenName()}fanId", uUser.idFan)

                    if (platform == PlatformType.TEALIUM) {
                        // Consent travels as the text "1" or "0" rather than as a boolean.
                        putString(
                            "user${tracker.screenName()}profileConsent",
                            (if (uUser.profileContent) 1 else 0).toString()
                        )

                        // SHA-256 of the e-mail as lowercase hex, "n/a" when there is none
                        putString(
                            "user${tracker.screenName()}hashedEmail",
                            if (uUser.email.isNotEmpty()) {
                                // Each of the 32 digest bytes formats to two hex digits, giving a
                                // 64-character string.
                                MessageDigest.getInstance("SHA-256")
                                    .digest(uUser.email.toByteArray(Charsets.UTF_8))
                                    .fold("") { hex, byte -> hex + "%02x".format(byte) }
                            } else {
                                "n/a"
                            }
                        )
                    }

                    // clientId is put for every platform, ahead of the TEALIUM-only technical
                    // block.
                    putString("technical${tracker.screenName()}clientId", uUser.clientDspId)
                    //************* TECHNICAL **********************//

                    putString("technical${tracker.screenName()}appVersion", uTechnical.appVersion)

                    if (platform == PlatformType.TEALIUM) {
                        // eventTime and eventSequence are written back into the shared
                        // technicalKeys object, not only the Bundle, so they persist across events
                        // and trackers: with two TEALIUM trackers one event takes eventSequence
                        // from 5 to 6 for the first and 7 for the second. A formatting failure
                        // leaves eventTime as an empty string.
                        uTechnical.eventTime = try {
                            DateTimeFormatter.ISO_INSTANT.format(Instant.now())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        uTechnical.eventSequence = uTechnical.eventSequence + 1
                        putString(
                            "technical${tracker.screenName()}environment",
                            uTechnical.environment
                        )
                        putString(
                            "technical${tracker.screenName()}serviceLevel",
                            uTechnical.serviceLevel.name
                        )
                        putString(
                            "technical${tracker.screenName()}datalayerVersion",
                            uTechnical.datalayerVersion
                        )
                        putString(
                            "technical${tracker.screenName()}eventSequence",
                            uTechnical.eventSequence.toString()
                        )
                        putString("technical${tracker.screenName()}eventTime", uTechnical.eventTime)
                        putString("technical${tracker.screenName()}hostName", uTechnical.hostName)

                        putString("technical${tracker.screenName()}assetType", uTechnical.assetType)
                        putString(
                            "technical${tracker.screenName()}productType",
                            uTechnical.productType
                        )

                        putString(
                            "technical${tracker.screenName()}tenantName",
                            uTechnical.tenantName
                        )
                        putString(
                            "technical${tracker.screenName()}assetGroupName",
                            uTechnical.assetGroupName
                        )
                        putString(
                            "technical${tracker.screenName()}assetName",
                            uTechnical.assetName
                        )
                        putString("technical${tracker.screenName()}tenantId", uTechnical.tenantId)

                        putString("technical${tracker.screenName()}isWebView", uTechnical.isWebView.toString())
                        putString("technical${tracker.screenName()}errorCode", uTechnical.errorCode)
                    }

                    //************* VIDEOS **********************//

                    putString("video${tracker.screenName()}videoId", uVideo.videoId)
                    putString("video${tracker.screenName()}videoName", uVideo.videoName)
                    putString("video${tracker.screenName()}videoDuration", uVideo.videoDuration)
                    putString(
                        "video${tracker.screenName()}videoIsLive",
                        uVideo.videoIsLive.value
                    )


                    //************* HIERARCHY **********************//

                    putString("content${tracker.screenName()}hierarchy1", hierarchy.level1)
                    putString("content${tracker.screenName()}hierarchy2", hierarchy.level2)
                    putString("content${tracker.screenName()}hierarchy3", hierarchy.level3)
                    putString("content${tracker.screenName()}hierarchy4", hierarchy.level4)
                    putString("content${tracker.screenName()}hierarchy5", hierarchy.level5)
                    putString("content${tracker.screenName()}hierarchy6", hierarchy.level6)

                    putString(
                        "content${tracker.screenName()}screenName",
                        buildString {
                            // Non-empty levels are joined with "-" in order and the result is cut
                            // to 100 characters; levels "home", "", "news" give "home-news", while
                            // an empty level1 with level2 "a" gives "-a", because only levels 2 to
                            // 6 prepend the separator.
                            if (hierarchy.level1.isNotEmpty()) {
                                append(hierarchy.level1)
                            }
                            if (hierarchy.level2.isNotEmpty()) {
                                append("-${hierarchy.level2}")
                            }
                            if (hierarchy.level3.isNotEmpty()) {
                                append("-${hierarchy.level3}")
                            }
                            if (hierarchy.level4.isNotEmpty()) {
                                append("-${hierarchy.level4}")
                            }
                            if (hierarchy.level5.isNotEmpty()) {
                                append("-${hierarchy.level5}")
                            }
                            if (hierarchy.level6.isNotEmpty()) {
                                append("-${hierarchy.level6}")
                            }
                        }.take(100)
                    )

                    // The second fillBundle argument is the action name: "view" with no content,
                    // "link" for TEALIUM, otherwise a cleaned form of eventAction.
                    if (content != null) {
                        if (tracker.toEvent() == PlatformType.TEALIUM) {
                            tracker.fillBundle(
                                this,
                                "link"
                            )
                        } else {
                            // NFD splits accented letters into a base letter plus a combining
                            // mark, the pattern removes the marks and hyphens become underscores,
                            // so "Añadir-favorito" becomes "Anadir_favorito".
                            val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
                            val strTemp = Normalizer.normalize(content.eventAction, Normalizer.Form.NFD)
                            val eventAction = pattern.matcher(strTemp).replaceAll("")
                                .replace("-", "_")
                            tracker.fillBundle(this, eventAction)
                        }
                    } else {
                        tracker.fillBundle(
                            this,
                            "view"
                        )
                    }

                }
            }

        }

    }

        /**
         * Writes under the app's private filesDir; an empty fileName does nothing, and any
         * exception from reading or writing is caught and logged by its message only.
         */
        fun appendLogEntry(
            context: Context,
            fileName: String,
            logText: String
        ) {
            try {
                if (fileName.isNotEmpty()) {
                    val file = File(context.filesDir, fileName)

                    if (file.exists()) {
                        val existingLines = file.readLines()

                        // The cap counts lines, not entries: a file of 10,003 lines is rewritten
                        // to its last 10,000 before the new entry is appended, so the file can
                        // pass the cap by one entry and a cut may fall inside an older entry.
                        if (existingLines.size > 10_000) {
                            val trimmed =
                                existingLines.takeLast(10_000).joinToString(separator = "\n")
                            file.writeText(trimmed)
                        }
                    }

                    // Device local time to the minute with no seconds, so entries written within
                    // one minute share a stamp.
                    val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")
                    val currentTime = LocalDateTime.now().format(formatter)

                    // Each entry is the stamp on one line, the text on the next, then two blank
                    // lines, each line keeping the space written beside its newline.
                    file.appendText("$currentTime \n $logText \n\n\n")
                }

            } catch (e: Exception) {
                AppLogger.log("Error al escribir en el archivo: ${e.message}")
            }
        }

    /**
     * Only trackEvent reads this flag; true stops all tracking and logging there, false resumes
     * it.
     */
    fun setEnabled(
        value: Boolean
    ) {
        enabled.value = value
    }
}
