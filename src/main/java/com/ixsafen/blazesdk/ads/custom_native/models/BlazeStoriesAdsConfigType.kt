package com.ixsafen.blazesdk.ads.custom_native.models

/** Which ads configuration a stories player uses; the app's build shows no ads, so only the type is kept. */
enum class BlazeStoriesAdsConfigType {
    NONE, FIRST_AVAILABLE_ADS_CONFIG, EVERY_X_STORIES, FIXED_PAGES_INDEX
}
