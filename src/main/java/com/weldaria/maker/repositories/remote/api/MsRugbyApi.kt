/*
 * Declares the Retrofit calls under the msrugby path for filtered teams, a single match and a
 * team's squad. Each call takes a Cache-Control header chosen by the caller and the
 * subscription-key query parameter, and returns a Response.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDtoList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsRugbyApi {

    /**
     * Each filters entry becomes one query parameter, appended after subscription-key.
     */
    @GET("makerapp/msrugby/api/app/v1/teams")
    suspend fun getTeamsFiltered(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String,
        @QueryMap filters: Map<String, String>
    ): Response<TeamDtoList>

    /**
     * The match lookup uses the v2 path, while the team and squad calls use v1.
     */
    @GET("makerapp/msrugby/api/app/v2/games/{id}")
    suspend fun getMatch(
        @Header("Cache-Control") cache: String,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<MatchDto>

    /**
     * The squad of a team: players and staff, each with the stats of the season.
     */
    @GET("makerapp/msrugby/api/app/v1/teams/{teamId}/squad")
    suspend fun getSquad(
        @Header("Cache-Control") cache: String,
        @Path("teamId") teamId: String,
        @Query("subscription-key") sk: String
    ): Response<SquadDto>
}
