/*
 * Two report statuses, each paired with a lowercase string held in serializedName.
 */
package com.melmetix.comment.models

enum class ReportStatusOptions(val serializedName: String) {
    PENDING("pending"),
    DISMISSED("dismissed")
}
