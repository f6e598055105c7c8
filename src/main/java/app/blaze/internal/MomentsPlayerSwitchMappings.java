/*
 * Lookup tables that turn enum constants from the moments player style settings into small case
 * numbers, keyed by each constant's ordinal. Each table is sized to its enum's current constant
 * count and filled once in the static initializer, so code that switches on these enums can index
 * a table and branch on 1, 2, 3 or 4 instead of on the constants. Slots for constants not listed
 * stay 0, which no case number uses.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode;
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerBodyTextStyle;
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerCtaIconStyle;
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerCtaStyle;
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerFooterGradientStyle;
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerHeadingTextStyle;
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle;

public abstract class MomentsPlayerSwitchMappings {
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$players$BlazePlayerDisplayMode;
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerFooterGradientStyle$BlazeEndPositioning;
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerHeadingTextStyle$BlazeContentSource;
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerBodyTextStyle$BlazeContentSource;
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerCtaIconStyle$BlazeIconPositioning;
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerStyle$BlazeBottomComponentsAlignment;
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerCtaStyle$BlazeCTAPositioning;
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerCtaStyle$BlazeCTAHorizontalAlignment;

    static {
        // Sizing by values().length keeps every ordinal in range even if the enum gains constants;
        // extra constants read as 0.
        int[] displayModes = new int[BlazePlayerDisplayMode.values().length];
        // Each store is wrapped on its own, so a constant missing at run time raises
        // NoSuchFieldError for that entry only and the rest of the table still fills.
        try {
            displayModes[BlazePlayerDisplayMode.FIXED_RATIO_9_16.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            displayModes[BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        // The tables are built during class initialization, so all of them are filled before any
        // field of this class can be read.
        $SwitchMap$com$blaze$blazesdk$style$players$BlazePlayerDisplayMode = displayModes;
        // Same pattern for each remaining table: size by constant count, fill the named constants
        // with 1 upward in listing order, then store the array in its field.
        int[] endPositionings = new int[BlazeMomentsPlayerFooterGradientStyle.BlazeEndPositioning.values().length];
        try {
            endPositionings[BlazeMomentsPlayerFooterGradientStyle.BlazeEndPositioning.BOTTOM_TO_CONTAINER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            endPositionings[BlazeMomentsPlayerFooterGradientStyle.BlazeEndPositioning.BOTTOM_TO_PLAYER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerFooterGradientStyle$BlazeEndPositioning = endPositionings;
        int[] headingSources = new int[BlazeMomentsPlayerHeadingTextStyle.BlazeContentSource.values().length];
        try {
            headingSources[BlazeMomentsPlayerHeadingTextStyle.BlazeContentSource.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            headingSources[BlazeMomentsPlayerHeadingTextStyle.BlazeContentSource.SUBTITLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerHeadingTextStyle$BlazeContentSource = headingSources;
        // Body text sources take three cases, adding DESCRIPTION as 3, while the heading table
        // above stops at SUBTITLE as 2; the two enums are separate types, so their ordinals are
        // looked up separately.
        int[] bodySources = new int[BlazeMomentsPlayerBodyTextStyle.BlazeContentSource.values().length];
        try {
            bodySources[BlazeMomentsPlayerBodyTextStyle.BlazeContentSource.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodySources[BlazeMomentsPlayerBodyTextStyle.BlazeContentSource.SUBTITLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodySources[BlazeMomentsPlayerBodyTextStyle.BlazeContentSource.DESCRIPTION.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerBodyTextStyle$BlazeContentSource = bodySources;
        // Only START is listed for icon positioning, so every other icon position reads 0 and
        // matches no case number.
        int[] iconPositionings = new int[BlazeMomentsPlayerCtaIconStyle.BlazeIconPositioning.values().length];
        try {
            iconPositionings[BlazeMomentsPlayerCtaIconStyle.BlazeIconPositioning.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerCtaIconStyle$BlazeIconPositioning = iconPositionings;
        // FIT_CTA_BELOW_PLAYER stores 3 at its own ordinal, whatever that ordinal is, so
        // reordering the enum leaves the case number unchanged.
        int[] bottomAlignments = new int[BlazeMomentsPlayerStyle.BlazeBottomComponentsAlignment.values().length];
        try {
            bottomAlignments[BlazeMomentsPlayerStyle.BlazeBottomComponentsAlignment.RELATIVE_TO_CONTAINER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bottomAlignments[BlazeMomentsPlayerStyle.BlazeBottomComponentsAlignment.RELATIVE_TO_PLAYER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bottomAlignments[BlazeMomentsPlayerStyle.BlazeBottomComponentsAlignment.FIT_CTA_BELOW_PLAYER.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerStyle$BlazeBottomComponentsAlignment = bottomAlignments;
        // CTA positioning lists two constants, numbered 1 and 2 in the order written.
        int[] ctaPositionings = new int[BlazeMomentsPlayerCtaStyle.BlazeCTAPositioning.values().length];
        try {
            ctaPositionings[BlazeMomentsPlayerCtaStyle.BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ctaPositionings[BlazeMomentsPlayerCtaStyle.BlazeCTAPositioning.CTA_NEXT_TO_BOTTOM_BUTTONS_BOX.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerCtaStyle$BlazeCTAPositioning = ctaPositionings;
        // Horizontal alignment is the largest table here, numbering four constants 1 to 4;
        // FULL_AVAILABLE_WIDTH gets 4.
        int[] ctaAlignments = new int[BlazeMomentsPlayerCtaStyle.BlazeCTAHorizontalAlignment.values().length];
        try {
            ctaAlignments[BlazeMomentsPlayerCtaStyle.BlazeCTAHorizontalAlignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ctaAlignments[BlazeMomentsPlayerCtaStyle.BlazeCTAHorizontalAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ctaAlignments[BlazeMomentsPlayerCtaStyle.BlazeCTAHorizontalAlignment.END.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ctaAlignments[BlazeMomentsPlayerCtaStyle.BlazeCTAHorizontalAlignment.FULL_AVAILABLE_WIDTH.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$blazesdk$style$players$moments$BlazeMomentsPlayerCtaStyle$BlazeCTAHorizontalAlignment = ctaAlignments;
    }
}
