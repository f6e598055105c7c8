package app.blaze.internal

import android.webkit.JavascriptInterface
import com.ixsafen.blazesdk.shared.BlazeSDK

/**
 * Javascript interface class to enable the communication between the SDK and the web content via WebViews.
 *
 */
internal class WebViewJsBridge(
    private val webView: InteractionWebView,
    private val ownerId: String,
    private val onResponse: (String) -> Unit,
) : JavascriptBridge {
    /**
     * Fire haptic feedback.
     * we have three state keys for feedback.
     * [QuizAnswerState.CORRECT]
     * [QuizAnswerState.WRONG]
     * [QuizAnswerState.SELECTION]
     *
     * @param type key for triggering the haptic feedback.
     */
    @JavascriptInterface
    override fun hapticFeedback(type: String) {
        // Type names match regardless of case. Any other value is ignored and fires no feedback.
        when {
            type.equals("correctAnswerFeedback", ignoreCase = true) -> {
                // JavascriptInterface calls arrive on a background thread, so view work is posted
                // to the main thread.
                BlazeSDK.dispatchOnMain { webView.hapticFeedback?.hapticFeedback(QuizAnswerState.CORRECT) }
            }

            type.equals("wrongAnswerFeedback", ignoreCase = true) -> {
                BlazeSDK.dispatchOnMain { webView.hapticFeedback?.hapticFeedback(QuizAnswerState.WRONG) }
            }

            type.equals("selectionFeedback", ignoreCase = true) -> {
                BlazeSDK.dispatchOnMain { webView.hapticFeedback?.hapticFeedback(QuizAnswerState.SELECTION) }
            }
        }
    }

    /**
     * Receive data from the javascript.
     * @param message data from javascript.
     */
    @JavascriptInterface
    override fun postMessage(message: String) {
        // Not handled.
    }

    @JavascriptInterface
    override fun postResponse(message: String) {
        // Only the web view's current owner handles the response.
        if (ownerId != webView.ownerId) return

        // The web view's own hook receives the message first, then this bridge's callback.
        BlazeSDK.dispatchOnMain {
            webView.onPostResponse?.invoke(message)
            onResponse.invoke(message)
        }
    }

    /**
     * Called by the javascript when the content is ready to be displayed.
     */
    @JavascriptInterface
    override fun readyToDisplay() {
        // Only the web view's current owner handles the event.
        if (ownerId != webView.ownerId) return

        BlazeSDK.dispatchOnMain {
            webView.onEmbedCodeLoadCallback?.onComplete()
        }
    }
}
