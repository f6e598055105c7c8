/*
 * Builds a main-thread coroutine dispatcher once, when the object is first initialized. It gets an
 * asynchronous Handler for the main Looper through reflection and wraps it in a HandlerContext.
 */
package app.mainhandler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlin.Result

public object ChoreographerCompat {
    @JvmField
    public val NONE: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    @VisibleForTesting
    public fun createAsyncHandler(looper: Looper): Handler {
        // Handler.createAsync is static, so invoke takes null as its receiver. If the method is
        // missing, reflection throws, and the init block catches this.
        val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
        return handler as Handler
    }

    init {
        // The main-thread dispatcher is built eagerly; a failure leaves it null.
        val result: Any = try {
            HandlerContext(createAsyncHandler(Looper.getMainLooper()))
        } catch (e: Throwable) {
            Result.failure<HandlerContext>(e)
        }

        val mainDispatcher = result as? HandlerDispatcher
    }
}
