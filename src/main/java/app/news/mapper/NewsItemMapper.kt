package app.news.mapper

import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import news.News
import news.NewsType

/** The receiver form of mappers.toNewsItem, as the hero mapper calls it. */
fun NewsDto.toNewsItem(type: NewsType): News = mappers.toNewsItem(this, type)
