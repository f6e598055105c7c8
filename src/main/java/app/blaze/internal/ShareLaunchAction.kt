/*
 * A suspend function object that passes the quiz answer data and the web view's context to
 * DeviceUtils.share.
 */
package app.blaze.internal

class ShareLaunchAction(private val fragment: JsWebView, private val shareData: QuizAnswerState) :
    suspend () -> Unit {
    override suspend fun invoke() {
        DeviceUtils.share(fragment.context, shareData)
    }
}
