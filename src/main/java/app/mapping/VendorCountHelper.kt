/*
 * Groups standalone helpers: a consent-message placeholder substitution backed by a JSON count
 * stored in shared preferences, null checks for provided values, byte-channel shortcuts, a
 * coroutine-driven iterator builder and a cancellation unwrapper. No state is shared; the
 * preferences are read afresh on each call, and the factory returns a new LinkedHashMap each time.
 */
package app.mapping

import android.content.Context
import android.util.Log
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.NullableStringUtils
import com.lansano.otpublishers.headless.Internal.Preferences.SharedPreferenceStore
import com.lansano.otpublishers.headless.UI.Helper.JsonHelper
import io.ktor.utils.io.ByteWriteChannel
import logging.logJsonError
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.sequences.SequenceBuilderIterator
import kotlin.sequences.SequenceScope

// Left out of the build: the consent SDK (SharedPreferenceStore, NullableStringUtils, OTLogger,
// JsonHelper, logJsonError) is served by no registry, and SequenceBuilderIterator is private to the
// Kotlin standard library.
open class VendorCountHelper : ObjectFactory {
    companion object {
        // Puts the bold active IAB vendor count in place of "[VENDOR_NUMBER]".
        @JvmStatic
        fun replaceVendorCountPlaceholder(context: Context, message: String?): String? {
            val otPreferenceUtils = SharedPreferenceStore(context)
            // Outside the IAB flow, or for a null or empty message, the message comes back
            // unchanged.
            if (otPreferenceUtils.isIabFlow() && NullableStringUtils.isNullOrEmpty(message).not()) {
                val vendorCountForCategoryString = otPreferenceUtils.preferenceHolder.getSharedPreferences()
                    .getString("OT_VENDOR_COUNT_FOR_CATEGORIES", "")

                OTLogger.log(Log.DEBUG, "IAB2V2Flow", "Getting vendorCountForCategoryString = " + vendorCountForCategoryString)

                var vendorCountForCategories = JSONObject()
                if (NullableStringUtils.isNullOrEmpty(vendorCountForCategoryString).not()) {
                    try {
                        vendorCountForCategories = JSONObject(vendorCountForCategoryString!!)
                    } catch (e: JSONException) {
                        // A parse failure is only logged, leaving the empty object in use.
                        logJsonError("Error on getting vendor count for categories : ", e, "OTSPUtils", Log.ERROR)
                    }
                }

                var iabVendorCount = JsonHelper.getStringValue(vendorCountForCategories, "activeIabVendorsCount")

                // An empty count becomes "0", so the message shows <b>0</b> rather than an empty
                // tag.
                if (iabVendorCount.isEmpty()) {
                    iabVendorCount = "0"
                }

                // Every occurrence is replaced: "[VENDOR_NUMBER] vendors" with count 42 becomes
                // "<b>42</b> vendors".
                return message?.replace("[VENDOR_NUMBER]", "<b>$iabVendorCount</b>")
            }
            return message
        }
    }

    override fun create(): Any = LinkedHashMap<Any, Any>()
}

/**
 * Returns normally for any non-null value.
 */
fun requireProvided(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

fun requireProvidedInstance(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

fun ByteWriteChannel.closeWithoutCause() {
    close(null)
}

// Builds an iterator whose values are produced by running the block as a coroutine.
fun <T> buildGeneratorIterator(block: suspend SequenceScope<T>.() -> Unit): SequenceBuilderIterator<T> {
    val iterator = SequenceBuilderIterator<T>()
    // The coroutine is created unstarted, with the iterator as both its receiver and completion,
    // so the block runs only when that stored step is resumed.
    iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)
    return iterator
}

// Follows the causes of nested cancellations down to the first other throwable.
fun unwrapCancellation(exception: Throwable): Throwable {
    var current: Throwable? = exception
    while (current is CancellationException) {
        // A cancellation that is its own cause would loop forever, so the original is returned.
        if (current == current.cause) {
            return exception
        }
        current = current.cause
    }
    // A chain ending without a cause yields the original; Cancellation(cause=IOException) yields
    // the IOException.
    return current ?: exception
}

suspend fun ByteWriteChannel.writeAllBytes(bytes: ByteArray) {
    writeFully(bytes, 0, bytes.size)
}
