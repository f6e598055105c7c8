package net.jalvovia.headers

import ns.y_2

/**
 * Mutable builder interface for [Parameters] collections.
 */
interface MutableParameters : y_2
