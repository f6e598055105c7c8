/*
 * Mutable per-widget analytics counters; reset returns every field to the starting value its
 * declaration gives, with finalAnswerIndex at -1.
 */
package com.melmetix.engagementsdk

class AnalyticsWidgetSpecificInfo {

    fun reset() {
        responseChanges = 0
        finalAnswerIndex = -1
        totalOptions = 0
        userVotePercentage = 0
        votePosition = 0
        widgetResult = ""
    }

    var responseChanges = 0
    var finalAnswerIndex: Int = -1
    var totalOptions: Int = 0
    var userVotePercentage = 0
    var votePosition = 0
    var widgetResult: String = ""
}
