package com.ixsafen.blazesdk.shared

import android.app.Application
import android.content.Context
import android.util.Log
import app.blaze.internal.CurrentActivityTracker
import app.blaze.internal.AnalyticsModule
import app.blaze.internal.DismissTarget
import app.blaze.internal.ParallelJobsRunner
import com.ixsafen.blazesdk.database.BlazeDatabase
import com.ixsafen.blazesdk.delegates.BlazeSDKDelegate
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * The stories SDK's root: the app hands it its application, API key and server once at start
 * ([init]); the widgets, players and the session read the settings from here.
 */
object BlazeSDK {

    @get:JvmName("getApplication\$blazesdk_release")
    var application: Application? = null
        private set

    var apiKey: String = ""
        private set

    @get:JvmName("isProd\$blazesdk_release")
    var isProd: Boolean = true
        private set

    /** Base URL of the SDK's API; null keeps the hosts written in BlazeSession. */
    var serverUrl: String? = null
        private set

    var cachingLevel: BlazeCachingLevel = BlazeCachingLevel.DEFAULT

    var doNotTrack: Boolean = false

    var forceLayoutDirection: Int? = null

    var defaultStoryPlayerStyle: BlazeStoryPlayerStyle = BlazeStoryPlayerStyle.base()

    @get:JvmName("defaultMomentsPlayerStyleValue")
    var defaultMomentsPlayerStyle: BlazeMomentsPlayerStyle = BlazeMomentsPlayerStyle.base()

    fun getDefaultMomentsPlayerStyle(): BlazeMomentsPlayerStyle = defaultMomentsPlayerStyle

    @get:JvmName("getSdkDelegate\$blazesdk_release")
    var sdkDelegate: BlazeSDKDelegate? = null

    private var initializationState: Any? = null

    /** Sends the recorded analytics events (tracked and do-not-track) to the audit service every [AnalyticsModule.FLUSH_INTERVAL_SECONDS]. */
    private var analyticsUpload: Job? = null

    /** Every failure the SDK catches ends here: it is logged, never thrown to the app. */
    @get:JvmName("getGlobalThrowableCatcher\$blazesdk_release")
    val globalThrowableCatcher: (Throwable, String?) -> Unit = { throwable, message ->
        Log.e("BlazeSDK", message ?: throwable.message ?: throwable.javaClass.simpleName, throwable)
    }

    /** Asks an open player to close; the player activities collect it. */
    val dismissPlayerEventFlow = MutableSharedFlow<DismissTarget>(extraBufferCapacity = 1)

    @get:JvmName("getCurrActivityOrApplicationContext\$blazesdk_release")
    val currActivityOrApplicationContext: Context?
        get() = CurrentActivityTracker.getCurrentActivity() ?: application

    fun getApplication(): Application? = application

    fun getGlobalThrowableCatcher(): (Throwable, String?) -> Unit = globalThrowableCatcher

    /**
     * Sets the SDK up for the app: its application, API key and environment. [serverUrl], when
     * given, is the base URL the SDK calls instead of its production or UAT host.
     */
    @JvmOverloads
    fun init(application: Application, apiKey: String, isProd: Boolean = true, serverUrl: String? = null) {
        this.application = application
        this.apiKey = apiKey
        this.isProd = isProd
        this.serverUrl = serverUrl
        BlazeDatabase.init(application)
        application.unregisterActivityLifecycleCallbacks(CurrentActivityTracker)
        application.registerActivityLifecycleCallbacks(CurrentActivityTracker)
        analyticsUpload?.cancel()
        val reportFailure = CoroutineExceptionHandler { _, throwable -> globalThrowableCatcher(throwable, null) }
        analyticsUpload = CoroutineScope(SupervisorJob() + Dispatchers.IO + reportFailure).launch {
            // Each round waits the interval, then sends the tracked queue and the do-not-track queue side by side.
            val uploads = ParallelJobsRunner(AnalyticsModule.FLUSH_INTERVAL_SECONDS * 1000)
            while (true) supervisorScope { with(uploads) { run() } }
        }
    }

    internal fun setSdkInitializationState(state: Any?) {
        initializationState = state
    }

    fun dismissStoriesPlayer() {
        dismissPlayerEventFlow.tryEmit(DismissTarget.DISMISS_STORIES_PLAYER)
    }

    fun dismissMomentsPlayer() {
        dismissPlayerEventFlow.tryEmit(DismissTarget.DISMISS_MOMENTS_PLAYER)
    }
}
