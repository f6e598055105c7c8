/*
 * Back action that first applies the view model's language to the context resources and the
 * default locale. It then steps back through the web view history when it can. Otherwise it pops
 * the navigation back stack.
 */
package app.dranolin.webview

import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import androidx.navigation.NavController
import java.util.Locale
import kotlin.jvm.internal.Ref

class GoBackHandler(
    private val viewModel: DranoLinWebViewViewModel,
    private val context: Context,
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val navController: NavController
) : () -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke() {
        val language = viewModel.language.code
        val res = context.resources
        val locale = Locale(language)
        val conf = Configuration(res.configuration)
        context.createConfigurationContext(res.configuration)

        // Đặt Locale mặc định
        Locale.setDefault(locale)

        // Bật Locale trong resources
        conf.setLocale(locale)
        // Needs the suppression because updateConfiguration is deprecated.
        context.resources.updateConfiguration(conf, res.displayMetrics)
        // A missing WebView counts as unable to go back, so navigation pops instead.
        if (webViewRef.element != null && (webViewRef.element?.canGoBack() ?: false) == true) {
            webViewRef.element?.goBack()
        } else {
            navController.popBackStack()
        }
    }
}
