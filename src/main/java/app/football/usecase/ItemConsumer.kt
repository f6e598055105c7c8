/*
 * Wraps an error callback and forwards every invocation to it by delegation.
 */
package app.football.usecase

import app.repositories.UiError

typealias ErrorConsumer = (UiError) -> Unit

class ItemConsumer(
    private val callback: ErrorConsumer,
) : ErrorConsumer by callback
