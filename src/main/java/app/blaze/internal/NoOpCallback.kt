package app.blaze.internal

import v.h_2
import v.q_2

/**
 * Ignores both arguments, so the receiving call gets no extra behaviour.
 */
private val NoOpCallback = { _: h_2, _: q_2 -> }
