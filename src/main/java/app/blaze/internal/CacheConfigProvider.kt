package app.blaze.internal

import android.content.Context

/**
 * Configures a cache under the context's cache directory.
 */
private class CacheConfigProvider(
    private val context: Context,
) {
    /**
     * Each call builds a fresh config under the app cache directory, with percentage fixed at
     * 0.04.
     */
    operator fun invoke(): Any? {
        val builder = n.a_2.a_3()
        val directory = lt.d.D(context.cacheDir)
        fx.e0_2.e
        builder.a = fx.e0_2.a_2.b(directory)
        builder.c = percentage
        return builder.a()
    }

    companion object {
        private const val percentage = 0.04
    }
}
