package app.blaze.views

import com.ixsafen.blazesdk.custom_views.BlazeRecyclerView

/** Stops the rail where it is, so it does not scroll on behind the player that opens. */
internal fun BlazeRecyclerView.prepareForPlayerLaunch() {
    stopScroll()
}
