package app.maker.ui

/** What the notification permission prompt hands its answer to: granted or not. */
typealias SessionUpdateCallback = (Boolean) -> Unit
