/*
 * Declares the contract for a widget client: fetching widgets, creating each widget kind,
 * deleting, publishing and updating prediction options. Every operation takes one request value
 * and reports through a callback. That callback receives a nullable result and a nullable error
 * string, so callers must check both instead of relying on a return value. Create methods report a
 * Resource, option updates an Option, publishing a PublishWidgetResponse and deletion an empty
 * response.
 */
package com.melmetix.widget

import com.melmetix.engagementsdk.WidgetsRequestParameters
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.widget.model.Option
import com.melmetix.engagementsdk.widget.model.Resource

/**
 * Interface for the Widget Api library.
 **/
interface MelmeTixWidgetClient {


    // <editor-fold desc="Get Widget">

    fun getWidget(
        request: GetWidgetRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    /**
     * Unlike getWidget, this takes a page URL plus optional parameters (null is allowed) instead
     * of a request object, and reports a list of Resource rather than a single one.
     */
    fun getWidgets(
        pageUrl: String,
        parameters: WidgetsRequestParameters?,
        callback: (result: List<Resource>?, error: String?) -> Unit
    )

    // </editor-fold>

    //<editor-fold desc="Create Widget">

    fun createTextPoll(
        request: CreateTextPollRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    fun createTextPrediction(
        request: CreateTextPredictionRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    /**
     * Options of an image number prediction are changed later through
     * updateImageNumberPredictionOption, whose request carries a correct number instead of a
     * correct flag.
     */
    fun createImageNumberPrediction(
        request: CreateImageNumberPredictionRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    fun createTextQuiz(
        request: CreateTextQuizRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    fun createImageQuiz(
        request: CreateImageQuizRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    fun createTextAsk(
        request: CreateTextAskRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    fun createImagePrediction(
        request: CreateImagePredictionRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    fun createImagePoll(
        request: CreateImagePollRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    fun createAlert(
        request: CreateAlertRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    fun createCheerMeter(
        request: CreateCheerMeterRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    fun createRichPost(
        request: CreateRichPostRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    /**
     * Follow-up creation uses the same pattern as the other create methods, with its own request
     * type, and reports a Resource.
     */
    fun createImageNumberPredictionFollowUp(
        request: CreateImageNumberPredictionFollowUpRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    fun createPredictionFollowUpWidget(
        request: CreatePredictionFollowUpWidgetRequest,
        callback: (result: Resource?, error: String?) -> Unit
    )

    // </editor-fold>

    //<editor-fold desc="Delete Widget">

    fun deleteWidget(
        request: DeleteWidgetRequest,
        callback: (result: MelmeTixEmptyResponse?, error: String?) -> Unit
    )

    // </editor-fold>

    //<editor-fold desc="Publish Widget">

    fun publishWidget(
        request: PublishWidgetRequest,
        callback: (result: PublishWidgetResponse?, error: String?) -> Unit
    )

    //</editor-fold>

    //<editor-fold desc="Update Prediction Options">

    fun updateTextPredictionOption(
        request: UpdateTextPredictionOptions,
        callback: (result: Option?, error: String?) -> Unit
    )

    /**
     * Text and image prediction option updates take requests with identical fields, including a
     * nullable isCorrect flag, and the callback receives an Option.
     */
    fun updateImagePredictionOption(
        request: UpdateImagePredictionOptions,
        callback: (result: Option?, error: String?) -> Unit
    )

    fun updateImageNumberPredictionOption(
        request: UpdateImageNumberPredictionOptionRequest,
        callback: (result: Option?, error: String?) -> Unit
    )

    //</editor-fold>
}
