/*
 * Lists the kinds of match event, and each constant carries a display string in its type property.
 */
package comments

/**
 * Each type string is the constant name in UpperCamelCase, for example YELLOW_CARD holds
 * "YellowCard". Any lookup from an incoming string must therefore compare against type, not
 * against the enum name.
 */
enum class MatchEventType(val type: String) {
    END_SECOND_EXTENSION_STOP("EndSecondExtensionStop"),
    CONTENTIOUS_REFEREE_DECISIONS("ContentiousRefereeDecisions"),
    PENALTY_WON("PenaltyWon"),
    YELLOW_CARD("YellowCard"),
    OFFSIDE("Offside"),
    END_PENALTY_SHOOTOUT("EndPenaltyShootout"),
    POST("Post"),
    END_FIRST_HALF("EndFirstHalf"),
    /**
     * GOL is spelled the same way in both the constant and its string, "Gol".
     */
    GOL("Gol"),
    SUBSTITUTION("Substitution"),
    POSTPONED("Postponed"),
    END_EXTRA_SECOND_HALF("EndExtraSecondHalf"),
    PENALTY_GOAL("PenaltyGoal"),
    FREE_KICK_WON("FreeKickWon"),
    PENALTY_MISS("PenaltyMiss"),
    END_EXTRA_FIRST_HALF("EndExtraFirstHalf"),
    DELETED_AFTER_REVIEW("DeletedAfterReview"),
    RED_CARD("RedCard"),
    END_FIRST_HALF_STOP("EndFirstHalfStop"),
    ATTEMPT_SAVED("AttemptSaved"),
    /**
     * The acronym stays uppercase in the string, so this one gives "VARCancelledGoal" rather than
     * "VarCancelledGoal".
     */
    VAR_CANCELLED_GOAL("VARCancelledGoal"),
    OWN_GOAL("OwnGoal"),
    FREE_KICK_LOST("FreeKickLost"),
    END_FIRST_EXTENSION_STOP("EndFirstExtensionStop"),
    END_PRE_MATCH("EndPreMatch"),
    END_SECOND_HALF_STOP("EndSecondHalfStop"),
    START("Start"),
    PENALTY_SAVED("PenaltySaved"),
    PLAYER_RETIRED("PlayerRetired"),
    END_MATCH("EndMatch"),
    SECOND_YELLOW_CARD("SecondYellowCard"),
    MISS("Miss"),
    END_SECOND_HALF("EndSecondHalf"),
    CORNER("Corner"),
    ATTEMPT_BLOCKED("AttemptBlocked"),
    LINEUP("Lineup"),
    PENALTY_LOST("PenaltyLost"),
}
