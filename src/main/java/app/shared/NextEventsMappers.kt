/*
 * Converts the next-events DTOs into the events2 models, taking the list, then each event, then
 * each event's type, through the public toNextEvents and two private mappers. A null data list
 * stays null rather than becoming empty.
 */
package app.shared

import com.weldaria.maker.repositories.remote.dto.events.EventTypeDto
import com.weldaria.maker.repositories.remote.dto.events.NextEventDto
import com.weldaria.maker.repositories.remote.dto.events.NextEventsDto
import events2.EventType
import events2.NextEvent
import events2.NextEvents

/**
 * A missing total becomes 0 and a missing title an empty string; everything else passes through.
 */
fun toNextEvents(dto: NextEventsDto): NextEvents =
    NextEvents(
        total = dto.total ?: 0,
        data = dto.data?.map { it.toNextEvent() }
    )

/**
 * Only title gets a default here. The other fields are copied as they are, and a missing event
 * type stays null.
 */
private fun NextEventDto.toNextEvent(): NextEvent =
    NextEvent(
        id = id,
        title = title.orEmpty(),
        excerpt = excerpt,
        beginDate = beginDate,
        endDate = endDate,
        place = place,
        type = eventType?.toEventType(),
        date = date,
        time = time
    )

private fun EventTypeDto.toEventType(): EventType = EventType(id = id, name = name, color = color)
