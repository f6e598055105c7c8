package app.blaze.internal

import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel

/**
 * Maps a moment to its id in double quotes, so an id of 42 becomes "42".
 */
private object QuotedMomentIdMapper : (MomentsModel) -> String {
        override fun invoke(momentsModel: MomentsModel): String = "\"${momentsModel.id}\""
    }
