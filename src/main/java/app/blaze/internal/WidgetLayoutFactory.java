/*
 * Builds default BlazeWidgetLayout objects for the SDK's widgets. createPortraitLayout assembles
 * the whole style tree of image, border states, title, status indicator, badge, item and layout on
 * every call. createLandscapeLayout starts from that result and switches ratios and thumbnail
 * settings, and the two single-item variants start from the landscape or portrait result, then cap
 * the item count at one and zero the margins. Because every variant mutates a freshly built
 * portrait layout, a default changed in createPortraitLayout reaches all four.
 */
package app.blaze.internal;

import android.app.Application;

import com.ixsafen.blazesdk.shared.BlazeSDK;
import com.ixsafen.blazesdk.style.shared.models.BlazeDp;
import com.ixsafen.blazesdk.style.shared.models.BlazeInsets;
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectPositioning;
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectXPosition;
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectYPosition;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemBadgeStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageAnimatedThumbnailStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageContainerBorderStateStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageContainerBorderStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageGradientOverlayStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStatusIndicatorStateStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStatusIndicatorStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemTextStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemTitleStyle;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout;

/**
 * Creates widget layouts with their default configurations.
 */
public abstract class WidgetLayoutFactory {

    /**
     * 16:9 variant of {@link #createPortraitLayout()} with a custom, centered thumbnail.
     */
    public static BlazeWidgetLayout createLandscapeLayout() {
        // Starts from a new portrait layout and mutates it, so every portrait default not
        // overridden below, such as borders, title and indicators, carries over unchanged.
        BlazeWidgetLayout layout = createPortraitLayout();
        // The item ratio and the image ratio are changed together; setting only one would leave
        // the other at the portrait 2:3 value.
        layout.setItemRatio(1.7777778F);
        BlazeWidgetItemImageStyle image = layout.getWidgetItemStyle().getImage();
        image.setRatio(1.7777778F);
        // CUSTOM replaces VERTICAL_TWO_BY_THREE, and Center replaces TopCenter, from the portrait
        // build.
        image.setThumbnailType(BlazeWidgetItemImageStyle.BlazeThumbnailType.CUSTOM);
        image.setPosition(BlazeWidgetItemImageStyle.BlazeImagePosition.Center);
        return layout;
    }

