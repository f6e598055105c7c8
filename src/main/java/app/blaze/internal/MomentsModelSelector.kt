/*
 * Selector function that maps a moments model to its selection key.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel

internal object MomentsModelSelector : (MomentsModel) -> Any? {

    override fun invoke(model: MomentsModel) = model.selectionKey
}
