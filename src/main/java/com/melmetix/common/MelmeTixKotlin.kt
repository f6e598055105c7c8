/*
 * Serves as an SDK entry point that owns three coroutine scopes sharing one supervisor job, a
 * configuration fetched once and parsed, a list of sessions, and an access-token delegate backed
 * by the data store. Building an instance registers a console logger bridge and launches profile
 * loading in the scope whose handler reports failures to the error delegate. close() drops the
 * token delegate, calls destroyProfile, cancels the scopes and then destroys and clears every
 * registered session.
 */
package com.melmetix.common

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.utils.BaseSession
import com.melmetix.engagementsdk.AnalyticsService
import com.melmetix.engagementsdk.MockAnalyticsService
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkClientConfig
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.CoreEpochTime
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.SDKLoggerBridge
import com.melmetix.utils.log
import com.melmetix.utils.registerLoggerBridge
import com.melmetix.utils.suspendLazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class MelmeTixKotlin(
    clientId: String,
    val errorDelegate: ErrorDelegate? = null,
    originURL: String = "https://cdn.example",
    val dataStoreDelegate: DataStoreDelegate = DataStoreDelegateKotlinImpl(),
    internal var accessTokenDelegate: AccessTokenDelegate? = object : AccessTokenDelegate {
        override fun getAccessToken(): String? = dataStoreDelegate.accessToken

        /**
         * A null token is ignored, so passing null never clears a token already in the data store.
         */
        override fun storeAccessToken(accessToken: String?) {
            if (accessToken != null) {
                dataStoreDelegate.accessToken = accessToken
            }
        }
    },
    userAgent: String = "MelmeTixKotlin/2.96.7",
    networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
    sdkDispatcher: CoroutineDispatcher = Dispatchers.Default,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    val networkClient: NetworkApiClient = NetworkApiClient.getInstance(
        NetworkClientConfig(userAgent),
        networkDispatcher,
    ),
) : IMelmeTixKotlin {
    // The configuration request goes to this base plus "applications/" and the client id.
    val baseUrl = "$originURL/api/v1/"
    // All three scopes share this job, so cancelling it stops work in every scope, while the
    // supervisor keeps one failed child from cancelling its siblings.
    private val sdkJob = SupervisorJob()
    // Only sdkWithErrorHandlerScope carries this handler, so uncaught failures in sdkScope or
    // uiScope never reach errorDelegate; a throwable without a message is reported as a fixed
    // text.
    private val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        log(MelmeTixKotlin::class.java, LogLevel.Error) { throwable }
        errorDelegate?.onError(throwable.message ?: "Unknown Error has occurred")
    }
    val sdkScope: CoroutineScope = CoroutineScope(sdkDispatcher + sdkJob)
    private val sdkWithErrorHandlerScope: CoroutineScope = CoroutineScope(sdkDispatcher + sdkJob + handler)
    val uiScope = CoroutineScope(mainDispatcher + sdkJob)
    var rewardTypeFlow: MutableStateFlow<String> = MutableStateFlow("none")
    override var analyticService: AnalyticsService = MockAnalyticsService(dataStoreDelegate = dataStoreDelegate)

    // Sessions added here are destroyed and removed when close() runs.
    val baseSessionList = arrayListOf<BaseSession>()

    fun addSession(session: BaseSession) {
        baseSessionList.add(session)
    }

    // Fetches the application configuration once and parses it on the default dispatcher
    val sdkConfigurationOnce: Once<SdkConfiguration> = suspendLazy {
        val networkResult = networkClient.get("${baseUrl}applications/$clientId")
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
        withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "Type: ${SdkConfiguration::class} , network Result: $networkResult "
            }
            when (networkResult) {
                is NetworkResult.Success -> {
                    // An empty body is parsed as "{}", giving a configuration object with default
                    // fields instead of null.
                    val json = networkResult.data.ifEmpty { "{}" }
                    gson.fromJson<SdkConfiguration>(json, object : TypeToken<SdkConfiguration>() {}.type)
                }

                is NetworkResult.Error -> {
                    // An HTTP error with no body gets a generic message; network and unknown
                    // errors rethrow their own exception, which reaches whoever awaits the value.
                    throw when (networkResult) {
                        is NetworkResult.Error.HttpError -> MelmeTixException(
                            networkResult.errorBody ?: "Some Error has Occurred",
                        )

                        is NetworkResult.Error.NetworkError -> networkResult.exception
                        is NetworkResult.Error.UnknownError -> networkResult.exception
                    }
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }

    interface TimecodeGetterCore {
        val timecode: CoreEpochTime
    }

    override fun close() {
        accessTokenDelegate = null
        destroyProfile()
        log(MelmeTixKotlin::class.java, LogLevel.Debug) { "closing SDK" }
        // The later cancel calls on each scope act on the same job this line already cancels.
        sdkJob.cancel()
        sdkWithErrorHandlerScope.cancel()
        sdkScope.cancel()
        uiScope.cancel()
        // Sessions are destroyed only after the scopes are cancelled, so no SDK coroutine is still
        // running in them here.
        baseSessionList.forEach {
            it.destroy()
        }
        baseSessionList.clear()
    }

    init {
        // Logged messages go to standard output, and any throwable passed with them has its stack
        // trace printed.
        registerLoggerBridge(
            SDKLoggerBridge(
                { _, _, message, throwable ->
                    println(message)
                    throwable.printStackTrace()
                },
                { _, _, message ->
                    println(message)
                },
            ),
        )

        // This runs after the property initializers above, so the scope and handler exist; a
        // failure in profile loading is routed through the handler to errorDelegate.
        sdkWithErrorHandlerScope.launch {
            log(CoroutineScope::class.java, LogLevel.Debug) { "Initializing SDK" }
            profile().currentProfileOnce.invoke()
        }
    }
}
