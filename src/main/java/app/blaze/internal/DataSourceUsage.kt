package app.blaze.internal

/** The entry path a data source is checked for; the same kinds as [EntryKind]. */
internal typealias DataSourceUsage = EntryKind
