package app.blaze.internal

import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import kotlinx.parcelize.Parcelize

/**
 * Arguments passed to the IMA presenter activity.
 *
 * @property externalContentToShow The external content to show.
 * @property widgetType The type of the widget.
 * @property entryId The ID of the entry.
 * @property analyticsLabelExpressionRepresentation The analytics label expression representation.
 * @property storyTitle The title of the story.
 * @property storyId The ID of the story.
 * @property momentTitle The title of the moment.
 * @property momentId The ID of the moment.
 * @property contentType The type of content.
 * @property sessionId The ID of the session.
 * @property contentExtraInfo Additional information about the content.
 * @constructor Creates a new instance of ImaPresenterActivityArgs.
 */
@Parcelize
internal data class ImaPresenterActivityArgs(
    val externalContentToShow: BlazeExternalContentToShow?,
    val widgetType: WidgetType?,
    val entryId: String,
    val analyticsLabelExpressionRepresentation: String?,
    val storyTitle: String?,
    val storyId: String?,
    val momentTitle: String?,
    val momentId: String?,
    val contentType: ContentType?,
    val sessionId: String,
    val contentExtraInfo: Map<String, String?>?,
) : Parcelable {

    /**
     * Compares this instance with the specified object for equality.
     *
     * @param other The object to compare with this instance.
     * @return true if the instances are equal, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference is equal without comparing any fields.
        if (this === other) return true
        // Null and objects of any other type are never equal.
        if (other !is ImaPresenterActivityArgs) return false

        // All eleven properties take part, each compared with ==, so nested content and the
        // extra-info map use their own equals.
        if (externalContentToShow != other.externalContentToShow) return false
        if (widgetType != other.widgetType) return false
        if (entryId != other.entryId) return false
        if (analyticsLabelExpressionRepresentation != other.analyticsLabelExpressionRepresentation) return false
        if (storyTitle != other.storyTitle) return false
        if (storyId != other.storyId) return false
        if (momentTitle != other.momentTitle) return false
        if (momentId != other.momentId) return false
        if (contentType != other.contentType) return false
        if (sessionId != other.sessionId) return false
        if (contentExtraInfo != other.contentExtraInfo) return false

        return true
    }

    /**
     * Generates a hashcode for this instance.
     *
     * @return The hashcode for this instance.
     */
    override fun hashCode(): Int {
        // The hash uses the same properties as equals, so equal instances hash alike. A null
        // property contributes 0.
        var result = externalContentToShow?.hashCode() ?: 0
        // Each step multiplies by 31 before adding, so order matters: values 1 then 2 give
        // 31*1+2=33, while 2 then 1 give 63. Int overflow wraps silently.
        result = 31 * result + (widgetType?.hashCode() ?: 0)
        // entryId and sessionId are non-null, so they need no fallback.
        result = 31 * result + entryId.hashCode()
        result = 31 * result + (analyticsLabelExpressionRepresentation?.hashCode() ?: 0)
        result = 31 * result + (storyTitle?.hashCode() ?: 0)
        result = 31 * result + (storyId?.hashCode() ?: 0)
        result = 31 * result + (momentTitle?.hashCode() ?: 0)
        result = 31 * result + (momentId?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + (contentExtraInfo?.hashCode() ?: 0)
        return result
    }
}
