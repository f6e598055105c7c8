package app.blaze.internal

import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel

/**
 * Selects the key of a moments model.
 */
internal object MomentsKeySelector : (MomentsModel) -> Any? by MomentsModel::key
