/*
 * Builds three ordinal-indexed switch tables for widget style enums: view type, image position and
 * gradient overlay position. All three are filled in one static initializer. Each constant's
 * ordinal slot receives a case number counting from 1, and unset or missing constants read 0.
 * Between the first and second table, the initializer also copies four entries from
 * SharedSwitchMap.values.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.style.widgets.BlazeViewType;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageGradientOverlayStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageStyle;

public abstract class ComparatorRefreshAction {
    /**
     * ROW_VIEW→1, GRID_VIEW→2, indexed by BlazeViewType ordinal.
     */
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$widgets$BlazeViewType;
    /**
     * Nine image positions, bottom row first, then the center row, then the top row. For example,
     * TopEnd is the ninth entry and maps to 9.
     */
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$widgets$BlazeWidgetItemImageStyle$BlazeImagePosition;
    public static final int[] $SwitchMap$com$blaze$blazesdk$style$widgets$BlazeWidgetItemImageGradientOverlayStyle$BlazeGradientPosition;

    static {
        // The table length comes from values().length, so every ordinal has a slot even if the
        // enum gains constants that are not listed here.
        int[] viewTypes = new int[BlazeViewType.values().length];
        try {
            viewTypes[BlazeViewType.ROW_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypes[BlazeViewType.GRID_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$blaze$blazesdk$style$widgets$BlazeViewType = viewTypes;
        // copy of a shared switch map; the copy is not used
        int[] sharedCopy = new int[4];
        // SharedSwitchMap.values must hold at least four elements. With fewer, arraycopy throws
        // IndexOutOfBoundsException and class initialization fails before the image and gradient
        // tables are published.
        System.arraycopy(SharedSwitchMap.values, 0, sharedCopy, 0, 4);
        // Case numbers follow the order bottom (Start, Center, End → 1 to 3), then Center → 4,
        // CenterStart → 5, CenterEnd → 6, then top (Start, Center, End → 7 to 9).
        int[] imagePositions = new int[BlazeWidgetItemImageStyle.BlazeImagePosition.values().length];
        try {
            imagePositions[BlazeWidgetItemImageStyle.BlazeImagePosition.BottomStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imagePositions[BlazeWidgetItemImageStyle.BlazeImagePosition.BottomCenter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imagePositions[BlazeWidgetItemImageStyle.BlazeImagePosition.BottomEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            imagePositions[BlazeWidgetItemImageStyle.BlazeImagePosition.Center.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            imagePositions[BlazeWidgetItemImageStyle.BlazeImagePosition.CenterStart.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            imagePositions[BlazeWidgetItemImageStyle.BlazeImagePosition.CenterEnd.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            imagePositions[BlazeWidgetItemImageStyle.BlazeImagePosition.TopStart.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            imagePositions[BlazeWidgetItemImageStyle.BlazeImagePosition.TopCenter.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            imagePositions[BlazeWidgetItemImageStyle.BlazeImagePosition.TopEnd.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$blaze$blazesdk$style$widgets$BlazeWidgetItemImageStyle$BlazeImagePosition = imagePositions;
        // Gradient overlay positions: BOTTOM→1, CENTER→2, TOP→3. This runs as the last step, so
        // this field is assigned after the other two tables.
        int[] gradientPositions = new int[BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.values().length];
        try {
            gradientPositions[BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gradientPositions[BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gradientPositions[BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$blaze$blazesdk$style$widgets$BlazeWidgetItemImageGradientOverlayStyle$BlazeGradientPosition = gradientPositions;
    }
}
