package net.jalvovia.headers

import ns.z_2

/**
 * newParametersBuilder passes 8 for size.
 */
class ParametersBuilder(size: Int) : z_2(size), MutableParameters
