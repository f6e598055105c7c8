package net.jalvovia.headers

import io.ktor.util.StringValuesBuilder

/**
 * Mutable builder interface for [Parameters] collections.
 */
interface MutableParameters : StringValuesBuilder
