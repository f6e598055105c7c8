/*
 * Picks an icon and an optional tint for a match event. getIconSummaryByType chooses the icon from
 * the event's type string, and for cards also from its qualification string. It reports through
 * tintIcon whether the icon should be tinted. getTintIconByEvent turns a flag of that kind into a
 * color, or into null.
 */
package events2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.Theme
import ui.theme.ThemeMode

/**
 * Each branch calls tintIcon exactly once before returning. Null or unlisted type strings fall to
 * the last else, so OwnGoal and Penalty types get the tinted "none" icon.
 */
@Composable
fun getIconSummaryByType(
    event: EventsData,
    tintIcon: (t: Boolean) -> Unit
): Int {
    return when (event.type?.type) {
        EventTypeCode.PLAYER_OFF.type -> {
            tintIcon.invoke(false)
            R.drawable.substitution
        }

        EventTypeCode.PLAYER_RETIRED.type -> {
            tintIcon.invoke(false)
            R.drawable.player_retired
        }

        EventTypeCode.PLAYER_ON.type -> {
            tintIcon.invoke(false)
                R.drawable.substitution
        }

        // A card with a null or unlisted qualification gets the same tinted "none" fallback.
        EventTypeCode.CARD.type -> {
            when (event.qualificationType?.type) {
                EventQualification.RED_CARD.type -> {
                    tintIcon.invoke(false)
                    R.drawable.red_card
                }

                EventQualification.YELLOW_CARD.type -> {
                    tintIcon.invoke(false)
                    R.drawable.yellow_card
                }

                EventQualification.SECOND_YELLOW.type -> {
                    tintIcon.invoke(false)
                    R.drawable.double_card
                }

                else -> {
                    tintIcon.invoke(true)
                    IconUtils.getIconResourceId(
                        "none",
                        Theme.objectStyle.iconType
                    )
                }
            }
        }

        // The base name depends on Theme.currentTheme, so the goal icon follows the active theme.
        EventTypeCode.GOAL.type -> {
            tintIcon.invoke(true)
            IconUtils.getIconResourceId(
                IconUtils.getThemeIconBaseName(Theme.currentTheme),
                Theme.objectStyle.iconType
            )
        }

        else -> {
            tintIcon.invoke(true)
            IconUtils.getIconResourceId(
                "none",
                Theme.objectStyle.iconType
            )
        }
    }
}

/**
 * Own goals get a fixed color for LIGHT and another for any other mode. All other events get the
 * onBackground tint.
 */
@Composable
fun getTintIconByEvent(
    isIcon: Boolean,
    eventData: EventsData
): Color? {
    return if (isIcon) {
        if (eventData.qualificationType?.type == EventQualification.OWN_GOAL.type) {
            if (Theme.currentTheme == ThemeMode.LIGHT){
                Color(0xFFDC304C)
            } else{
                Color(0xFFE45E74)
            }
        } else {
            Theme.colors.onBackground.tint
        }
    } else {
        null
    }
}
