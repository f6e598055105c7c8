/*
 * Builds a fixed sample EventTypeDto; Java code sees it under EventTypeDtoKt.
 */
@file:JvmName("EventTypeDtoKt")

package com.weldaria.maker.repositories.remote.dto.events

fun EventTypeDtoMock() = EventTypeDto(id = "0", name = "Training", color = "#FFFFFF")
