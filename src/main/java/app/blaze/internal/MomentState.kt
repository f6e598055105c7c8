/*
 * Story action holding one moment; toString prints it as Moment(moment=...) instead of the class
 * name.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel

data class MomentState(
    val moment: MomentsModel,
) : StoryAction() {

    override fun toString(): String {
        return "Moment(moment=$moment)"
    }
}
