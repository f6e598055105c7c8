/*
 * Implements the framework media-route callback with every override left empty, so an instance
 * ignores each route event it receives: added, changed, grouped, removed, selected, ungrouped,
 * unselected and volume changes.
 */
package app.blaze.internal

import android.media.MediaRouter

/**
 * The framework callback declares these methods abstract, so each one must be overridden before
 * this class can be instantiated. To react to an event, fill in the matching body.
 */
internal class MediaRouteCallback : MediaRouter.Callback() {
    override fun onRouteAdded(router: MediaRouter, info: MediaRouter.RouteInfo) {}
    override fun onRouteChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {}
    override fun onRouteGrouped(
        router: MediaRouter,
        info: MediaRouter.RouteInfo,
        group: MediaRouter.RouteGroup,
        index: Int,
    ) {
    }

    override fun onRouteRemoved(router: MediaRouter, info: MediaRouter.RouteInfo) {}
    override fun onRouteSelected(router: MediaRouter, type: Int, info: MediaRouter.RouteInfo) {}
    override fun onRouteUngrouped(
        router: MediaRouter,
        info: MediaRouter.RouteInfo,
        group: MediaRouter.RouteGroup,
    ) {
    }

    override fun onRouteUnselected(
        router: MediaRouter,
        type: Int,
        info: MediaRouter.RouteInfo,
    ) {
    }

    override fun onRouteVolumeChanged(
        router: MediaRouter,
        info: MediaRouter.RouteInfo,
    ) {
    }
}
