/*
 * Implements the widget client operations. Each public method hands a suspend block to
 * safeCallBack, and that block receives a pair holding the current profile and the SDK
 * configuration. Create calls post the serialized request to a URL for that widget kind, taken
 * from the configuration. Delete, publish and option updates first fetch the widget to learn the
 * URL to act on, then send a DELETE, PUT or PATCH. Listing also rebuilds the interaction
 * repository and loads the profile's interactions before filtering the results by kind. Missing
 * widgets, URLs or options are reported by throwing MelmeTixException.
 */
package com.melmetix.widget

import com.melmetix.BaseClient
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.WidgetsRequestParameters
import com.melmetix.engagementsdk.getWidgetDetailUrl
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.widget.WidgetType
import com.melmetix.engagementsdk.widget.data.models.PublishedWidgetListResponse
import com.melmetix.engagementsdk.widget.data.respository.WidgetInteractionRepository
import com.melmetix.engagementsdk.widget.model.Option
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Internal implementation of [MelmeTixWidgetClient].
 */
internal class InternalMelmeTixWidgetClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    private val networkApiClient: NetworkApiClient
) : BaseClient(
    configurationOnce, currentProfileOnce, sdkScope, uiScope
), MelmeTixWidgetClient {
    /**
     * Holds the most recent published list response. Every buildWidgetList call overwrites it,
     * with null if processResult yields null.
     */
    private var publishedWidgetListResponse: PublishedWidgetListResponse? = null
    /**
     * Inside this class only buildWidgetList assigns it, so reading it before the first listing
     * call fails as an uninitialized lateinit property. Each listing call replaces it with a new
     * instance bound to that call's programId.
     */
    lateinit var widgetInteractionRepository: WidgetInteractionRepository

    override fun getWidgets(
        programId: String,
        parameters: WidgetsRequestParameters?,
        melmeTixCallback: MelmeTixCallback<List<Resource>>
    ) {
        // The pair is ignored here. The URL and extra query parameters both come from the nullable
        // parameters object, and the list request carries no access token.
        safeCallBack(melmeTixCallback) { _ ->
            buildWidgetList(
                programId, parameters.buildUrl(), parameters.getAdditionalQueryParams()
            )
        }
    }

    override fun getWidget(
        request: GetWidgetRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        // Reads a single widget through getWidgetDetails, using the profile's access token and a
        // detail URL built from the configuration with the request's id and type.
        safeCallBack(melmeTixCallback) { pair ->
            getWidgetDetails(
                pair,
                request
            )
        }
    }

    override fun deleteWidget(
        request: DeleteWidgetRequest,
        melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>
    ) {
        // The callback-based getWidget is bridged into this coroutine. A null resource fails with
        // MelmeTixException, and a null error becomes an empty message. Deleting therefore costs a
        // detail fetch and then a DELETE on the widget's own url.
        safeCallBack(melmeTixCallback) { pair ->
            val widget = suspendCoroutine<Resource> { cont ->
                getWidget(
                    GetWidgetRequest(
                        request.id,
                        request.type
                    )
                ) { resource, error ->
                    if (resource != null) {
                        cont.resume(resource)
                    } else {
                        cont.resumeWithException(MelmeTixException(error ?: ""))
                    }
                }
            }
            // The DELETE goes to the URL the fetched widget reports about itself, not to one built
            // from the configuration.
            val deleteURL = widget.url
            val networkResult = networkApiClient.delete(
                url = deleteURL,
                accessToken = pair.first.accessToken
            )
            networkResult.processResult<MelmeTixEmptyResponse>()
        }
    }

    override fun createAlert(
        request: CreateAlertRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        // All create methods follow this pattern: they pick the endpoint for their kind from the
        // configuration and pass the request to createWidget, which posts it as JSON with the
        // profile's token.
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.alertsUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun createTextPoll(
        request: CreateTextPollRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.textPollUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun createImagePoll(
        request: CreateImagePollRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.imagePollUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun createTextQuiz(
        request: CreateTextQuizRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.textQuizUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun createImageQuiz(
        request: CreateImageQuizRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.imageQuizUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun createImageNumberPrediction(
        request: CreateImageNumberPredictionRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.imageNumberPredictionUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun createTextPrediction(
        request: CreateTextPredictionRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.textPredictionUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun createImagePrediction(
        request: CreateImagePredictionRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.imagePredictionUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun createRichPost(
        request: CreateRichPostRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.richPostsUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun createTextAsk(
        request: CreateTextAskRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.textAskUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun createImageNumberPredictionFollowUp(
        request: CreateImageNumberPredictionFollowUpRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        // Unlike createPredictionFollowUpWidget, this posts straight to a configured endpoint
        // without fetching any existing widget first.
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.imageNumberPredictionFollowUpsUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    override fun publishWidget(
        request: PublishWidgetRequest,
        melmeTixCallback: MelmeTixCallback<PublishWidgetResponse>
    ) {
        // Fetches through the public getWidget callback and bridges it into this coroutine, so the
        // detail request runs in its own safeCallBack before the PUT is sent.
        safeCallBack(melmeTixCallback) { pair ->
            val widget = suspendCoroutine<Resource> { cont ->
                getWidget(
                    GetWidgetRequest(
                        request.id,
                        request.type
                    )
                ) { resource, error ->
                    if (resource != null) {
                        cont.resume(resource)
                    } else {
                        cont.resumeWithException(MelmeTixException(error ?: ""))
                    }
                }
            }
            // Publishing goes to the widget's own schedule URL. If the fetched widget has none,
            // the exception is thrown after the detail fetch and before any PUT.
            val scheduleUrl = widget.scheduleUrl
            val networkResult = if (scheduleUrl != null) {
                // The whole publish request object is serialized as the PUT body.
                networkApiClient.put(
                    url = scheduleUrl,
                    accessToken = pair.first.accessToken,
                    jsonData = request.toJsonString()
                )
            } else throw MelmeTixException("No Schedule Url")
            networkResult.processResult<PublishWidgetResponse>()
        }
    }

    override fun createPredictionFollowUpWidget(
        request: CreatePredictionFollowUpWidgetRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        // This method calls getWidgetDetails directly rather than the callback-based getWidget, so
        // no nested safeCallBack is involved.
        safeCallBack(melmeTixCallback) { pair ->
            val widget = getWidgetDetails(
                pair,

                GetWidgetRequest(
                    request.widgetId,
                    request.widgetType
                )
            )
            // Checked before the widget type, so a widget without a follow-up URL fails here even
            // when its type is valid.
            val followUpUrl = (widget.followUpUrl) ?: throw MelmeTixException("No Follow up url found")
            // Only text and image predictions are accepted. Any other type still costs the detail
            // GET above, then throws before anything is posted.
            val predictionKey = when (request.widgetType) {
                WidgetType.TEXT_PREDICTION -> "text_prediction_id"
                WidgetType.IMAGE_PREDICTION -> "image_prediction_id"
                else -> {
                    throw MelmeTixException("Widget Type Incorrect")
                }
            }
            // For TEXT_PREDICTION with widgetId "w1" and correctOptionId "o2", the body is
            // {"text_prediction_id":"w1","correct_option_id":"o2"}. The widget id doubles as the
            // prediction id.
            val networkResult = networkApiClient.post(
                url = followUpUrl,
                jsonData = mapOf(
                    predictionKey to request.widgetId,
                    "correct_option_id" to request.correctOptionId
                ).toJsonString(),
                accessToken = pair.first.accessToken
            )
            networkResult.processResult<Resource>() ?: throw MelmeTixException("No Follow up url found")
        }
    }

    override fun updateImagePredictionOption(
        request: UpdateImagePredictionOptions,
        melmeTixCallback: MelmeTixCallback<Option>
    ) {
        // Delegates with a fixed IMAGE_PREDICTION type. The text variant below differs only in the
        // type it passes.
        safeCallBack(melmeTixCallback) { pair ->
            updatePredictionFollowUp(
                predictionId = request.predictionId,
                widgetType = WidgetType.IMAGE_PREDICTION,
                optionId = request.optionId,
                rewardItemId = request.rewardItemId,
                isCorrect = request.isCorrect,
                rewardItemAmount = request.rewardItemAmount,
                accessToken = pair.first.accessToken
            )
        }
    }

    override fun updateTextPredictionOption(
        request: UpdateTextPredictionOptions,
        melmeTixCallback: MelmeTixCallback<Option>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            updatePredictionFollowUp(
                predictionId = request.predictionId,
                widgetType = WidgetType.TEXT_PREDICTION,
                optionId = request.optionId,
                rewardItemId = request.rewardItemId,
                isCorrect = request.isCorrect,
                rewardItemAmount = request.rewardItemAmount,
                accessToken = pair.first.accessToken
            )
        }
    }

    override fun updateImageNumberPredictionOption(
        request: UpdateImageNumberPredictionOptionRequest,
        melmeTixCallback: MelmeTixCallback<Option>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val widget = getWidgetDetails(
                pair,
                GetWidgetRequest(
                    request.imageNumberPredictionId,
                    WidgetType.IMAGE_NUMBER_PREDICTION
                )
            )
            // Options are matched by id. A widget with no options list, or no option with that id,
            // fails before any PATCH is sent.
            val option = widget.options?.firstOrNull { data -> data.id == request.optionId }
                ?: throw MelmeTixException("No Prediction Option Url")
            // The PATCH body is the full existing option with only correctNumber replaced, sent to
            // that option's own URL.
            val networkResult = networkApiClient.patch(
                url = option.url,
                jsonData = option.copy(
                    correctNumber = request.correctNumber
                ).toJsonString(),
                accessToken = pair.first.accessToken
            )
            networkResult.processResult<Option>()
        }
    }

    /**
     * Follows the same create pattern as the other widget kinds, using the configuration's cheer
     * meter endpoint.
     */
    override fun createCheerMeter(
        request: CreateCheerMeterRequest,
        melmeTixCallback: MelmeTixCallback<Resource>
    ) {
        safeCallBack(melmeTixCallback) { pair ->
            val url = pair.second.cheerMeterUrl
            createWidget(request, url, pair.first.accessToken)
        }
    }

    internal suspend fun buildWidgetList(
        programId: String,
        url: String,
        params: List<Pair<String, String>> = listOf()
    ): List<Resource> {
        // Only the URL and params reach the GET. The params are the additional query pairs that
        // getWidgets collects, and the list defaults to empty.
        val networkResult = networkApiClient.get(url = url, params = params)

        val response = networkResult.processResult<PublishedWidgetListResponse>()
        publishedWidgetListResponse = response
        // The repository is rebuilt before the null check below, so it is replaced even when the
        // response is null or has no results.
        widgetInteractionRepository =
            WidgetInteractionRepository(
                programId,
                currentProfileOnce,
                configurationOnce,
                networkApiClient
            )
        response?.let { data ->
            val results = data.results
            // Null or empty results return early. In that case no profile lookup and no
            // interaction fetch take place.
            if (results.isNullOrEmpty()) return emptyList()
            // Resolves the current profile, whose id fills the interaction URL template and whose
            // token goes with the interaction request.
            val currentProfile = currentProfileOnce.invoke()
            // The "{profile_id}" placeholder in the response's template is replaced by the current
            // profile id, so a profile with id p7 gets p7 in that position. A missing template
            // falls back to an empty string.
            widgetInteractionRepository
                .fetchAndStoreWidgetInteractions(
                    if (response != null)
                        response?.widgetInteractionsUrlTemplate?.replace(
                            "{profile_id}",
                            currentProfile.id
                        ) ?: ""
                    else "",
                    accessToken = currentProfile.accessToken

                )

            // Keep only widgets whose kind maps to a known widget type
            return response?.results?.filter {
                // Each kind is turned into an event name before lookup. Kinds ending with
                // "follow-up" get "-updated" and all others get "-created", so "text-poll" is
                // checked as "text-poll-created". Any widget whose name maps to no WidgetType is
                // dropped from the list.
                WidgetType.fromString(
                    if (it.kind.endsWith("follow-up")) it.kind + "-updated" else it.kind + "-created"
                ) != null
            } ?: emptyList()
        }
        // Reached only when processResult yields no list response at all.
        return listOf()
    }

    /**
     * The request is typed as Any, and every create method shares this single POST path. Its
     * endpoint and serialized payload alone decide which kind of widget is created.
     */
    private suspend fun createWidget(request: Any, url: String, accessToken: String): Resource {
        val networkResult = networkApiClient.post(
            url = url,
            jsonData = request.toJsonString(),
            accessToken = accessToken
        )
        return networkResult.processResult<Resource>()
    }

    /**
     * Shared detail fetch. The URL comes from the configuration's getWidgetDetailUrl with the id
     * and type, and the profile's access token is attached.
     */
    internal suspend fun getWidgetDetails(
        pair: Pair<MelmeTixProfile, SdkConfiguration>,
        request: GetWidgetRequest
    ): Resource {
        val networkResult = networkApiClient.get(
            url = pair.second.getWidgetDetailUrl(
                request.id,
                request.type
            ),
            accessToken = pair.first.accessToken
        )
        return networkResult.processResult<Resource>()
    }

    /**
     * Shared by the text and image prediction option updates. It fetches the prediction, finds the
     * option by id, and PATCHes that option's URL with the new correctness and reward fields.
     */
    private suspend fun updatePredictionFollowUp(
        predictionId: String,
        widgetType: WidgetType?,
        optionId: String,
        rewardItemId: String,
        isCorrect: Boolean?,
        rewardItemAmount: Double?,
        accessToken: String
    ): Option {
        // Goes through the public getWidget callback and resumes this coroutine with the resource.
        // A missing resource resumes with MelmeTixException carrying the error text, or an empty
        // message when none is given.
        val widget = suspendCoroutine<Resource> { cont ->
            getWidget(
                GetWidgetRequest(
                    predictionId,
                    widgetType
                )
            ) { resource, error ->
                if (resource != null) {
                    cont.resume(resource)
                } else {
                    cont.resumeWithException(MelmeTixException(error ?: ""))
                }
            }
        }

        // Yields null both when the widget has no options list and when no option matches
        // optionId. Either case throws below without any network call.
        val option = widget.options?.firstOrNull { data -> data.id == optionId }
        val networkResult = if (option != null) {
            // copy keeps every other field of the option. isCorrect, rewardItemId and
            // rewardItemAmount are always replaced, so a null isCorrect or rewardItemAmount
            // overwrites the option's current value in the body.
            networkApiClient.patch(
                url = option.url,
                jsonData = option.copy(
                    isCorrect = isCorrect,
                    rewardItemId = rewardItemId,
                    rewardItemAmount = rewardItemAmount
                ).toJsonString(),
                accessToken = accessToken
            )
        } else throw MelmeTixException(
            "No Prediction Option Url"
        )
        return networkResult.processResult<Option>() ?: throw MelmeTixException("No Prediction Option Url")
    }
}
