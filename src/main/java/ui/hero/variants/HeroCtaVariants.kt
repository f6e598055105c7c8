package ui.hero.variants

import androidx.compose.runtime.Composable

/*
 * The CTA hero variants under the names and parameters the CTA item drawer calls them by: the
 * drawer's overlay flag is each variant's highlight (exclusive tag) flag, its button text the
 * variant's button label.
 */

@Composable
fun heroCtaVariantA(
    title: String,
    subtitle: String,
    imageUrl: String?,
    imageAlt: String?,
    showOverlay: Boolean,
    buttonText: String?,
    contentDirection: String,
    contentAlignment: String,
    fontSize: String,
    onClick: () -> Unit,
) = HeroCTAVariantA(
    title, subtitle, imageUrl, imageAlt, showOverlay, buttonText,
    contentDirection, contentAlignment, fontSize, onClick
)

@Composable
fun heroCtaVariantB(
    title: String,
    subtitle: String,
    imageUrl: String?,
    buttonText: String,
    showOverlay: Boolean,
    contentDirection: String,
    contentAlignment: String,
    fontSize: String,
    onClick: () -> Unit,
) = HeroCTAVariantB(
    title, subtitle, imageUrl, buttonText, showOverlay,
    contentDirection, contentAlignment, fontSize, onClick
)

@Composable
fun heroCtaVariantC(
    title: String,
    subtitle: String,
    imageUrl: String?,
    imageAlt: String?,
    showOverlay: Boolean,
    buttonText: String?,
    contentDirection: String,
    contentAlignment: String,
    fontSize: String,
    onClick: () -> Unit,
) = HeroCTAVariantC(
    title, subtitle, imageUrl, imageAlt, showOverlay, buttonText,
    contentDirection, contentAlignment, fontSize, onClick
)
