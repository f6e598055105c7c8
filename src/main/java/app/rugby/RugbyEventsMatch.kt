/*
 * Holds a match's timeline events alongside a separately stored total, and a factory that builds a
 * fixed in-memory sample of thirteen events. Each event combines an event type, a placeholder
 * subtype, a team, a player, a period detail, a relative time and a period number, using
 * RugbyEventsType, RugbyTeamMatch, RugbyLineupPlayer and RugbyPeriod. Nothing here reads, sorts,
 * filters or validates the events, so consumers get them in exactly the order the list is written.
 * The factory keeps no state, and each call to create constructs new objects from literals and
 * sample images.
 */
package app.rugby

import app.football.model.Image
import app.football.model.Thumbnails
import app.rugby2.RugbyLineupPlayer

/**
 * total is stored, not derived from events: it defaults to 3 whatever the list holds, so the
 * sample below carries 13 events while total stays 3, and the number of events actually present is
 * events.size. events has no default, so every construction must pass a list, and an empty list is
 * accepted because nothing checks it. Both properties are val and events is typed as a read-only
 * List, so no code can add or remove events through this type after construction.
 */
data class RugbyEventsMatch(
    val total: Int = 3,
    val events: List<RugbyEventsData>,
) {
    /**
     * Being a nested object, it has a single instance reached as
     * RugbyEventsMatch.SampleFactory.create(). It holds no fields, so calls share no state and
     * need no particular order.
     */
    object SampleFactory {
        /**
         * Takes no input and returns a match built only from literals plus
         * Image.ImageSample.sample() for each player. The list order is not chronological:
         * relativeTime runs 1, 50, 65, 75, 85 and then 25 up to 32, so a timeline that must read
         * in time order has to sort by relativeTime itself. Ids are not unique: three entries use
         * "3", so a map keyed by id would hold 11 keys for these 13 events, and any lookup or
         * diffing by id treats those three as one.
         */
        fun create() : RugbyEventsMatch {
            // Pens and Conv entries carry the same type id while Tries uses another, so grouping
            // by type.id merges Pens with Conv, while type.type or name keep them apart. Every
            // subtype is RugbyEventsType("id", "name", "type"), filled positionally as id, name,
            // type. The first two events use one team id with period number 1 and a detail whose
            // first two values are empty; the other eleven share a second team id and period
            // number 12. Player "2" appears under both teams, so player and team are set
            // independently per event.
            return RugbyEventsMatch(
                events = listOf(
                    RugbyEventsData(
                        id = "1",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Pens",
                            name = "Pens"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("58223f49-695d-4586-8407-2fe217a8a071", "", "Getafe Club de Fútbol SAD", "Getafe CF", "Getafe CF", "GET", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("1", "master", "name", "nick", "url", "slug", Image.ImageSample.sample()),
                        detail = RugbyPeriod("", "", "1T", "PostMatch"),
                        relativeTime = 1,
                        triggeringRugbyPeriod = 1
                    ),
                    RugbyEventsData(
                        id = "2",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4545",
                            type = "Tries",
                            name = "Tries"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("58223f49-695d-4586-8407-2fe217a8a071", "", "Getafe Club de Fútbol SAD", "Getafe CF", "Getafe CF", "GET", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("2", "master", "Pepito", "Pepito", "url", "slug", Image.ImageSample.sample()),
                        detail = RugbyPeriod("", "", "1T", "PostMatch"),
                        relativeTime = 50,
                        triggeringRugbyPeriod = 1
                    ),
                    RugbyEventsData(
                        id = "3",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Conv",
                            name = "Conv"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("5be68c9a-ed63-4da7-955d-bb92964e29d4", "", "Álex Sola", "A.sola", "", "a-sola-68003", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 65,
                        triggeringRugbyPeriod = 12
                    ),
                    RugbyEventsData(
                        id = "3",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4545",
                            type = "Tries",
                            name = "Tries"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("5be68c9a-ed63-4da7-955d-bb92964e29d4", "", "Álex Sola", "A.sola", "", "a-sola-68003", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 75,
                        triggeringRugbyPeriod = 12
                    ),
                    RugbyEventsData(
                        id = "3",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Conv",
                            name = "Conv"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("2", "master", "Pepito", "Pepito", "url", "slug", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 85,
                        triggeringRugbyPeriod = 12
                    ),
                    RugbyEventsData(
                        id = "6",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Conv",
                            name = "Conv"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("5be68c9a-ed63-4da7-955d-bb92964e29d4", "", "Álex Sola", "A.sola", "", "a-sola-68003", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 25,
                        triggeringRugbyPeriod = 12
                    ),
                    RugbyEventsData(
                        id = "7",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Conv",
                            name = "Conv"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("5be68c9a-ed63-4da7-955d-bb92964e29d4", "", "Álex Sola", "A.sola", "", "a-sola-68003", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 26,
                        triggeringRugbyPeriod = 12
                    ),
                    RugbyEventsData(
                        id = "8",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Conv",
                            name = "Conv"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("5be68c9a-ed63-4da7-955d-bb92964e29d4", "", "Álex Sola", "A.sola", "", "a-sola-68003", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 27,
                        triggeringRugbyPeriod = 12
                    ),
                    RugbyEventsData(
                        id = "9",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Conv",
                            name = "Conv"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("5be68c9a-ed63-4da7-955d-bb92964e29d4", "", "Álex Sola", "A.sola", "", "a-sola-68003", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 28,
                        triggeringRugbyPeriod = 12
                    ),
                    RugbyEventsData(
                        id = "10",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Conv",
                            name = "Conv"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("5be68c9a-ed63-4da7-955d-bb92964e29d4", "", "Álex Sola", "A.sola", "", "a-sola-68003", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 29,
                        triggeringRugbyPeriod = 12
                    ),
                    RugbyEventsData(
                        id = "11",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Conv",
                            name = "Conv"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("5be68c9a-ed63-4da7-955d-bb92964e29d4", "", "Álex Sola", "A.sola", "", "a-sola-68003", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 30,
                        triggeringRugbyPeriod = 12
                    ),
                    RugbyEventsData(
                        id = "12",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Conv",
                            name = "Conv"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("5be68c9a-ed63-4da7-955d-bb92964e29d4", "", "Álex Sola", "A.sola", "", "a-sola-68003", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 31,
                        triggeringRugbyPeriod = 12
                    ),
                    RugbyEventsData(
                        id = "13",
                        type = RugbyEventsType(
                            id = "8e1d78ac-4b7d-4557-bd5a-567d263c4547",
                            type = "Conv",
                            name = "Conv"
                        ),
                        subtype = RugbyEventsType("id", "name", "type"),
                        team = RugbyTeamMatch("fa56f837-a380-457d-a5d6-6e4f522fcc44", "", "Unión Deportiva Las Palmas SAD", "UD Las Palmas", "UD Las Palmas", "LPA", "", image = Image("", "", "", "", Thumbnails("","")), "", "", listOf(), true, "", "", "", "", "", false),
                        player = RugbyLineupPlayer("5be68c9a-ed63-4da7-955d-bb92964e29d4", "", "Álex Sola", "A.sola", "", "a-sola-68003", Image.ImageSample.sample()),
                        detail = RugbyPeriod("d5ebafd2-36f5-4f55-935d-5316a7b18cc4", "2a Parte", "2T", "SecondHalf"),
                        relativeTime = 32,
                        triggeringRugbyPeriod = 12
                    ),
                )
            )
        }
    }
}
