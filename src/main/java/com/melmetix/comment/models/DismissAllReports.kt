/*
 * Holds one required, non-null detail string and has no other fields.
 */
package com.melmetix.comment.models

data class DismissAllReports(
    val detail: String
)
