package app.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme4.AppThemeOverrides
import com.weldaria.styles.ui.theme.Theme

/**
 * The fan directory card colours. Outside MakerFansColor every colour is null, and the cards,
 * which unwrap them, cannot be drawn.
 */
val LocalFansColors = staticCompositionLocalOf {
    ModuleStyleFans(null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null)
}

/** Provides the fan directory card colours, both variants taken from the theme. */
@Composable
fun MakerFansColor(
    overrideColors: AppThemeOverrides,
    content: @Composable () -> Unit
) {
    val colors = Theme.colors
    val card = colors.background.surface
    val title = colors.background.onSurface
    val text = colors.onBackground.body
    val tag = colors.background.primary
    CompositionLocalProvider(
        LocalFansColors provides ModuleStyleFans(
            cardABgColor = card, cardATitleColor = title, cardATagColor = title, cardABgTagColor = tag,
            cardAIconsRrSsColor = title, cardACompleteAddressColor = text, cardAMainTelephoneColor = text,
            cardASecondaryTelephoneColor = text, cardAEmailColor = text, cardAWebsiteColor = text,
            cardBBgColor = card, cardBTitleColor = title, cardBTagColor = title, cardBBgTagColor = tag,
            cardBIconsRrSsColor = title, cardBCompleteAddressColor = text, cardBMainTelephoneColor = text,
            cardBSecondaryTelephoneColor = text, cardBEmailColor = text, cardBWebsiteColor = text
        ),
        content = content
    )
}
