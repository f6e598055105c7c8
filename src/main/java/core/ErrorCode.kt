package core

/** The SDK error reasons stand in app.blaze.internal. */
typealias ErrorCode = app.blaze.internal.ErrorCode
