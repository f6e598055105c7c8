package app.broadcasters

import org.json.JSONObject
import com.salesforce.marketingcloud.internal.m_2

/**
 * The JSON string reader that R8 had merged into LayoutHelpers. It reads through the obfuscated
 * m_2, which the build does not have, and nothing calls it, so this file stays outside the build.
 */
internal object LayoutHelpersStrings {
    fun JSONObject.optDecodedString(key: String, name: String): String = m_2.b(optString(key))
}
