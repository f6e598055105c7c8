/*
 * Rejects data sources that select nothing by throwing IllegalArgumentException through require.
 * The two top-level functions only forward to validate with the same arguments.
 */
package com.ixsafen.blazesdk.data_source

import app.blaze.internal.EntryKind

/** Refuses a data source that can select nothing: no label, or no id. */
object DataSourceValidator {
    fun validate(dataSourceType: BlazeDataSourceType, kind: EntryKind) {
        // Labels are split on commas, so "a,,b" or an empty expression (one blank part) fails. Ids
        // fail when the list is empty or any id is blank. The messages name the kind in lowercase.
        when (dataSourceType) {
            is BlazeDataSourceType.Labels -> require(dataSourceType.labels.stringLabelExpression.split(",").none { it.isBlank() }) {
                "The labels of a ${kind.name.lowercase()} data source must not be empty"
            }
            is BlazeDataSourceType.Ids -> require(dataSourceType.ids.isNotEmpty() && dataSourceType.ids.none { it.isBlank() }) {
                "The ids of a ${kind.name.lowercase()} data source must not be empty"
            }
        }
    }
}

fun checkDataSourceType(dataSourceType: BlazeDataSourceType, usage: EntryKind) =
    DataSourceValidator.validate(dataSourceType, usage)

fun BlazeDataSourceType.validateDataSourceOrThrow(usage: EntryKind) =
    DataSourceValidator.validate(this, usage)
