/*
 * Gives how many bytes a bitmap uses. A recycled bitmap is refused, and if the allocation size
 * can't be read the size is estimated instead.
 */
package app.mapper

import android.graphics.Bitmap

object BitmapUtils {
    @JvmStatic
    fun getByteCount(bitmap: Bitmap) = when{
        bitmap.isRecycled -> throw IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap +
                " [" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config)
        else -> try {
            bitmap.allocationByteCount
        } catch (e: Exception) {
            // Estimate from the pixel count and the bytes used per pixel by the config
            bitmap.width * bitmap.height * when (bitmap.config) {
                Bitmap.Config.ALPHA_8 -> 1
                // For example, a 100 x 50 RGB_565 bitmap is estimated at 100 * 50 * 2 = 10000
                // bytes. Configs not listed, including a null config, count as 4 bytes.
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                Bitmap.Config.RGBA_F16 -> 8
                else -> 4
            }
        }
    }
}