    /**
     * Base layout with 2:3 items.
     */
    public static BlazeWidgetLayout createPortraitLayout() {
        // The four border states are built with identical arguments and differ only in the color
        // set afterwards; each is a separate object, so setColor on one does not change the
        // others.
        BlazeWidgetItemImageContainerBorderStateStyle livePrimaryBorder =
                new BlazeWidgetItemImageContainerBorderStateStyle(true, 0, new BlazeDp(4), new BlazeDp(2));
        // The live and new colors are kept in locals because the status indicators below reuse
        // them as background colors, so a border state and its matching indicator share one color.
        int livePrimaryColor = WidgetColors.livePrimaryColor;
        livePrimaryBorder.setColor(livePrimaryColor);
        BlazeWidgetItemImageContainerBorderStateStyle liveSecondaryBorder =
                new BlazeWidgetItemImageContainerBorderStateStyle(true, 0, new BlazeDp(4), new BlazeDp(2));
        int liveSecondaryColor = WidgetColors.liveSecondaryColor;
        liveSecondaryBorder.setColor(liveSecondaryColor);
        BlazeWidgetItemImageContainerBorderStateStyle newBorder =
                new BlazeWidgetItemImageContainerBorderStateStyle(true, 0, new BlazeDp(4), new BlazeDp(2));
        int newColor = WidgetColors.newColor;
        newBorder.setColor(newColor);
        BlazeWidgetItemImageContainerBorderStateStyle plainBorder =
                new BlazeWidgetItemImageContainerBorderStateStyle(true, 0, new BlazeDp(4), new BlazeDp(2));
        plainBorder.setColor(WidgetColors.borderColor);
        // Argument order is live secondary, live primary, plain, new; the status indicator style
        // below takes its states in the same live secondary, live primary, new order.
        BlazeWidgetItemImageContainerBorderStyle border = new BlazeWidgetItemImageContainerBorderStyle(false,
                liveSecondaryBorder, livePrimaryBorder, plainBorder, newBorder);

        BlazeInsets imageInsets = new BlazeInsets(new BlazeDp(2), new BlazeDp(2), new BlazeDp(2), new BlazeDp(2));
        // opaque black fading out towards the bottom
        BlazeWidgetItemImageGradientOverlayStyle gradient = new BlazeWidgetItemImageGradientOverlayStyle(true,
                -16777216, 0, BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.BOTTOM);
        Application application = BlazeSDK.INSTANCE.getApplication$blazesdk_release();
        // A missing application counts as not low-performance: with no application, or a device
        // DeviceInfo does not flag, the value is 0.3; only a flagged device gets 0.15.
        float animatedThumbnailValue = application != null && DeviceInfo.isLowPerformance(application) ? 0.15F : 0.3F;
        BlazeWidgetItemImageAnimatedThumbnailStyle animatedThumbnail =
                new BlazeWidgetItemImageAnimatedThumbnailStyle(false, animatedThumbnailValue);
        // Same 2:3 value as the layout's item ratio at the end, so image and item agree.
        Float imageRatio = 0.6666667F;
        BlazeWidgetItemImageStyle image = new BlazeWidgetItemImageStyle(
                BlazeWidgetItemImageStyle.BlazeImagePosition.TopCenter, null, null, imageRatio, border,
                BlazeWidgetItemImageStyle.BlazeThumbnailType.VERTICAL_TWO_BY_THREE, new BlazeDp(8), null,
                imageInsets, gradient, animatedThumbnail);

        int textColor = WidgetColors.textColor;
        // 8388611 is Gravity.START
        BlazeWidgetItemTextStyle text = new BlazeWidgetItemTextStyle(null, null, textColor, 14.0F, null, 3, 8388611);
        BlazeInsets titleInsets = new BlazeInsets(new BlazeDp(8), new BlazeDp(8), new BlazeDp(8), new BlazeDp(8));
        BlazeObjectXPosition startToStart = BlazeObjectXPosition.START_TO_START;
        BlazeObjectPositioning titlePositioning =
                new BlazeObjectPositioning(startToStart, BlazeObjectYPosition.BOTTOM_TO_BOTTOM);
        // The same text style object fills both text slots, so changing it through either slot on
        // the returned layout also changes the other.
        BlazeWidgetItemTitleStyle title = new BlazeWidgetItemTitleStyle(true, titlePositioning, titleInsets, text, text);

        BlazeObjectYPosition topToTop = BlazeObjectYPosition.TOP_TO_TOP;
        // Status indicator and badge share the same start-to-start, top-to-top anchoring.
        BlazeObjectPositioning indicatorPositioning = new BlazeObjectPositioning(startToStart, topToTop);
        BlazeInsets indicatorMargins = new BlazeInsets(new BlazeDp(8), new BlazeDp(8), new BlazeDp(0), new BlazeDp(0));
        BlazeInsets indicatorPadding = new BlazeInsets(new BlazeDp(8), new BlazeDp(3), new BlazeDp(8), new BlazeDp(3));
        // Each indicator state comes from its own create call and is then given its background
        // color and text.
        BlazeWidgetItemStatusIndicatorStateStyle newIndicator = StatusIndicatorDefaults.create();
        newIndicator.setBackgroundColor(newColor);
        newIndicator.setText("NEW");
        BlazeWidgetItemStatusIndicatorStateStyle hiddenIndicator = StatusIndicatorDefaults.create();
        hiddenIndicator.setBackgroundColor(WidgetColors.hiddenColor);
        // The hidden state gets empty text and is made invisible, so it shows nothing even though
        // it has a background color.
        hiddenIndicator.setText("");
        hiddenIndicator.setVisible(false);
        BlazeWidgetItemStatusIndicatorStateStyle livePrimaryIndicator = StatusIndicatorDefaults.create();
        livePrimaryIndicator.setBackgroundColor(livePrimaryColor);
        livePrimaryIndicator.setText("LIVE");
        BlazeWidgetItemStatusIndicatorStateStyle liveSecondaryIndicator = StatusIndicatorDefaults.create();
        liveSecondaryIndicator.setBackgroundColor(liveSecondaryColor);
        liveSecondaryIndicator.setText("LIVE");
        // States are passed as live secondary, live primary, new, hidden; swapping the first two
        // would pair each live state with the other live color.
        BlazeWidgetItemStatusIndicatorStyle statusIndicator = new BlazeWidgetItemStatusIndicatorStyle(
                indicatorPositioning, true, indicatorMargins, indicatorPadding, liveSecondaryIndicator,
                livePrimaryIndicator, newIndicator, hiddenIndicator);

        BlazeObjectPositioning badgePositioning = new BlazeObjectPositioning(startToStart, topToTop);
        BlazeInsets badgePadding = new BlazeInsets(new BlazeDp(6), new BlazeDp(4), new BlazeDp(6), new BlazeDp(4));
        BlazeInsets badgeMargins = new BlazeInsets(new BlazeDp(0), new BlazeDp(0), new BlazeDp(0), new BlazeDp(0));
        // All four badge states come from separate BadgeDefaults.create calls left unchanged, and
        // the style's first flag is false, as for the border style above.
        BlazeWidgetItemBadgeStyle badge = new BlazeWidgetItemBadgeStyle(false, badgePositioning, badgeMargins,
                badgePadding, BadgeDefaults.create(), BadgeDefaults.create(), BadgeDefaults.create(),
                BadgeDefaults.create());

        BlazeInsets itemInsets = new BlazeInsets(new BlazeDp(0), new BlazeDp(0), new BlazeDp(0), new BlazeDp(0));
        Float itemValue = 0.0F;
        BlazeWidgetItemStyle itemStyle = new BlazeWidgetItemStyle(title, statusIndicator, 0, itemInsets,
                new BlazeDp(5), itemValue, image, badge);

        BlazeInsets layoutMargins = new BlazeInsets(new BlazeDp(16), new BlazeDp(0), new BlazeDp(16), new BlazeDp(0));
        // The 0.6666667 item ratio matches the image ratio; the margins are 16dp on the first and
        // third sides and 0 on the others, which the single-item variants replace with zeros.
        return new BlazeWidgetLayout(new BlazeDp(8), new BlazeDp(8), 0.6666667F, layoutMargins, 0, null, true,
                itemStyle);
    }

    /**
     * {@link #createLandscapeLayout()} showing a single item without margins.
     */
    public static BlazeWidgetLayout createSingleLandscapeLayout() {
        BlazeWidgetLayout layout = createLandscapeLayout();
        // Caps the landscape layout at one item and replaces the 16dp margins with zero on every
        // side; all other landscape defaults stay.
        layout.setMaxDisplayItemsCount(1);
        layout.setMargins(new BlazeInsets(new BlazeDp(0), new BlazeDp(0), new BlazeDp(0), new BlazeDp(0)));
        return layout;
    }

    /**
     * {@link #createPortraitLayout()} showing a single item without margins.
     */
    public static BlazeWidgetLayout createSinglePortraitLayout() {
        BlazeWidgetLayout layout = createPortraitLayout();
        // Same single-item changes as the landscape variant, applied to a portrait layout so the
        // item keeps the 2:3 ratio.
        layout.setMaxDisplayItemsCount(1);
        layout.setMargins(new BlazeInsets(new BlazeDp(0), new BlazeDp(0), new BlazeDp(0), new BlazeDp(0)));
        return layout;
    }
}
