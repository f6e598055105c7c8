/*
 * Maps thumbnail-type ordinals to switch case numbers: SQUARE_ICON gives 1, CUSTOM gives 2 and
 * VERTICAL_TWO_BY_THREE gives 3.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageStyle;

// Ordinal lookup table used by switch statements over BlazeWidgetItemImageStyle.BlazeThumbnailType.
public abstract class ThumbnailTypeSwitchMap {
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$widgets$BlazeWidgetItemImageStyle$BlazeThumbnailType;

    static {
        int[] map = new int[BlazeWidgetItemImageStyle.BlazeThumbnailType.values().length];
        try {
            map[BlazeWidgetItemImageStyle.BlazeThumbnailType.SQUARE_ICON.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[BlazeWidgetItemImageStyle.BlazeThumbnailType.CUSTOM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[BlazeWidgetItemImageStyle.BlazeThumbnailType.VERTICAL_TWO_BY_THREE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // These two slots are set by fixed index rather than by constant, so ordinals 3 and 4 give
        // cases 4 and 5. Because the array length equals the constant count, the enum needs at
        // least five constants.
        try {
            map[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$blaze$blazesdk$style$widgets$BlazeWidgetItemImageStyle$BlazeThumbnailType = map;
    }
}
