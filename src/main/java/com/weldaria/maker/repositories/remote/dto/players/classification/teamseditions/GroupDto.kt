/*
 * Maps a competition group from JSON through Moshi, with nullable fields, and exposes sample
 * instances through companion getters.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions

import com.squareup.moshi.Json as JsonName

data class GroupDto(
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "letter")
    val letter: String?,
    @JsonName(name = "position")
    val position: Int?
) {
    companion object {
        // Each access builds a fresh instance
        val mock: GroupDto
            get() = GroupDto("354c48b0-712d-4c1b-abb3-73623203d5c4", "Group A", "A", 1)
        /**
         * Uses empty strings and a null position, unlike mock, which fills every field.
         */
        val emptyMock: GroupDto
            get() = GroupDto("", "", "", null)
    }
}
