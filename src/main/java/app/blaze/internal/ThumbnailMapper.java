/*
 * Converts a thumbnail transfer object, which may be null, into a thumbnail model holding a
 * rendition and a thumbnail layout type. Every missing piece gets a fallback instead of failing,
 * so the result is never null.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.shared.models.shared_models.RenditionsDto;
import com.ixsafen.blazesdk.features.shared.models.shared_models.ThumbnailDto;
import com.ixsafen.blazesdk.features.shared.models.shared_models.ThumbnailModelTypeDto;
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageStyle;

public abstract class ThumbnailMapper {

    public static final ThumbnailModel mapThumbnail(ThumbnailDto thumbnail) {
        RenditionsDto renditionsDto;
        BlazeWidgetItemImageStyle.BlazeThumbnailType blazeThumbnailType;
        String str;
        ThumbnailModelTypeDto thumbnailType = null;
        if (thumbnail != null) {
            renditionsDto = thumbnail.getRendition();
        } else {
            renditionsDto = null;
        }
        // A missing thumbnail, rendition or URL all give an empty URL; bit rate and file size stay
        // null when the rendition is missing.
        if (renditionsDto == null || (str = renditionsDto.getUrl()) == null) {
            str = "";
        }
        Float bitRate = renditionsDto != null ? renditionsDto.getBitRate() : null;
        Float fileSize = renditionsDto != null ? renditionsDto.getFileSize() : null;
        RenditionModel rendition = new RenditionModel(str, bitRate, fileSize);
        if (thumbnail != null) {
            thumbnailType = thumbnail.getType();
        }
        // The type becomes a case number through an ordinal table; a null type becomes -1.
        int i = thumbnailType == null ? -1 : ThumbnailTypeMappings.$SwitchMap$com$blaze$blazesdk$features$shared$models$shared_models$ThumbnailModelTypeDto[thumbnailType.ordinal()];
        // Case numbers 2 to 5 pick SQUARE_ICON, CUSTOM, GIF and ANIMATED_THUMBNAIL_POSTER; any
        // other number, including -1, picks VERTICAL_TWO_BY_THREE. For example case 4 passes the
        // first two tests and lands on GIF.
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        blazeThumbnailType = BlazeWidgetItemImageStyle.BlazeThumbnailType.VERTICAL_TWO_BY_THREE;
                    } else {
                        blazeThumbnailType = BlazeWidgetItemImageStyle.BlazeThumbnailType.ANIMATED_THUMBNAIL_POSTER;
                    }
                } else {
                    blazeThumbnailType = BlazeWidgetItemImageStyle.BlazeThumbnailType.GIF;
                }
            } else {
                blazeThumbnailType = BlazeWidgetItemImageStyle.BlazeThumbnailType.CUSTOM;
            }
        } else {
            blazeThumbnailType = BlazeWidgetItemImageStyle.BlazeThumbnailType.SQUARE_ICON;
        }
        return new ThumbnailModel(rendition, blazeThumbnailType);
    }
}
