/*
 * Mock factories for the ticketing types, which Java sees in class GamesWithTicketsDtoKt.
 */
@file:JvmName("GamesWithTicketsDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

/**
 * The inner game keeps its own ticketing null, so only the wrapper carries ticketing.
 */
fun gamesWithTicketsDtoMock(): GamesWithTicketsDto =
    GamesWithTicketsDto(
        games = GamesItemDtoMock(),
        ticketing = ticketingDtoMock()
    )

/**
 * Has no buttons, since buttonDtoMock is never used here.
 */
fun ticketingDtoMock(): TicketingDto =
    TicketingDto(
        urlTarget = "urlTarget",
        buttons = listOf()
    )

fun ticketsDataDtoMock(): TicketsDataDto = TicketsDataDto(
    total = 1,
    data = listOf()
)

fun buttonDtoMock(): ButtonDto = ButtonDto(
    name = "name",
    buttonUrl = "buttonUrl"
)
