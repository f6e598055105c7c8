/*
 * Turns a possibly null CtaDto into a CtaModel and gives every absent field a default, so the
 * model never holds null. A null DTO yields type UNKNOWN, empty text and url, and the default
 * colours.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.shared.models.shared_models.CtaDto;
import com.ixsafen.blazesdk.features.shared.models.shared_models.CtaTypeDto;
import com.ixsafen.blazesdk.features.shared.models.ui_shared.BlazeLinkActionHandleType;

public abstract class CtaMapper {
    public static final CtaModel toCtaModel(CtaDto ctaDto) {
        BlazeLinkActionHandleType.Companion companion = BlazeLinkActionHandleType.Companion;
        CtaTypeDto type = ctaDto != null ? ctaDto.getType() : null;
        // The type's string value, or null, goes to typeFromString, and a null lookup result falls
        // back to UNKNOWN.
        BlazeLinkActionHandleType typeFromString = companion.typeFromString(type != null ? type.getValue() : null);
        BlazeLinkActionHandleType blazeLinkActionHandleType = typeFromString == null ? BlazeLinkActionHandleType.UNKNOWN : typeFromString;
        String text = ctaDto != null ? ctaDto.getText() : null;
        if (text == null) {
            text = "";
        }
        String url = ctaDto != null ? ctaDto.getUrl() : null;
        if (url == null) {
            url = "";
        }
        String backgroundColor = ctaDto != null ? ctaDto.getBackgroundColor() : null;
        if (backgroundColor == null) {
            // The colour defaults "#FFFFFF" and "#000000" apply only when the DTO or its field is
            // null. An empty string is kept as given.
            backgroundColor = "#FFFFFF";
        }
        String textColor = ctaDto != null ? ctaDto.getTextColor() : null;
        if (textColor == null) {
            textColor = "#000000";
        }
        return new CtaModel(blazeLinkActionHandleType, text, url, backgroundColor, textColor);
    }
}
