/*
 * Builds a sample ClassificationInfoDto holding ten mock items, exposed to the JVM under the
 * CaptionDtoKt-style facade name ClassificationInfoDtoKt.
 */
@file:JvmName("ClassificationInfoDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.classification

/**
 * total is set to 10 to match the list length; the ten items are separate instances but equal as
 * data classes.
 */
fun ClassificationInfoDtoMock() = ClassificationInfoDto(
    total = 10,
    data = listOf(
        ClassificationItemDtoMock(),
        ClassificationItemDtoMock(),
        ClassificationItemDtoMock(),
        ClassificationItemDtoMock(),
        ClassificationItemDtoMock(),
        ClassificationItemDtoMock(),
        ClassificationItemDtoMock(),
        ClassificationItemDtoMock(),
        ClassificationItemDtoMock(),
        ClassificationItemDtoMock()
    )
)
