package app.dsp

import app.repositories.ConsentsRepository

/**
 * Holds the consents repository handed to PutFanMeConsentsContinuation as its source.
 */
class ConsentsSource(
    val service: ConsentsRepository
)
