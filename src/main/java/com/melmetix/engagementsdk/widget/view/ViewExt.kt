/*
 * Small view helpers that toggle clipping up a view's ancestors, look up a color, return screen
 * coordinates as a Point and load a circle-cropped image with Glide.
 */
package com.melmetix.engagementsdk.widget.view

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Extension [View] function to set clipChildren and clipToPadding for current view and parent views.
 */

internal fun View.clipParents(clip: Boolean) {
    var viewParent = this
    if (viewParent is ViewGroup) {
        viewParent.clipChildren = clip
        viewParent.clipToPadding = clip
    }
    // The walk stops at the first parent that is not a ViewGroup.
    while (viewParent.parent != null && viewParent.parent is ViewGroup) {
        viewParent = viewParent.parent as ViewGroup
        (viewParent as ViewGroup).clipChildren = clip
        (viewParent as ViewGroup).clipToPadding = clip
    }
}

internal fun Context.getColorCompat(@ColorRes id: Int) = getColor(id)

fun View.getLocationOnScreen(): Point {
    val location = IntArray(2)
    // The array receives x at index 0 and y at index 1.
    this.getLocationOnScreen(location)
    return Point(location[0], location[1])
}

internal fun ImageView.loadImage(url: String, size: Int) {
    // The application context keeps the load independent of any Activity lifecycle, and override
    // scales the image to size by size before CircleCrop.
    Glide.with(context.applicationContext)
        .load(url)
        .apply(
            RequestOptions()
                .override(size, size)
                .transform(
                    CircleCrop()
                )
        )
        .into(this)
}
