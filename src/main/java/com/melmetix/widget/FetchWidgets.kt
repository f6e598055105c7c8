/*
 * Fetches a program's widget list: it validates the program id, loads program data through a
 * ProgramRepository built from the current profile and network client, then turns the optional
 * request parameters into query pairs for buildWidgetList. An invalid id or a missing widgets URL
 * ends in a MelmeTixException instead of a list.
 */
package com.melmetix.widget

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.utils.validateUuid
import com.melmetix.engagementsdk.WidgetsRequestParameters
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.repository.ProgramRepository
import com.melmetix.utils.MelmeTixException

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun InternalMelmeTixWidgetClient.fetchWidgets(
    programId: String,
    requestParams: WidgetsRequestParameters?,
    sdkConfiguration: SdkConfiguration
): List<Resource> {
    // The id is checked before the repository is built, so an invalid id throws without any
    // network call.
    return if (validateUuid(programId)) {
        val programData = ProgramRepository(
            programId,
            getCurrentProfileOnce(),
            networkApiClient
        ).getProgramData(sdkConfiguration.programDetailUrlTemplate)
        // A null widgetsUrl makes this whole let evaluate to null, which falls through to the
        // elvis throw.
        programData.widgetsUrl?.let { widgetsUrlV2 ->
            val queryParams = mutableListOf<Pair<String, String>>()
            // With null requestParams the list stays empty and buildWidgetList gets no filters.
            requestParams?.let {
                it.widgetStatus?.let { status ->
                    queryParams.add("status" to status.parameterValue)
                }
                it.ordering?.let { ordering ->
                    queryParams.add("ordering" to ordering.parameterValue)
                }
                // Every type filter adds its own "kind" pair, so two types give two "kind"
                // entries.
                it.widgetTypeFilter.forEach { type ->
                    queryParams.add("kind" to type.kindName)
                }
                it.interactive?.let { interactive ->
                    queryParams.add("interactive" to interactive.toString())
                }
                it.since?.let { since ->
                    queryParams.add("since" to since)
                }
            }
            buildWidgetList(programId, widgetsUrlV2, queryParams)
        } ?: throw MelmeTixException("Program Widgets Url is Null")
    } else throw MelmeTixException("invalid program ID")
}
