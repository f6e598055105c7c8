package cache

import android.graphics.Bitmap

/** The avatar the fan last uploaded from this device, kept for the process's life. */
var cachedProfileBitmap: Bitmap? = null
