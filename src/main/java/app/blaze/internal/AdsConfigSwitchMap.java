/*
 * Builds three ordinal-indexed tables that turn ad configuration and ad info enum constants into
 * small case numbers. A switch can use these numbers instead of raw ordinals. Each table is filled
 * once in the static initializer and then published through its final field.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType;
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeStoriesAdsConfigType;
import com.ixsafen.blazesdk.ads.models.ui.AdInfoType;

public abstract class AdsConfigSwitchMap {
    /**
     * Indexed by BlazeStoriesAdsConfigType ordinal: FIRST_AVAILABLE_ADS_CONFIG→1,
     * EVERY_X_STORIES→2, FIXED_PAGES_INDEX→3, NONE→4; a slot left unset reads 0.
     */
    public static final int[] $SwitchMap$com$blaze$blazesdk$ads$custom_native$models$BlazeStoriesAdsConfigType;
    public static final int[] $SwitchMap$com$blaze$blazesdk$ads$custom_native$models$BlazeMomentsAdsConfigType;
    public static final int[] $SwitchMap$com$blaze$blazesdk$ads$models$ui$AdInfoType;

    static {
        // Each entry is keyed by ordinal(), so reordering the enum still yields the same case
        // number per constant. A constant missing at runtime raises NoSuchFieldError, which is
        // caught, so its slot stays 0.
        int[] storiesTypes = new int[BlazeStoriesAdsConfigType.values().length];
        try {
            storiesTypes[BlazeStoriesAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            storiesTypes[BlazeStoriesAdsConfigType.EVERY_X_STORIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            storiesTypes[BlazeStoriesAdsConfigType.FIXED_PAGES_INDEX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            storiesTypes[BlazeStoriesAdsConfigType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$blaze$blazesdk$ads$custom_native$models$BlazeStoriesAdsConfigType = storiesTypes;
        // Moments table: FIRST_AVAILABLE_ADS_CONFIG→1, EVERY_X_MOMENTS→2, NONE→3. There is no
        // fixed-index entry, unlike the stories table.
        int[] momentsTypes = new int[BlazeMomentsAdsConfigType.values().length];
        try {
            momentsTypes[BlazeMomentsAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            momentsTypes[BlazeMomentsAdsConfigType.EVERY_X_MOMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            momentsTypes[BlazeMomentsAdsConfigType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$blaze$blazesdk$ads$custom_native$models$BlazeMomentsAdsConfigType = momentsTypes;
        // Two ad sources: IMA maps to 1 and CUSTOM_NATIVE maps to 2.
        int[] adInfoTypes = new int[AdInfoType.values().length];
        try {
            adInfoTypes[AdInfoType.IMA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adInfoTypes[AdInfoType.CUSTOM_NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$blaze$blazesdk$ads$models$ui$AdInfoType = adInfoTypes;
    }
}
