package net.jalvovia.headers

/**
 * Creates a new [ParametersBuilder].
 */
public fun newParametersBuilder(): ParametersBuilder = ParametersBuilder(8)
