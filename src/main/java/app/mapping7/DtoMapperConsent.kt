/*
 * Styles a Button from the consent SDK's font and colour values and reads a setting from the SDK's
 * shared preferences. applyButtonStyle drives the styling: the typeface first, then the text size,
 * the text colour, and last k_2.i with the background and border colours.
 */
package app.mapping7

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.widget.Button

import androidx.fragment.app.FragmentActivity

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.k_2
import com.lansano.otpublishers.headless.UI.UIProperty.l_2

/**
 * The consent SDK's button styling and preference helpers that were merged into DtoMapper.
 * This file stays out of the build: OTConfiguration and the SDK's internal classes (k_2, l_2, f_2,
 * Internal.b_2) come from a consent SDK that no registry serves.
 */
internal object DtoMapperConsent {

    /**
     * Opens the SDK's named preferences file in mode 0, the private mode; isMultiProfileEnabled
     * reads from preferences passed in this way.
     */
    fun getOtSharedPreferences(activity: FragmentActivity): SharedPreferences {
        return activity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0)
    }

    fun applyButtonStyle(
        buttonToStyle: Button,
        font: com.lansano.otpublishers.headless.UI.UIProperty.f_2,
        backgroundColor: String?,
        textColor: String?,
        borderColor: String?,
        otConfiguration: OTConfiguration?
    ) {
        val fontProperty: l_2 = font.a
        applyButtonTypeface(buttonToStyle, fontProperty, otConfiguration)
        // A non-empty b is parsed with toFloat as the text size in sp, so a non-numeric value
        // throws NumberFormatException.
        if (!fontProperty.b.isNullOrEmpty()) {
            buttonToStyle.textSize = fontProperty.b.toFloat()
        }
        setButtonTextColor(buttonToStyle, textColor)
        k_2.i(buttonToStyle.context, buttonToStyle, font, backgroundColor, borderColor)
    }

    fun applyButtonTypeface(
        buttonToStyle: Button,
        fontProperty: l_2,
        otConfiguration: OTConfiguration?
    ) {
        var fontStyle: Int
        val tmpButtonToStyle: Button
        // A typeface that the configuration maps to the name in d wins outright and ends the
        // method. A missing configuration, name or mapping falls through to building one.
        if (!fontProperty.d.isNullOrEmpty() && otConfiguration != null) {
            val typeface: Typeface? = otConfiguration.getOtTypeFaceMap(fontProperty.d)
            if (typeface != null) {
                buttonToStyle.typeface = typeface
                return
            }
        }
        var fontStyle2: Int = fontProperty.c
        // A style of -1 keeps the button's current typeface style, or stays -1 when the button has
        // no typeface.
        if (fontStyle2 == -1) {
            val typeface2: Typeface? = buttonToStyle.typeface
            fontStyle = typeface2?.style ?: -1
        } else {
            fontStyle = fontStyle2
        }
        val fontFamily = fontProperty.a
        // Without a family in a, the current typeface is recreated with the chosen style;
        // otherwise the family named by a is created with that style.
        if (fontFamily.isNullOrEmpty()) {
            tmpButtonToStyle = buttonToStyle
            tmpButtonToStyle.typeface = Typeface.create(buttonToStyle.typeface, fontStyle)
        } else {
            buttonToStyle.typeface = Typeface.create(fontProperty.a, fontStyle)
            return
        }
    }

    fun setButtonTextColor(view: Button, textColor: String?) {
        // Null or empty leaves the colour as it is. Any other string must be one Color.parseColor
        // accepts, such as "#FF0000", or it throws IllegalArgumentException.
        if (!textColor.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(textColor))
        }
    }

    fun isMultiProfileEnabled(isIabEnabled: Boolean, otSharedPreferences: SharedPreferences): Boolean {
        // The stored OT_ENABLE_MULTI_PROFILE string, or isIabEnabled as "true" or "false" when
        // nothing is stored, is passed to b_2.a, whose result is returned.
        return com.lansano.otpublishers.headless.Internal.b_2.a(
            otSharedPreferences.getString(
                "OT_ENABLE_MULTI_PROFILE",
                isIabEnabled.toString()
            )
        )
    }
}
