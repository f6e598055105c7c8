package app.logging

import android.util.Log

/**
 * The app's logger: writes to logcat through android.util.Log. The callers reach it as AppLogger or
 * through the same instance under the names ReporterInstance, Reporter, reporter and instance.
 * A tag set with [tag] applies to the next line only; otherwise [DEFAULT_TAG] is used.
 */
open class Reporter {
    private var nextTag: String? = null

    private fun takeTag(): String = nextTag?.also { nextTag = null } ?: DEFAULT_TAG

    fun tag(tag: String): Reporter {
        nextTag = tag
        return this
    }

    fun log(message: String) { Log.d(takeTag(), message) }
    fun log(tag: String, message: String) { Log.d(tag, message) }
    fun log(t: Throwable?) { Log.d(takeTag(), t?.message, t) }
    fun log(message: String, t: Throwable?) { Log.d(takeTag(), message, t) }

    fun d(message: String) { Log.d(takeTag(), message) }
    fun d(t: Throwable?) { Log.d(takeTag(), t?.message, t) }
    fun debug(message: String) { Log.d(takeTag(), message) }
    fun info(message: String) { Log.i(takeTag(), message) }

    fun e(message: String) { Log.e(takeTag(), message) }
    fun e(t: Throwable?) { Log.e(takeTag(), t?.message, t) }
    fun error(message: String) { Log.e(takeTag(), message) }
    fun error(t: Throwable?) { Log.e(takeTag(), t?.message, t) }

    // The errors that the callers report: written at error level with their stack trace.
    fun logError(t: Throwable?) { Log.e(takeTag(), t?.message, t) }
    fun report(t: Throwable?) { Log.e(takeTag(), t?.message, t) }
    fun reportException(t: Throwable?) { Log.e(takeTag(), t?.message, t) }
    fun reportNonFatal(t: Throwable?) { Log.e(takeTag(), t?.message, t) }
    fun recordException(t: Throwable?) { Log.e(takeTag(), t?.message, t) }
    fun throwable(t: Throwable?) { Log.e(takeTag(), t?.message, t) }
    fun reportText(message: String) { Log.e(takeTag(), message) }

    companion object {
        const val DEFAULT_TAG = "AppLogger"
    }
}

object AppLogger : Reporter() {
    val ReporterInstance: Reporter get() = this
    val Reporter: Reporter get() = this
    @get:JvmName("getLowerReporter")
    val reporter: Reporter get() = this
    val instance: Reporter get() = this
}

val ReporterInstance: Reporter get() = AppLogger

/**
 * Reports a JSON parse failure with the text that failed and where it was read.
 */
fun org.json.JSONException.reportJsonError(json: StringBuilder, type: String, line: Int) {
    AppLogger.e("$type:$line $json")
    AppLogger.e(this)
}
