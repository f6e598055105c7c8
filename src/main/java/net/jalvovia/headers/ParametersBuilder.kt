/*
 * Mutable parameter builder over ktor's StringValuesBuilderImpl, case-insensitive names, given
 * initial capacity.
 */
package net.jalvovia.headers

import io.ktor.util.StringValuesBuilderImpl

class ParametersBuilder(size: Int) : StringValuesBuilderImpl(true, size), MutableParameters
