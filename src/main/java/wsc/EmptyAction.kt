package wsc

// No-op callback used when no dismiss handler is supplied
internal val EmptyAction: () -> Unit = {}
