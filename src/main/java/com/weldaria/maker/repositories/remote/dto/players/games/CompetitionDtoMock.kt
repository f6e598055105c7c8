/*
 * Supplies a fixed CompetitionDto sample that reuses the ImageDto and GenderDto mocks, and JvmName
 * makes Java see this function on a class named CompetitionDtoKt.
 */
@file:JvmName("CompetitionDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDtoMock

/**
 * Each call builds a new instance from the same literal values, with sponsors and wscTags both set
 * to one-element lists.
 */
fun CompetitionDtoMock() = CompetitionDto(
    id = "18d6fee0-d3bb-4624-b4d2-ac5b16ab498c",
    name = "Jupiler Pro League",
    category = "Alevín",
    image = ImageDto.getMock(),
    gender = GenderDtoMock(),
    competitionMaster = "354c48b0-712d-4c1b-abb3-73623203d5c4",
    main = true,
    enabledPeltaRel = true,
    slug = "jupiler-pro-league",
    seoTitle = "Competition Seo Title",
    seoDescription = "Competition Seo Description",
    hasSponsors = false,
    sponsors = listOf("354c48b0-712d-4c1b-abb3-73623203d5c4"),
    sponsorsColorFormat = "generic",
    layout = "afa72719-a101-4eec-8e94-6dd2426fcbb0",
    enabledLayout = true,
    source = "client",
    wscTags = listOf("23")
)
