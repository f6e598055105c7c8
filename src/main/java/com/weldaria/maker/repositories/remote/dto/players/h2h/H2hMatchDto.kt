/*
 * Holds a head-to-head summary decoded by Moshi: a played-game count, several integer tally lists,
 * and the latest matches as MatchDto entries.
 */
package com.weldaria.maker.repositories.remote.dto.players.h2h

import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.squareup.moshi.Json as FieldName

/**
 * Each property and list element is nullable, so an absent key or JSON null becomes null instead
 * of failing the decode.
 */
data class H2hMatchDto (
    @FieldName(name = "playedGames")
    val playedGames: Int?,
    @FieldName(name = "homeGamesWon")
    val homeGamesWon: List<Int?>?,
    @FieldName(name = "awayGamesWon")
    val awayGamesWon: List<Int?>?,
    @FieldName(name = "wonGames")
    val wonGames: List<Int?>?,
    @FieldName(name = "lostGames")
    val lostGames: List<Int?>?,
    @FieldName(name = "drawnGames")
    val drawnGames: List<Int?>?,
    @FieldName(name = "lastGames")
    val lastGames: List<MatchDto?>?
)
