/*
 * Holds optional colors for two card variants, A and B, each with the same ten roles: background,
 * title, tag, tag background, icons, address, two telephones, email and website.
 */
package app.styles

import androidx.compose.ui.graphics.Color

/**
 * Every field is nullable and has no default, so each must be passed explicitly, even as null.
 */
data class ModuleStyleFans(
    // Card A
    val cardABgColor: Color?,
    val cardATitleColor: Color?,
    val cardATagColor: Color?,
    val cardABgTagColor: Color?,
    val cardAIconsRrSsColor: Color?,
    val cardACompleteAddressColor: Color?,
    val cardAMainTelephoneColor: Color?,
    val cardASecondaryTelephoneColor: Color?,
    val cardAEmailColor: Color?,
    val cardAWebsiteColor: Color?,

    // Card B
    val cardBBgColor: Color?,
    val cardBTitleColor: Color?,
    val cardBTagColor: Color?,
    val cardBBgTagColor: Color?,
    val cardBIconsRrSsColor: Color?,
    val cardBCompleteAddressColor: Color?,
    val cardBMainTelephoneColor: Color?,
    val cardBSecondaryTelephoneColor: Color?,
    val cardBEmailColor: Color?,
    val cardBWebsiteColor: Color?
)
