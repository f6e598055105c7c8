/*
 * Renders a call-to-action hero item by choosing one of three variant composables from the hero
 * variant. Each variant gets the same CTA title, subtitle, button text and large wallpaper-size
 * image URL, plus the hero config's direction, alignment and font-size strings passed through
 * unchanged. The click is wrapped so the caller gets the whole Cta back.
 */
package app.hero.items

import androidx.compose.runtime.Composable
import app.football.model.Cta
import app.football.model.HeroVariant
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import ui.hero.variants.heroCtaVariantA
import ui.hero.variants.heroCtaVariantB
import ui.hero.variants.heroCtaVariantC

/**
 * The three heroConfig strings are not parsed here, so their accepted values are whatever the
 * variant composables expect.
 */
@Composable
fun drawHeroCta(
    cta: Cta,
    heroVariant: HeroVariant,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: (Cta) -> Unit
) {
    // Every branch fixes showOverlay to false, so no variant shows an overlay from this drawer.
    when (heroVariant) {
        // Variant A also receives the image's alt text.
        HeroVariant.A -> heroCtaVariantA(
            title = cta.title,
            subtitle = cta.subtitle,
            imageUrl = resolveImageUrl(cta.image, WallpaperSize.LARGE),
            imageAlt = cta.image.alt,
            showOverlay = false,
            buttonText = cta.button,
            contentDirection = heroConfigContentDirection,
            contentAlignment = heroConfigContentAlignment,
            fontSize = heroConfigFontSize,
            onClick = {
                onClick(cta)
            },
        )

        // Unlike A and C, variant B is given no image alt text.
        HeroVariant.B -> heroCtaVariantB(
            title = cta.title,
            subtitle = cta.subtitle,
            imageUrl = resolveImageUrl(cta.image, WallpaperSize.LARGE),
            buttonText = cta.button,
            showOverlay = false,
            contentDirection = heroConfigContentDirection,
            contentAlignment = heroConfigContentAlignment,
            fontSize = heroConfigFontSize,
            onClick = {
                onClick(cta)
            },
        )

        // Variant C takes the same arguments as A, so a change to one branch usually needs the
        // same change in the other.
        HeroVariant.C -> heroCtaVariantC(
            title = cta.title,
            subtitle = cta.subtitle,
            imageUrl = resolveImageUrl(cta.image, WallpaperSize.LARGE),
            imageAlt = cta.image.alt,
            showOverlay = false,
            buttonText = cta.button,
            contentDirection = heroConfigContentDirection,
            contentAlignment = heroConfigContentAlignment,
            fontSize = heroConfigFontSize,
            onClick = {
                onClick(cta)
            },
        )
    }
}
