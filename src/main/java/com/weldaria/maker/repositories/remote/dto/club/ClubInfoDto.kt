/*
 * Wraps club items under data, which stays null when that key is absent.
 */
package com.weldaria.maker.repositories.remote.dto.club

data class ClubInfoDto(val data: List<ClubItemDto>?)
