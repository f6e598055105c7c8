/*
 * Renders a news article as the hero item by choosing one of three layouts from the hero variant.
 * Each layout gets the same article fields: title, main category name as label, a large image URL,
 * the alt text, the exclusive flag and sponsors. Each also gets the three hero configuration
 * strings. In every layout, a tap hands the whole article back to onClick.
 */
package app.hero.items

import androidx.compose.runtime.Composable
import app.football.model.HeroVariant
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import news.News

@Composable
fun HeroNewsItemDrawer(news: News, heroVariant: HeroVariant,
                       heroConfigContentDirection: String,
                       heroConfigContentAlignment: String,
                       heroConfigFontSize: String,
                       onClick: (News) -> Unit){
    // Only variants A, B and C draw anything; the else branch leaves the hero slot empty for any
    // other variant.
    when(heroVariant){
        HeroVariant.A ->{
           GenericHeroItem(
               title = news.title,
               label = news.mainCategory.name,
               imageUrl = news.image.resolveImageUrl(WallpaperSize.LARGE),
               alternateUrl = news.alt,
               isExclusive = news.exclusiveContent,
               sponsors = news.sponsor,
               heroConfigContentDirection = heroConfigContentDirection,
               heroConfigContentAlignment = heroConfigContentAlignment,
               heroConfigFontSize = heroConfigFontSize
           ) {
               // The layout's click lambda takes no argument, so the article captured here is what
               // reaches the caller.
               onClick(news)
            }
        }
        HeroVariant.B ->{
            // Variant B is the only layout that also receives the article date, passed as its
            // subtitle.
            HeroItemVariantB(
                title = news.title,
                label = news.mainCategory.name,
                imageUrl = news.image.resolveImageUrl(WallpaperSize.LARGE),
                imageAlt = news.alt,
                subtitle = news.date,
                isExclusive = news.exclusiveContent,
                sponsors = news.sponsor,
                heroConfigContentDirection = heroConfigContentDirection,
                heroConfigContentAlignment = heroConfigContentAlignment,
                heroConfigFontSize = heroConfigFontSize
            ) {
                onClick(news)
            }
        }
        HeroVariant.C ->{
            // Variant C takes the same values under different parameter names: the image URL as
            // image, the alt text as placeholder and the exclusive flag as showExclusive.
            HeroItemVariantC(
                title = news.title,
                label = news.mainCategory.name,
                image = news.image.resolveImageUrl(WallpaperSize.LARGE),
                placeholder = news.alt,
                showExclusive = news.exclusiveContent,
                sponsors = news.sponsor,
                heroConfigContentDirection = heroConfigContentDirection,
                heroConfigContentAlignment = heroConfigContentAlignment,
                heroConfigFontSize = heroConfigFontSize
            ) {
                onClick(news)
            }
        }

        else -> {}
    }
}
