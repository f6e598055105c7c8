package app.blaze.internal

import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd

/**
 * Creates an instance of AnalyticsPropsAd from this input and the given ad details.
 * The ad tag is taken from the IMA model of the external content, if there is one.
 * @return An instance of AnalyticsPropsAd.
 */
internal fun AdAnalyticsInput.createImaProps(
    adTitle: String? = null,
    adId: String? = null,
    adSystem: String? = null,
    adFormat: String? = null,
    adDuration: Double? = null,
    isSkippable: Boolean? = null,
    iconXOffset: Double? = null,
    analyticsLabel: String? = null
): AnalyticsPropsAd {
    // Content fields come from this input. Ad fields come from the parameters, and each defaults
    // to null.
    val entryId = this.entryId
    val storyId = this.storyId
    val momentTitle = this.momentTitle
    val momentId = this.momentId
    val sessionId = this.sessionId
    val contentType = this.contentType
    val externalContentToShow = this.externalContent?.content
    // Only ActionWrapper content carries an IMA model. Other content, or none, leaves adTag null.
    val imaModel = (externalContentToShow as? ActionWrapper)?.imaModel
    val adTag = imaModel?.tag
    val contentExtraInfo = this.contentExtraInfo

    // iconXOffset is reported as skipOffset, and adDuration as duration.
    return AnalyticsPropsAd(
        entryId = entryId,
        storyId = storyId,
        momentTitle = momentTitle,
        momentId = momentId,
        sessionId = sessionId,
        duration = adDuration,
        analyticsLabel = analyticsLabel,
        contentType = contentType,
        contentExtraInfo = contentExtraInfo,
        adTagInfo = adTag,
        adTitle = adTitle,
        adId = adId,
        adSystem = adSystem,
        adFormat = adFormat,
        isSkippable = isSkippable,
        skipOffset = iconXOffset
    )
}
