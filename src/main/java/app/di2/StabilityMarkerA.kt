package app.di2

/**
 * The application module that RepositoryModule.providePlaceholderStore receives. It holds no
 * state of its own.
 */
class StabilityMarkerA
