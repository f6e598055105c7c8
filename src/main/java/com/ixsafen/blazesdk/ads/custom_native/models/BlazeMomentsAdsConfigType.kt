package com.ixsafen.blazesdk.ads.custom_native.models

/** Which ads configuration a moments player uses; the app's build shows no ads, so only the type is kept. */
enum class BlazeMomentsAdsConfigType {
    NONE, FIRST_AVAILABLE_ADS_CONFIG, EVERY_X_MOMENTS
}
