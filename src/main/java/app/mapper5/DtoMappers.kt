/*
 * Collects small helpers: reading a LiveData value that must be set, writing a string preference,
 * null-checking the start of an array, building video card colors, mapping card-type keys and
 * indices, restarting the app, and converting profile and image DTOs to models. The two color
 * builders share one rule: each theme override wins when present, and otherwise the base scheme
 * supplies the color. The DTO converters replace every missing string with an empty one, so models
 * never carry nulls.
 */
package app.mapper5

import android.content.Intent
import android.content.SharedPreferences
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.football.model.Image
import app.football.model.Thumbnails
import app.football.players.CardType
import app.model.Favourites
import app.theme.AppColorScheme
import app.theme.videos.HighLightItemVideoColors
import app.theme.videos.RegularItemVideoColors
import app.theme4.AppThemeOverrides
import app.util2.MethodUtils
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto

/**
 * A null value makes error throw IllegalStateException, so even a nullable T never returns null
 * from here.
 */
inline fun <T> MutableLiveData<T>.requireValue(): T =
    if (value != null) (value as T) else error("LiveData does not have any value")

fun putStringPreference(key: String?, preferences: SharedPreferences, value: String?) {
    // apply updates the in-memory preferences at once and writes to disk in the background, with
    // no result returned.
    preferences.edit().putString(key, value).apply()
}

var cache: MethodUtils? = null

/**
 * Only indices below count are checked, and the message names the first null found; a count above
 * the array size throws ArrayIndexOutOfBoundsException.
 */
fun <T> requireNonNullElements(count: Int, array: Array<out T>) {
    for (i in 0 until count) {
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

/**
 * Category and date both fall back to the subtitle color, so without overrides they match.
 */
fun buildColors(
    overrideColors: AppThemeOverrides,
    colors: AppColorScheme
): HighLightItemVideoColors =
    HighLightItemVideoColors(
        overrideColors.cards?.video?.backgroundColor ?: colors.tertiary.baseColor,
        overrideColors.cards?.video?.titleColor ?: colors.onBackground.title,
        overrideColors.cards?.video?.categoryColor ?: colors.onBackground.subtitle,
        overrideColors.cards?.video?.dateColor ?: colors.onBackground.subtitle,
        overrideColors.cards?.video?.playBackgroundColor ?: colors.background.surface
    )

/**
 * Same fallbacks as buildColors, but the result is RegularItemVideoColors.
 */
fun buildAltColors(
    overrideColors: AppThemeOverrides,
    colors: AppColorScheme
): RegularItemVideoColors =
    RegularItemVideoColors(
        overrideColors.cards?.video?.backgroundColor ?: colors.tertiary.baseColor,
        overrideColors.cards?.video?.titleColor ?: colors.onBackground.title,
        overrideColors.cards?.video?.categoryColor ?: colors.onBackground.subtitle,
        overrideColors.cards?.video?.dateColor ?: colors.onBackground.subtitle,
        overrideColors.cards?.video?.playBackgroundColor ?: colors.background.surface
    )

/**
 * If several entries share a key, find returns the first declared.
 */
fun fromValue(value: String?): CardType {
    // A null or unknown key maps to A.
    return CardType.values().find { it.getKey() == value } ?: CardType.A
}

// Returns the one-based value whose zero-based position equals index, or 1 when none matches.
fun fromIndex(index: Int): Int {
    // For example, index 2 returns 3, while index 6 or -1 matches nothing and returns 1, the same
    // as index 0.
    val values = intArrayOf(1, 2, 3, 4, 5, 6)
    for (value in values) {
        if (value - 1 == index) {
            return value
        }
    }
    return 1
}

fun Context.restartApp() {
    // Either !! throws NullPointerException when the package has no launch intent or that intent
    // has no component.
    val intent = packageManager
        .getLaunchIntentForPackage(packageName)!!
        .component!!
        .let { Intent.makeRestartActivityTask(it) }
    startActivity(intent)
    // The process ends right after the restart intent is sent, so no code after this call runs.
    Runtime.getRuntime().exit(0)
}

fun FavouritesDto.favouritesToModel() =
    Favourites(
        id = this.id.orEmpty(),
        team = this.team.orEmpty(),
        player = this.player.orEmpty()
    )

fun ImageDto.imageToModel() =
    Image(
        id = this.id.orEmpty(),
        identifierProcessed = this.identifierProcessed.orEmpty(),
        alt = this.alt.orEmpty(),
        url = this.url.orEmpty(),
        thumbnail = this.thumbnails?.thumbnailsToModel() ?: Thumbnails(
            xsmall = "", xlarge = ""
        )
    )

fun ThumbnailsDto.thumbnailsToModel() =
    Thumbnails(
        xsmall = this.xsmall.orEmpty(),
        xlarge = this.xlarge.orEmpty(),
    )
