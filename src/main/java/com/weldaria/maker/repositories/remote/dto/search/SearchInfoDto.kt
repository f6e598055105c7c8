package com.weldaria.maker.repositories.remote.dto.search

/**
 * Common supertype of the news, gallery, video and player search items, so one paging source can
 * hold any of them.
 */
abstract class SearchInfoDto
