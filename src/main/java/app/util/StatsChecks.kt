package app.util

import app.ui.utils.StatsUtils
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// StatsUtils' checks as top-level functions, the form the players comparator's offensive section
// imports.

@OptIn(ExperimentalContracts::class)
fun Float?.isFiniteFloat(): Boolean {
    contract { returns(true) implies (this@isFiniteFloat != null) }
    return StatsUtils.isFiniteFloat(this)
}

fun Float?.divideOrNull(denominator: Float?): Float? = StatsUtils.divideOrNull(this, denominator)

fun percentageOf(part: Float, total: Float): Float? = StatsUtils.percentageOf(part, total)
